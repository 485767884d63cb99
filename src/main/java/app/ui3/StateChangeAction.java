/*
 * No-argument action that reads the stored state, passes it to onChange, and then may call onDone.
 */
package app.ui3;

import java.io.File;

public final class StateChangeAction implements L6.a_2 {
    public final int kind;
    public final L6.c_2 onChange;
    public final L6.a_2 onDone;
    public final V.Y_2 state;
    public StateChangeAction(L6.c_2 function1, L6.a_2 function0, V.Y_2 mutableState2, int i) {
        this.kind = i;
        this.onChange = function1;
        this.onDone = function0;
        this.state = mutableState2;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads a String and calls onDone only when onChange returns true; a result
                // that is not a Boolean throws ClassCastException.
                String value = (String) this.state.getValue();
                if (((Boolean) this.onChange.l(value)).booleanValue()) {
                    this.onDone.c();
                }
                return x6.n_2.a;
            }
            default: {
                // Any other kind reads a File, passes it through M6.k_2.c, and calls onDone after
                // onChange, ignoring the result of onChange.
                File value = (File) this.state.getValue();
                M6.k_2.c(value);
                this.onChange.l(value);
                this.onDone.c();
                return x6.n_2.a;
            }
        }
    }
}
