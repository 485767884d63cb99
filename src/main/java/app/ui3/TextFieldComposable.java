/*
 * Draws either a submit button or a single text field bound to one String state, with kind
 * choosing which. Kind 0 draws a button whose click runs StateChangeAction kind 0. Any other kind
 * draws a text field whose edits are written back to the state by StateSetter kind 0 and whose
 * keyboard actions go through E3.ActionDispatcher.
 */
package app.ui3;

import S.j1_2;

public final class TextFieldComposable implements L6.e_2 {
    public final int kind;
    public final L6.c_2 onChange;
    public final L6.a_2 onDone;
    public final V.Y_2 state;
    public TextFieldComposable(L6.c_2 function1, L6.a_2 function0, V.Y_2 mutableState2, int i) {
        this.kind = i;
        this.onChange = function1;
        this.onDone = function0;
        this.state = mutableState2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        L6.a_2 action;
        switch (this.kind) {
            case 0:
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                composer.R(-39914620);
                L6.c_2 function1 = this.onChange;
                // The action is rebuilt only when onChange or onDone changes or the slot holds the
                // V.l_2.a marker. The state is not in this check, so a new state object alone
                // leaves the action tied to the old one.
                boolean changed = composer.f(function1) | composer.f(this.onDone);
                Object vector = composer.G();
                if (changed || vector == V.l_2.a) {
                    vector = new StateChangeAction(function1, this.onDone, this.state, 0);
                    composer.b0(vector);
                }
                action = (L6.a_2) vector;

                composer.p(false);
                j1_2.b(action, null, false, null, null, null, null, null, null, PriceStore.submitButtonContent, composer, 805306368, 510);
                return x6.n_2.a;
            default:
                V.p_2 composer2 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                    return x6.n_2.a;
                }
                V.Y_2 mutableState2 = this.state;
                // The field shows the state's current String; edits reach the state through
                // onValueChange, so the next pass shows the new text.
                String value = (String) mutableState2.getValue();
                composer2.R(-39923096);
                Object obj3 = composer2.G();
                V.S_2 empty = V.l_2.a;
                // This setter is built only when the slot holds the V.l_2.a marker, with no other
                // check, so later passes keep the first StateSetter and the state it was given.
                if (obj3 == empty) {
                    obj3 = new StateSetter(mutableState2, 0);
                    composer2.b0(obj3);
                }
                L6.c_2 onValueChange = (L6.c_2) obj3;
                composer2.p(false);
                J.b0_2 keyboardOptions = new J.b0_2(3, 7, 115);
                composer2.R(-39917532);
                L6.c_2 changeHandler = this.onChange;
                boolean changed2 = composer2.f(changeHandler) | composer2.f(this.onDone);
                Object obj4 = composer2.G();
                if (changed2 || obj4 == empty) {
                    // The same dispatcher fills all six slots of J.a0_2, so every keyboard action
                    // runs the same handler.
                    obj4 = new E3.ActionDispatcher(changeHandler, this.onDone, mutableState2, 1);
                    composer2.b0(obj4);
                }
                L6.c_2 keyboardAction = (L6.c_2) obj4;
                composer2.p(false);
                S.T0_2.b(value, onValueChange, null, false, false, null, null, null, null, null, null, null, null, false,
                        null, keyboardOptions, new J.a0_2(keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction),
                        false, 0, 0, null, null, null, composer2, 48, 0, 0, 8290300);
                return x6.n_2.a;
        }
    }
}
