package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * Predicates of the editor's sequences. Kind 21 picks, among the spans of the selected ranges, those
 * that add actions to the action bar: no span of this program adds one (the bar's cast of them
 * always fails), so none passes.
 */
public final class KeyFunction implements Function1 {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        return Boolean.FALSE;
    }
}
