package app.textmate

import app.editor3.collectInScope
import app.indent.IndentUtils
import app.indent.Scope
import app.spans.CollationRule
import app.spans.CollectorState
import app.spans.ContentSpan
import app.spans.RootSpan
import app.spans.RuleParent
import app.theme.Theme
import regex.ReadOnlyMatch

/**
 * TextMateSpan's tokenizer: turns the matches the rule engine hands it into scope spans. Each scope
 * name of a rule or capture becomes a span over its range, nested in the scopes of the grammar and of
 * the regions around it, and styled by the theme's rules (IndentUtils.createIndentRule; no theme: plain
 * scope spans).
 */
class HighlightSupport(val primary: Any, private val theme: Theme?) {

    private val config: SpanConfig get() = primary as SpanConfig

    /** A begin/while rule's begin: its name and begin captures. */
    suspend fun matchPattern(state: CollectorState, text: String, parent: RuleParent, rule: BeginWhileRule, offset: Int, begin: ReadOnlyMatch): Boolean {
        val scopes = scopesOf(parent)
        val inner = mark(state, rule.nameParts, begin.start(0) + offset, begin.end(0) + offset, scopes)
        captures(state, rule.beginCaptures, begin, offset, inner)
        return true
    }

    suspend fun matchGroupsRange(state: CollectorState, text: String, parent: RuleParent, rule: BeginWhileRule, offset: Int, start: Int, end: Int): Boolean = false

    suspend fun matchLookahead(state: CollectorState, text: String, parent: RuleParent, rule: BeginWhileRule, offset: Int, match: ReadOnlyMatch): Boolean = false

    /** A begin/end region: its name over the whole, its content name between, and both captures. */
    suspend fun matchSplit(state: CollectorState, text: String, parent: RuleParent, rule: BeginEndRule, offset: Int, begin: ReadOnlyMatch, end: ReadOnlyMatch): Boolean {
        val scopes = scopesOf(parent)
        val inner = mark(state, rule.nameParts, begin.start(0) + offset, end.end(0) + offset, scopes)
        mark(state, rule.contentNameParts, begin.end(0) + offset, end.start(0) + offset, inner)
        captures(state, rule.beginCaptures, begin, offset, inner)
        captures(state, rule.endCaptures, end, offset, inner)
        return true
    }

    /** A line offered at the root: the rules' matches come one by one, so nothing to mark here. */
    suspend fun matchSingleGroup(state: CollectorState, text: String, rule: RootSpan, offset: Int): Boolean = false

    /** A match rule: its name over the match and its captures; other collation rules (indent rules) are not this grammar's. */
    suspend fun matchCapture(state: CollectorState, text: String, parent: RuleParent, rule: CollationRule, offset: Int, match: ReadOnlyMatch): Boolean {
        if (rule !is PatternRule) return false
        val inner = mark(state, rule.nameParts, match.start(0) + offset, match.end(0) + offset, scopesOf(parent))
        captures(state, rule.captures, match, offset, inner)
        return true
    }

    private suspend fun captures(state: CollectorState, captures: Map<Int, CaptureInfo>, match: ReadOnlyMatch, offset: Int, scopes: List<String>) {
        for ((group, capture) in captures) {
            val name = capture.name ?: continue
            // A group the regex lacks, or one that took no part in the match, marks nothing.
            if (group > match.groupCount() || match.start(group) < 0) continue
            mark(state, RuleUtils.splitOnWhitespace(name), match.start(group) + offset, match.end(group) + offset, scopes)
        }
    }

    // One span per scope name, each nested in the ones before; the scopes inside them come back.
    private suspend fun mark(state: CollectorState, names: Array<String>?, start: Int, end: Int, scopes: List<String>): List<String> {
        if (names == null) return scopes
        var parents = scopes
        for (name in names) {
            if (name.isEmpty()) continue
            if (start < end) state.collectInScope(IndentUtils.createIndentRule(Scope(name, parents), theme?.styleRules), start, end)
            parents = parents + name
        }
        return parents
    }

    // The scopes around a rule: the grammar's, then the name and content name of each enclosing region.
    private fun scopesOf(parent: RuleParent?): List<String> {
        val chain = ArrayList<RuleParent>()
        var node = parent
        while (node != null) {
            chain.add(node)
            node = node.parent
        }
        val scopes = ArrayList<String>()
        scopes.add(config.grammar.scopeName)
        for (link in chain.asReversed()) {
            val region = (link.rule as? ContentSpan)?.region ?: continue
            region.nameParts?.let { scopes.addAll(it) }
            region.contentNameParts?.let { scopes.addAll(it) }
        }
        return scopes
    }
}
