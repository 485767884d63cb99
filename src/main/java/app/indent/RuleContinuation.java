/*
 * Carries the values that IndentRulesSpan.matchRule keeps across a suspension. invokeSuspend saves
 * the resumed value in result, sets the sign bit of state, and calls matchRule on outer with null
 * and zero arguments plus this object.
 */
package app.indent;

import coroutines.Continuation2;
import regex.ReadOnlyMatch;
import app.spans.CollationRule;
import app.spans.CollectorState;

public final class RuleContinuation extends Continuation2 {
    public CollationRule indentStart;
    public CollectorState spans;
    public ReadOnlyMatch pattern;
    public IndentRulesSpan sourceRules;
    public int state;
    public Object result;
    public final IndentRulesSpan outer;

    public RuleContinuation(IndentRulesSpan indentRulesSpan, Continuation2 continuation) {
        super(continuation);
        this.outer = indentRulesSpan;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.outer.matchRule(null, null, null, null, 0, null, this);
    }
}
