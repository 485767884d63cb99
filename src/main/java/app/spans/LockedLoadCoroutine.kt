package app.spans

import app.text2.lineEndOf
import app.text2.lineStartOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A tracker's load (RuleMarkerTracker launches one per edit and cancels the one before): once the edits
 * pause for the tracker's timeout it takes the engine's mutex, reads the tracker's dirty marks (high
 * priority first, each grown as MarkerMapper grows it) and offers each dirty line, at the root, to the
 * rule matchers through the handler chain (each line once). On the tracker's dispatcher the spans recorded
 * before on those lines are removed, the marks collected are placed and recorded in the marking context,
 * and the dirty marks worked off are removed.
 */
class LockedLoadCoroutine(private val tracker: RuleMarkerTracker, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(tracker.timeout)
        tracker.mutex.withLock {
            val context = tracker.registry
            val text = tracker.host
            // The text is read and written on the tracker's dispatcher, where it is edited.
            val (snapshot, regions) = withContext(tracker.dispatcher) {
                text.toString() to text.getAllSpansOfType(DirtyMark::class.java)
                    .filter { MarkerMapper(context, 0).invoke(it) as Boolean }
                    .map { MarkerMapper(context, 1).invoke(it) as DirtyMarkData }
                    .sortedByDescending { it.mark.priority }
                    .toList()
            }
            val marks = ArrayList<Mark>()
            val collector = FlowCollector<Any?> { if (it is Mark) marks.add(it) }
            val state = CollectorState()
            val lines = LinkedHashMap<Int, Int>()
            for (region in regions) {
                var lineStart = lineStartOf(minOf(region.start, snapshot.length), snapshot)
                while (true) {
                    val lineEnd = lineEndOf(lineStart, snapshot)
                    if (lines.put(lineStart, lineEnd) == null) {
                        state.initialize(collector, RuleParent.ROOT, 0, region.mark.priority)
                        tracker.processor.dispatchPlain(state, snapshot.substring(lineStart, lineEnd), RootSpan.INSTANCE, lineStart)
                        state.reset()
                    }
                    if (lineEnd >= minOf(region.end, snapshot.length) || lineEnd == lineStart) break
                    lineStart = lineEnd
                }
            }
            withContext(tracker.dispatcher) {
                text.runBatch {
                    for (region in regions) text.removeSpan(region.mark)
                    context.results.removeAll { entry ->
                        val span = entry.span.span
                        val start = text.getSpanStart(span)
                        val end = text.getSpanEnd(span)
                        val stale = !text.containsSpan(span) || lines.any { (lineStart, lineEnd) -> start < lineEnd && end >= lineStart }
                        if (stale && text.containsSpan(span)) text.removeSpan(span)
                        stale
                    }
                    for (mark in marks) {
                        text.setSpan(mark.span, mark.start, mark.end, mark.flags)
                        context.results.add(PriorityEntry(text.getSpanInfo(mark.span), mark.parent, mark.level, mark.priority, context.stamp))
                    }
                }
            }
        }
    }
}
