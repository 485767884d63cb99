/*
 * No-argument callback that writes a fixed Boolean into a mutable state: variants 1, 3 and 5 set
 * it to TRUE, while 0, 2, 4 and any other value set it to FALSE.
 */
package app.export;

import V.Y_2;

import x6.n_2;

public final class FlagSetter implements L6.a_2 {
    public final int variant;
    public final Y_2 state;

    public FlagSetter(Y_2 mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        // Each call overwrites the state rather than toggling it, so repeating a call leaves the
        // same value; variant 3, for example, leaves TRUE every time.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return n_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return n_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return n_2.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return n_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return n_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return n_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return n_2.a;
        }
    }
}
