/*
 * Keeps the state of LazyListKt.runMarking between resumes: the registry, tag, step, engine,
 * timeout, counters and dispatcher. Its r method records the resume value, sets the top bit of
 * state and re-enters runMarking with this object.
 */
package app.spans;

import app.work.LazyListKt;

public final class RegistryContinuation extends E6.c_2 {
    public MarkingContext registry;
    public String tag;
    public MarkingStart step;
    public int index;
    public RuleHandler engine;
    public long timeout;
    public Object result;
    public int state;
    public int count;
    public c7.t_2 dispatcher;

    public RegistryContinuation(C6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // All arguments except the continuation are null or zero, so the call depends on the
        // fields saved on this object.
        return LazyListKt.runMarking(null, null, null, 0L, null, this);
    }
}
