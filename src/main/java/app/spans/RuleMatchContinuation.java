/*
 * Keeps the state of a dispatch call between resumes: rule, iterator, index, collector, key, span
 * and rule parent. Its r method records the resume value, sets the top bit of state and re-enters
 * the processor's dispatch with empty arguments and this object.
 */
package app.spans;

import regex.ReadOnlyMatch;
import app.textmate.BeginWhileRule;

import java.util.Iterator;

public final class RuleMatchContinuation extends E6.c_2 {
    public ReadOnlyMatch rule;
    public Iterator iterator;
    public int index;
    public Object result;
    public int state;
    public CollectorState matcher;
    public String key;
    public BeginWhileRule span;
    public RuleParent ruleSet;
    public final HandlerChain processor;

    public RuleMatchContinuation(HandlerChain handlerChain, E6.c_2 completion) {
        super(completion);
        this.processor = handlerChain;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The top bit tells the re-entered call that this is a resume.
        this.state |= Integer.MIN_VALUE;
        return this.processor.dispatch(null, null, null, null, 0, null, this);
    }
}
