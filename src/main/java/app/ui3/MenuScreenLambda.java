package app.ui3;

import androidx.compose.runtime.MutableState;
import com.daltalin.core.ButtonComposables;

/**
 * Dialog slots bound to one state, picked by kind: 0 is the licences dialog's title (state holds
 * the open License, null for the list), 1 its text (the list, or the licence open; this opens one), 5 is the
 * exit prompt's cancel button, and any other kind (7: the spaced-text dialog) is a text field editing the
 * state's string. The one-argument setter of those two is a class of its own: a composable slot that is also a
 * Function1 fails Compose's arity check (Kotlin counts it a Function1).
 */
public final class MenuScreenLambda implements L6.e_2 {
    public final int kind;
    public final MutableState state;

    public MenuScreenLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Stores its argument in the state (a licence opened, the field's text). */
    public static final class Setter implements L6.c_2 {
        public final MutableState state;

        public Setter(MutableState state) {
            this.state = state;
        }

        @Override
        public final Object l(Object obj) {
            this.state.setValue(obj);
            return x6.n_2.a;
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return x6.n_2.a;
        }
        switch (this.kind) {
            case 0: {
                License license = (License) this.state.getValue();
                String title = license != null ? license.title : D4.a_2.I(2131886402, composer);
                S.U1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return x6.n_2.a;
            }
            case 1: {
                app.util.AppUtils.showLicenses((License) this.state.getValue(), new Setter(this.state), composer, 0);
                return x6.n_2.a;
            }
            case 5: {
                composer.R(-1120713345);
                Object onClick = composer.G();
                if (onClick == V.l_2.a) {
                    // StateSetter2 kind 29 closes the exit prompt, as its dismiss request does
                    onClick = new StateSetter2(this.state, 29);
                    composer.b0(onClick);
                }
                composer.p(false);
                S.j1_2.b((L6.a_2) onClick, null, false, null, null, null, null, null, null, ButtonComposables.dismissButton, composer, 805306368, 510);
                return x6.n_2.a;
            }
            default: {
                S.T0_2.b((String) this.state.getValue(), new Setter(this.state), null, false, false, null, null, null, null, null, null, null, null, false,
                        null, null, null, false, 0, 0, null, null, null, composer, 0, 0, 0, 8388604);
                return x6.n_2.a;
            }
        }
    }
}
