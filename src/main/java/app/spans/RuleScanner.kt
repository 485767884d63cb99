package app.spans

import app.textmate.BeginEndRule
import app.textmate.BeginWhileRule
import kotlinx.coroutines.flow.FlowCollector
import regex.InvokeLowState
import regex.Match
import regex.Matcher2
import regex.ReadOnlyMatch
import regex.RuleMatchSet
import regex.RuleMatchState

/**
 * The rule engine's scan of a text: line by line, the rules filed in the registry under the node the scan
 * stands in (the root, or the content of the innermost open begin/end region) are matched from the
 * position on by the node's RuleMatchSet: the earliest match wins, a tie goes by the rules' precedence, and a
 * region's end comes before its patterns unless it applies its end last. Each match goes to the handlers: a collation rule at once
 * (dispatchRule), a region with its begin and end matches when it closes (dispatchPair; one still open at
 * the text's end closes there), a begin/while rule's begin (dispatch). Regions stay open across lines.
 */
class RuleScanner(private val registry: SpanRegistry, private val handlers: RuleHandler) {

    private class Frame(val rule: BeginEndRule, val begin: ReadOnlyMatch, val parent: RuleParent, val content: RuleParent, val end: Matcher2)

    // Each node's rules with their matches; a set is reset at each line it is used on.
    private val sets = HashMap<ParseNode, RuleMatchSet>()
    private val resetAt = HashMap<RuleMatchSet, Int>()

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
                    val set = setOf(parent.rule, text)
                    if (resetAt.put(set, lineStart) != lineStart) set.reset()
                    set.advanceRules(pos, lineEnd)
                    val first = if (set.activeCount > 0) set.sortedRules[0] else null
                    var best = first?.rule as BasePattern?
                    var bestMatcher = first?.matcher
                    if (top != null && find(top.end, pos, lineEnd)) {
                        val endStart = top.end.start(0)
                        if (first == null || endStart < first.start || endStart == first.start && !top.rule.applyEndPatternLast) {
                            best = null
                            bestMatcher = top.end
                        }
                    }
                    if (bestMatcher == null) break
                    val matchEnd = bestMatcher.end(0)
                    val bestStart = bestMatcher.start(0)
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
            for (set in sets.values) set.close()
            sets.clear()
            resetAt.clear()
            for (frame in stack) frame.end.close()
        }
    }

    // The rules filed under a node, in their order, each with a matcher of its own over the text.
    @Suppress("UNCHECKED_CAST")
    private fun setOf(node: ParseNode, text: String): RuleMatchSet = sets.getOrPut(node) {
        val rules = (registry.entries[node.describe()] as GroupIndex?)?.index?.get(0) as Array<BasePattern>? ?: NONE
        RuleMatchSet(Array(rules.size) { RuleMatchState(it, rules[it], rules[it].matcher2(text)) })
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
