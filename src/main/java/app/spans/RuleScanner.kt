package app.spans

import app.textmate.BeginEndRule
import app.textmate.BeginWhileRule
import kotlinx.coroutines.flow.FlowCollector
import regex.InvokeLowState
import regex.Match
import regex.Matcher2
import regex.ReadOnlyMatch

/**
 * The rule engine's scan of a text: line by line, the rules filed in the registry under the node the scan
 * stands in (the root, or the content of the innermost open begin/end region) are matched from the
 * position on; the earliest match wins, the first rule on a tie, and a region's end before its patterns
 * unless it applies its end last. Each match goes to the handlers: a collation rule at once
 * (dispatchRule), a region with its begin and end matches when it closes (dispatchPair; one still open at
 * the text's end closes there), a begin/while rule's begin (dispatch). Regions stay open across lines.
 */
class RuleScanner(private val registry: SpanRegistry, private val handlers: RuleHandler) {

    private class Frame(val rule: BeginEndRule, val begin: ReadOnlyMatch, val parent: RuleParent, val content: RuleParent, val end: Matcher2)

    private val matchers = HashMap<BasePattern, Matcher2>()

    suspend fun scan(text: String, collector: FlowCollector<Any?>, priority: DirtyPriority) {
        val state = CollectorState()
        val stack = ArrayList<Frame>()
        try {
            var lineStart = 0
            while (lineStart <= text.length) {
                val newline = text.indexOf('\n', lineStart)
                val lineEnd = if (newline < 0) text.length else newline
                var pos = lineStart
                var steps = 0
                while (pos <= lineEnd) {
                    val top = stack.lastOrNull()
                    val parent = top?.content ?: RuleParent.ROOT
                    var best: BasePattern? = null
                    var bestMatcher: Matcher2? = null
                    var bestStart = Int.MAX_VALUE
                    val endFirst = top != null && !top.rule.applyEndPatternLast
                    if (endFirst && find(top!!.end, pos, lineEnd)) {
                        bestStart = top.end.start(0)
                        bestMatcher = top.end
                    }
                    for (rule in rulesOf(parent.rule)) {
                        val matcher = matchers.getOrPut(rule) { rule.matcher2(text) }
                        if (find(matcher, pos, lineEnd) && matcher.start(0) < bestStart) {
                            bestStart = matcher.start(0)
                            best = rule
                            bestMatcher = matcher
                        }
                    }
                    if (top != null && !endFirst && find(top.end, pos, lineEnd) && top.end.start(0) <= bestStart) {
                        best = null
                        bestMatcher = top.end
                    }
                    if (bestMatcher == null) break
                    val matchEnd = bestMatcher.end(0)
                    state.initialize(collector, parent, stack.size, priority)
                    when {
                        best == null -> {
                            // The innermost region closes.
                            stack.removeAt(stack.size - 1)
                            state.initialize(collector, top!!.parent, stack.size, priority)
                            handlers.dispatchPair(state, text, top.parent, top.rule, 0, top.begin, Snapshot.of(bestMatcher))
                            top.end.close()
                        }
                        // A region that opens with an empty match where the same one just opened stays closed.
                        best is BeginEndRule && matchEnd == bestStart && top?.rule === best && top.begin.start(0) == bestStart -> {}
                        best is BeginEndRule -> {
                            val begin = Snapshot.of(bestMatcher)
                            val end = best.matchWithCaptures(text, 0, text.length, begin)
                            stack.add(Frame(best, begin, parent, RuleParent(parent, best.ruleMatcher(), stack.size + 1), end))
                        }
                        best is BeginWhileRule -> handlers.dispatch(state, text, parent, best, 0, Snapshot.of(bestMatcher))
                        best is CollationRule -> handlers.dispatchRule(state, text, parent, best, 0, bestMatcher)
                    }
                    state.reset()
                    // An empty match moves on by one character, so no rule matches at one place for ever.
                    if (matchEnd > pos) {
                        pos = matchEnd
                        steps = 0
                    } else if (++steps > 8) {
                        pos++
                        steps = 0
                    }
                }
                // A match that ran past the line's end goes on from where it ended.
                lineStart = maxOf(lineEnd + 1, pos)
            }
            // Regions the text leaves open close at its end.
            while (stack.isNotEmpty()) {
                val top = stack.removeAt(stack.size - 1)
                state.initialize(collector, top.parent, stack.size, priority)
                handlers.dispatchPair(state, text, top.parent, top.rule, 0, top.begin, Snapshot(text, intArrayOf(text.length), intArrayOf(text.length)))
                state.reset()
                top.end.close()
            }
        } finally {
            for (matcher in matchers.values) matcher.close()
            for (frame in stack) frame.end.close()
        }
    }

    // The rules filed under a node, in their order.
    @Suppress("UNCHECKED_CAST")
    private fun rulesOf(node: ParseNode): Array<BasePattern> {
        val group = registry.entries[node.describe()] as GroupIndex? ?: return NONE
        return group.index.get(0) as Array<BasePattern>? ?: NONE
    }

    private fun find(matcher: Matcher2, start: Int, end: Int): Boolean {
        matcher.region(start, end)
        return matcher.find()
    }

    /** A match kept after its matcher moves on. */
    class Snapshot(private val text: CharSequence, private val starts: IntArray, private val ends: IntArray) : ReadOnlyMatch {
        override fun start(groupIndex: Int): Int = starts[groupIndex]
        override fun end(groupIndex: Int): Int = ends[groupIndex]
        override fun groupCount(): Int = starts.size - 1
        override fun getText(): CharSequence = text
        override fun getPattern(): InvokeLowState? = null
        override fun group(): CharSequence = group(0)!!
        override fun group(groupIndex: Int): CharSequence? =
            if (starts[groupIndex] < 0) null else text.subSequence(starts[groupIndex], ends[groupIndex])
        override fun compareTo(other: Match): Int =
            if (start(0) != other.start(0)) start(0).compareTo(other.start(0)) else end(0).compareTo(other.end(0))

        companion object {
            fun of(match: ReadOnlyMatch): Snapshot {
                val count = match.groupCount() + 1
                return Snapshot(match.text, IntArray(count) { match.start(it) }, IntArray(count) { match.end(it) })
            }
        }
    }

    private companion object {
        val NONE = arrayOf<BasePattern>()
    }
}
