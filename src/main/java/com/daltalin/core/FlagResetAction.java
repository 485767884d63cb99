/*
 * Sets a MutableState to a fixed boolean or flips it, with the behavior chosen by an integer id
 * fixed at construction. One class thus serves many callbacks, each created with its own id. Every
 * call to c returns n_2.a, whatever branch runs.
 */
package com.daltalin.core;

import L6.a_2;

import V.Y_2;

import app.editor3.EditorHelpersKt;

import app.css.completion.LanguageProvider;

import x6.n_2;

/** Sets or toggles a boolean state (any name of MutableState); the action is picked by {@code id}. */
public final class FlagResetAction implements a_2 {

    /**
     * Selects the branch in c. It is never checked, so any value outside 0 to 28 takes the default
     * branch.
     */
    public final int id;

    /**
     * The constructor casts the passed MutableState to Y_2; passing another implementation throws
     * ClassCastException.
     */
    public final Y_2 state;

    public FlagResetAction(androidx.compose.runtime.MutableState state, int id) {
        this.id = id;
        this.state = (Y_2) state;
    }

    @Override
    public final Object c() {
        n_2 unit = n_2.a;
        Y_2 state = this.state;
        switch (id) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                // Ids 16 to 19 differ only in which EditorHelpersKt query supplies the current
                // value. Each stores the negated result of that query, so calling one of them
                // twice in a row restores the value it started from, provided that query reflects
                // the stored value.
                state.setValue(!EditorHelpersKt.isToggled(state));
                return unit;
            case 17:
                state.setValue(!EditorHelpersKt.isSwitchedOn(state));
                return unit;
            case 18:
                state.setValue(!EditorHelpersKt.isChecked(state));
                return unit;
            case 19:
                state.setValue(!EditorHelpersKt.isSelected(state));
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                {
                    int second = LanguageProvider.SECOND;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                {
                    int second = LanguageProvider.SECOND;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                {
                    int second = LanguageProvider.SECOND;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                {
                    int second = LanguageProvider.SECOND;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            // Any id above 28 or below 0 ends up here and stores TRUE, not FALSE.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
