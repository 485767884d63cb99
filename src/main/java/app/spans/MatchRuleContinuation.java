/*
 * Keeps the state of a dispatchPair call between resumes: the collector, key, rule parent, span,
 * two matches, iterator and index. When resumed, r stores the incoming value in result, sets the
 * top bit of state and calls the processor's dispatchPair again with empty arguments and this
 * object, so that call can continue from the fields kept here.
 */
package app.spans;

import regex.ReadOnlyMatch;
import app.textmate.BeginEndRule;

import java.util.Iterator;

public final class MatchRuleContinuation extends E6.c_2 {
    public CollectorState matcher;
    public String key;
    public RuleParent ruleSet;
    public BeginEndRule span;
    public ReadOnlyMatch firstRule;
    public ReadOnlyMatch secondRule;
    public Iterator iterator;
    public int index;
    public Object result;
    public int state;
    public final HandlerChain processor;

    public MatchRuleContinuation(HandlerChain handlerChain, E6.c_2 completion) {
        super(completion);
        this.processor = handlerChain;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The top bit marks the next entry as a resume rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.processor.dispatchPair(null, null, null, null, 0, null, null, this);
    }
}
