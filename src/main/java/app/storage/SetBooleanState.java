/*
 * Callback that writes a fixed boolean into a MutableState2: true for kind 0, false for any other
 * kind.
 */
package app.storage;

import core.Unit;
import functions.Function0;
import runtime.MutableState2;

public final class SetBooleanState implements Function0 {
    public final int kind;
    public final MutableState2 state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In FileListContent, kind 0 opens the row's dropdown and kind 1 closes it.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public SetBooleanState(MutableState2 mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }
}
