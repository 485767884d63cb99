/*
 * Adapts a config and an optional theme to the MarkerHandler span-matching contract by routing
 * every match call to a HighlightSupport built from that same pair. Each dispatch method casts its
 * untyped spec to CollectorState and calls the matching override, which forwards its arguments
 * unchanged to one tokenizer method. Equality and hashing depend only on config and theme, so two
 * spans built from equal inputs compare equal even though each owns its own tokenizer.
 * collectRules flags the rule tree as changed, then feeds it every rule indexed by every grammar
 * in the registry of the tokenizer's primary config.
 */
package app.textmate

import app.textmate.HighlightSupport
import app.richtext.SpanCloseListener
import app.spans.CollationRule
import app.spans.CollectorState
import app.paragraph.ParagraphSchema as MarkerHandler
import app.spans.RootSpan
import app.spans.RuleParent
import app.spans.RuleTree
import app.theme.Theme
import regex.ReadOnlyMatch

class TextMateSpan(
    private val config: SpanConfig,
    private val theme: Theme?
) : MarkerHandler(), SpanCloseListener {
    
    /**
     * Created once per instance from the constructor's config and theme, and used by all six match
     * methods.
     */
    private val tokenizer = HighlightSupport(config, theme)
    /**
     * Points at the companion sentinel and is never reassigned.
     */
    private val cachedValue: Any = UNSET_CACHE
    
    override suspend fun dispatch(
        spec: Any,
        input: String,
        config: RuleParent,
        container: BeginWhileRule,
        position: Int,
        startIndex: ReadOnlyMatch
    ): Boolean {
        // A spec that is not a CollectorState makes this cast throw ClassCastException before any
        // matching runs, and the same holds for every dispatch method.
        return matchSpan(spec as CollectorState, input, config, container, position, startIndex)
    }
    
    override suspend fun dispatchRangeLoop(
        spec: Any,
        input: String,
        config: RuleParent,
        container: BeginWhileRule,
        position: Int,
        start: Int,
        end: Int
    ): Boolean {
        // Here start and end arrive as plain ints and reach matchGroupsRange directly, unlike
        // dispatch, which carries a ReadOnlyMatch.
        return matchSpanRange(spec as CollectorState, input, config, container, position, start, end)
    }
    
    override suspend fun dispatchPlain(
        spec: Any,
        input: String,
        config: RootSpan,
        position: Int
    ): Boolean {
        // Uses the RootSpan overload, which has no container or match, and ends in
        // matchSingleGroup.
        return matchNode(spec as CollectorState, input, config, position)
    }
    
    override suspend fun dispatchSpan(
        spec: Any,
        input: String,
        config: RuleParent,
        container: BeginWhileRule,
        position: Int,
        startIndex: ReadOnlyMatch
    ): Boolean {
        // Takes the same parameters as dispatch but goes through matchLeaf, so the tokenizer's
        // matchLookahead runs instead of matchPattern.
        return matchLeaf(spec as CollectorState, input, config, container, position, startIndex)
    }
    
    override suspend fun dispatchPair(
        spec: Any,
        input: String,
        config: RuleParent,
        container: BeginEndRule,
        position: Int,
        beginStart: ReadOnlyMatch,
        end: ReadOnlyMatch
    ): Boolean {
        return matchPair(spec as CollectorState, input, config, container, position, beginStart, end)
    }
    
    /**
     * Compares only the constructor pair and ignores tokenizer and cachedValue, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMateSpan) return false
        if (config != other.config) return false
        if (theme != other.theme) return false
        return true
    }
    
    override fun getMatchKey(): Any {
        // Every instance returns this one sentinel, so the key is identical across spans whatever
        // their config or theme.
        return cachedValue
    }
    
    override fun hashCode(): Int {
        var result = config.hashCode()
        // For example, a config hash of 5 and a null theme give 31*5+0 = 155, because a null theme
        // adds 0 instead of throwing.
        result = 31 * result + (theme?.hashCode() ?: 0)
        return result
    }
    
    override suspend fun matchSpan(
        key: CollectorState,
        value: String,
        match: RuleParent,
        regex: BeginWhileRule,
        matcher: Int,
        regexMatcher: ReadOnlyMatch
    ): Boolean {
        return tokenizer.matchPattern(key, value, match, regex, matcher, regexMatcher)
    }
    
    override suspend fun matchSpanRange(
        key: CollectorState,
        value: String,
        match: RuleParent,
        regex: BeginWhileRule,
        matcher: Int,
        regexMatcher: Int,
        end: Int
    ): Boolean {
        return tokenizer.matchGroupsRange(key, value, match, regex, matcher, regexMatcher, end)
    }
    
    override suspend fun matchPair(
        key: CollectorState,
        value: String,
        match: RuleParent,
        regex: BeginEndRule,
        matcher: Int,
        regexMatcher: ReadOnlyMatch,
        end: ReadOnlyMatch
    ): Boolean {
        return tokenizer.matchSplit(key, value, match, regex, matcher, regexMatcher, end)
    }
    
    override suspend fun matchNode(
        key: CollectorState,
        match: String,
        regex: RootSpan,
        matcher: Int
    ): Boolean {
        return tokenizer.matchSingleGroup(key, match, regex, matcher)
    }
    
    override suspend fun matchRule(
        key: CollectorState,
        value: String,
        match: RuleParent,
        regex: CollationRule,
        matcher: Int,
        regexMatcher: ReadOnlyMatch
    ): Boolean {
        // Takes a CollationRule rather than a begin-while rule and forwards it to matchCapture.
        return tokenizer.matchCapture(key, value, match, regex, matcher, regexMatcher)
    }
    
    override suspend fun matchLeaf(
        key: CollectorState,
        contentHash: String,
        match: RuleParent,
        regex: BeginWhileRule,
        matcher: Int,
        regexMatcher: ReadOnlyMatch
    ): Boolean {
        return tokenizer.matchLookahead(key, contentHash, match, regex, matcher, regexMatcher)
    }
    
    override fun collectRules(hasher: RuleTree) {
        // Set before any rule is added, so the tree is flagged as changed even when the registry
        // holds no grammars.
        hasher.changed = true
        // Hand every indexed rule of every registered grammar to the tree
        val registry = (tokenizer.primary as SpanConfig).registry
        val grammars = registry.entries.values
        val grammarIterator = grammars.iterator()
        while (grammarIterator.hasNext()) {
            val element = grammarIterator.next()
            val indexEntries = element.index.entries
            val entryIterator = indexEntries.iterator()
            while (entryIterator.hasNext()) {
                val entry = entryIterator.next()
                // Each index entry pairs a key with a collection of rules, and each rule is added
                // under that key and the grammar's parent, so a key holding three rules yields
                // three putRule calls.
                val ruleKey = entry.component1()
                val rules = entry.component2()
                val ruleIterator = rules.iterator()
                while (ruleIterator.hasNext()) {
                    val rule = ruleIterator.next()
                    hasher.putRule(element.parent, ruleKey, rule)
                }
            }
        }
    }
    
    override fun toString(): String {
        // Prints only config and theme, and a null theme appears as the text null.
        return "TextMateGrammarSpan(config=" + config + ", theme=" + theme + ')'
    }
    
    companion object {
        /**
         * A single object shared by all instances through cachedValue.
         */
        private val UNSET_CACHE: Any = Any()
    }
}
