package app.textmate

import app.spans.BasePattern
import app.spans.ParseNode
import app.spans.RootSpan
import java.util.IdentityHashMap

/**
 * A grammar put together with the grammars it includes by scope name: its rules filed by the node they
 * apply in (the root, or the content of a begin/end region), in the grammar's order, with every include
 * ("$self", "$base", "#name", "scope", "scope#name") resolved. TextMateSpan hands the registry to the
 * rule engine's tree.
 */
class SpanConfig(val grammar: TextMateGrammar, val grammars: Map<String, TextMateGrammar>) {

    /** The rules of one node, by group (0: the node's whole range). */
    class Entry(val parent: ParseNode) {
        val index = LinkedHashMap<Int, MutableList<BasePattern>>()
    }

    class Registry {
        val entries = LinkedHashMap<String, Entry>()
    }

    val registry = Registry()

    // the grammar each region was read from, for the includes of its patterns
    private val filed = IdentityHashMap<BeginEndRule, Boolean>()

    init {
        file(RootSpan.INSTANCE, grammar.patterns, grammar)
    }

    private fun file(parent: ParseNode, rules: List<*>, owner: TextMateGrammar) {
        val entry = registry.entries.getOrPut(parent.describe()) { Entry(parent) }
        val list = entry.index.getOrPut(0) { ArrayList() }
        val regions = ArrayList<Pair<BeginEndRule, TextMateGrammar>>()
        for ((rule, from) in resolve(rules, owner, HashSet())) {
            if (rule is BasePattern && list.none { it === rule }) list.add(rule)
            if (rule is BeginEndRule && filed.put(rule, true) == null) regions.add(rule to from)
        }
        // A region's patterns apply in its content; the same region included twice is filed once.
        for ((region, from) in regions) file(region.ruleMatcher(), region.patterns, from)
    }

    // The rules with each include replaced by what it names, each with the grammar it was read from.
    private fun resolve(rules: List<*>, owner: TextMateGrammar, open: MutableSet<String>): List<Pair<Rule, TextMateGrammar>> {
        val out = ArrayList<Pair<Rule, TextMateGrammar>>()
        for (rule in rules) {
            if (rule !is IncludeRule) {
                if (rule is Rule) out.add(rule to owner)
                continue
            }
            val include = rule.include
            // An include that is being resolved already (a cycle) adds nothing more.
            if (!open.add(owner.scopeName + include)) continue
            val hash = include.indexOf('#')
            val target = when {
                include == "\$self" -> owner
                include == "\$base" -> grammar
                hash == 0 -> owner
                hash > 0 -> grammars[include.substring(0, hash)]
                else -> grammars[include]
            }
            if (target != null) {
                if (hash >= 0) {
                    val named = target.repository[include.substring(hash + 1)]
                    if (named != null) out.addAll(resolve(listOf(named), target, open))
                } else {
                    out.addAll(resolve(target.patterns, target, open))
                }
            }
            open.remove(owner.scopeName + include)
        }
        return out
    }
}
