/*
 * A span holding indent rules that tells the rule tree which patterns to match and, on each match,
 * records start or end indent spans in the collector. collectRules registers every rule's start
 * pattern and, when present, its end pattern under the rule's style. matchRule later receives a
 * matched pattern and maps it back to the owning indent rule. Attaching to text runs a deferred
 * action silently and, for spannable text, posts a follow-up task.
 */
package app.indent

import app.editor3.collectInScope
import app.richtext.SpanCloseListener
import app.richtext.SpanTask
import app.spans.CollationRule
import app.spans.CollectorState
import app.spans.RuleMatcher
import app.spans.RuleParent
import app.spans.RuleTree
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import editor.DeferredAction
import regex.ReadOnlyMatch

class IndentRulesSpan(
    @JvmField val rules: List<IndentRule>,
): RuleMatcher(), SpanCloseListener {
    override fun getKind(): Int = 65470487

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndentRulesSpan) return false

        if (rules != other.rules) return false

        return true
    }

    override fun hashCode(): Int {
        return rules.hashCode()
    }

    override fun toString(): String {
        return "IndentRulesSpan(rules=$rules)"
    }

    /**
     * Returns the shared sentinel from IndentUtils rather than a per-instance key.
     */
    override fun getMatchKey(): Any = IndentUtils.NO_MATCH

    override suspend fun matchRule(
        collector: CollectorState,
        scopeName: String,
        parent: RuleParent?,
        rule: CollationRule,
        rulesOffset: Int,
        match: ReadOnlyMatch
    ): Boolean {
        var matched = false
        // Only the first rule whose start pattern equals the matched rule gets a start span; the
        // result is kept in matched rather than returned, so the end check still runs.
        rules.firstOrNull {
            it.startIndent == rule
        }?.let { startRule ->
            val span = IndentStartSpan(startRule)
            collector.collectInScope(
                span,
                start = match.start(0),
                end = match.end(0)
            )
            matched = true
        }

        // If the same pattern is both a start and an end, both spans are collected over the same
        // match range.
        for(indentRule in rules) {
            if(indentRule.endIndent == rule) {
                val span = IndentEndSpan(indentRule)
                collector.collectInScope(
                    element = span,
                    start = match.start(0),
                    end = match.end(0)
                )
                // Stops at the first rule whose end pattern matches.
                return true
            }
        }

        return matched
    }

    override fun collectRules(tree: RuleTree) {
        for (rule in rules) {
            rule.startIndent.let {
                tree.addRule(rule.style, 0, it)
            }
            val endIndent = rule.endIndent
            if (endIndent != null) {
                tree.addRule(rule.style, 0, endIndent)
            }
        }
    }

    override fun onAttach(text: EditableSpanned, start: Int, end: Int, flags: Int, silent: Boolean) {
        text.runSilently(
            @Suppress("UNCHECKED_CAST") (DeferredAction(text, this, 7) as () -> Unit)
        )

        if(text is EditableSpannable) {
            val task = SpanTask(text, 1)
            text.post(task)
        }
    }
}
