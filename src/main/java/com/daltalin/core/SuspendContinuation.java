/*
 * Continuation state for Companion.start. r stores the result, sets the top bit of label, and
 * calls start again with six null arguments and this object. The fields local0 to local3 carry
 * values between those calls.
 */
package com.daltalin.core;

public final class SuspendContinuation extends E6.c_2 {
    public int label;
    public Object result;
    public Object local0;
    public Object local1;
    public Object local2;
    public Object local3;
    public final Companion companion;

    public SuspendContinuation(Companion companion, E6.c_2 continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.companion.start(null, null, null, null, null, null, this);
    }
}
