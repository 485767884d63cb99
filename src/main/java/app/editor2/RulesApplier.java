/*
 * Reapplies a paragraph span list to a text and then updates its indent rules, as a coroutine body
 * with a completion. b builds a new instance sharing the same three captured values with the given
 * completion. g builds such a copy and runs its r step directly. r first sets each existing
 * ParagraphSchema over the whole target, then combines the target's current indent rules with the
 * new rules and writes a new IndentRulesSpan only when the result differs.
 */
package app.editor2;

import app.indent.IndentRulesSpan;
import app.paragraph.ParagraphSchema;
import app.text2.EditableSpannable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RulesApplier extends E6.j_2 implements L6.e_2 {
    public final List $existingRules;
    public final EditableSpannable $target;
    public final List $rules;

    public RulesApplier(List list, EditableSpannable editableSpannable, List list2, C6.d_2 completion) {
        super(2, completion);
        this.$existingRules = list;
        this.$target = editableSpannable;
        this.$rules = list2;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        EditableSpannable target = this.$target;
        List rules = this.$rules;
        return new RulesApplier(this.$existingRules, target, rules, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        c7.x_2 coroutineScope = (c7.x_2) obj;
        RulesApplier applier = (RulesApplier) b((C6.d_2) obj2, coroutineScope);
        Object unit = x6.n_2.a;
        applier.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        Iterator it = ((Iterable) this.$existingRules).iterator();
        EditableSpannable target;
        while (true) {
            boolean hasNext = it.hasNext();
            target = this.$target;
            if (!hasNext) {
                break;
            }
            // Each existing schema is set across the whole target with flag 0, in list order.
            target.setSpanOverAll((ParagraphSchema) it.next(), 0);
        }
        M6.k_2.f("<this>", target);
        List rules = this.$rules;
        M6.k_2.f("rules", rules);
        IndentRulesSpan currentSpan = (IndentRulesSpan) target.getLastSpan(IndentRulesSpan.class);
        List emptyRules = y6.v_2.f;
        List currentRules;
        // A missing IndentRulesSpan or a null rules list both count as an empty list.
        if (currentSpan == null || (currentRules = currentSpan.rules) == null) {
            currentRules = emptyRules;
        }
        List mergedRules = y6.n_2.E(y6.n_2.S((Collection) currentRules, (Iterable) rules));
        // The baseline for the comparison is read again from the last span. It falls back to the
        // shared empty list when there is no span or its rules are null.
        IndentRulesSpan latestSpan = (IndentRulesSpan) target.getLastSpan(IndentRulesSpan.class);
        if (latestSpan != null) {
            List latestRules = latestSpan.rules;
            if (latestRules != null) {
                emptyRules = latestRules;
            }
        }
        // Only replace the span when the rules actually changed
        if (!mergedRules.equals(emptyRules)) {
            target.setSpanOverAll(new IndentRulesSpan(mergedRules), 0);
        }
        return x6.n_2.a;
    }
}
