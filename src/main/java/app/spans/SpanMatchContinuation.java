/*
 * Keeps the state of a dispatchRangeLoop call between resumes: collector, key, rule parent, span,
 * index, count, end index and iterator. Its r method records the resume value, sets the top bit of
 * state and re-enters the processor's dispatchRangeLoop with empty arguments and this object.
 */
package app.spans;

import app.textmate.BeginWhileRule;

import java.util.Iterator;

public final class SpanMatchContinuation extends E6.c_2 {
    public CollectorState matcher;
    public String key;
    public RuleParent ruleSet;
    public BeginWhileRule span;
    public int index;
    public int count;
    public int endIndex;
    public Iterator iterator;
    public Object result;
    public int state;
    public final HandlerChain processor;

    public SpanMatchContinuation(HandlerChain handlerChain, E6.c_2 completion) {
        super(completion);
        this.processor = handlerChain;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The three int positions are passed as zero; the resumed call can read the ones saved in
        // the fields.
        return this.processor.dispatchRangeLoop(null, null, null, null, 0, 0, 0, this);
    }
}
