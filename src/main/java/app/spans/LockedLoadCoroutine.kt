package app.spans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A tracker's load (RuleMarkerTracker launches one per edit and cancels the one before): once the edits
 * pause for the tracker's timeout it takes the engine's mutex, reads the text and the tracker's dirty marks,
 * and scans the text with the engine's rules (RuleScanner: regions stay open across lines, so the whole
 * text is read) through the handler chain. On the tracker's dispatcher the spans recorded before are
 * removed, the marks collected are placed and recorded in the marking context, and the dirty marks worked
 * off are removed.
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
                    .toList()
            }
            if (regions.isEmpty()) return@withLock
            val marks = ArrayList<Mark>()
            val collector = FlowCollector<Any?> { if (it is Mark) marks.add(it) }
            val priority = regions.maxOf { it.mark.priority }
            RuleScanner(context.registry, tracker.processor).scan(snapshot, collector, priority)
            withContext(tracker.dispatcher) {
                text.runBatch {
                    for (region in regions) text.removeSpan(region.mark)
                    for (entry in context.results) if (text.containsSpan(entry.span.span)) text.removeSpan(entry.span.span)
                    context.results.clear()
                    for (mark in marks) {
                        // A text edited since it was read gets its marks with the next load.
                        if (mark.end > text.length) continue
                        text.setSpan(mark.span, mark.start, mark.end, mark.flags)
                        context.results.add(PriorityEntry(text.getSpanInfo(mark.span), mark.parent, mark.level, mark.priority, context.stamp))
                    }
                }
            }
        }
    }
}
