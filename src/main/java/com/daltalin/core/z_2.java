package com.daltalin.core;

/** A dialog's dismiss: sets its visibility state to false (the kind tells the call sites apart). */
public final class z_2 implements L6.a_2 {
    public final int kind;
    public final V.Y_2 state;

    public z_2(V.Y_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        this.state.setValue(Boolean.FALSE);
        return x6.n_2.a;
    }
}
