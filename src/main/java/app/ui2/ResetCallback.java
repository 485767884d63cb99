/*
 * Forwards a fixed value to the wrapped one-argument callback, choosing the value by variant.
 */
package app.ui2;

import functions.Function0;
import kotlin.jvm.functions.Function1;
import lang.Unit;

public final class ResetCallback implements Function0 {
    public final int variant;
    public final Function1 callback;

    public ResetCallback(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 passes EditorView.INSTANCE; every other value, including ones above 3, passes
        // Boolean.FALSE, so cases 1 to 3 and the default behave alike, and each returns Unit.
        switch (this.variant) {
            case 0:
                EditorView editorView = EditorView.INSTANCE;
                this.callback.invoke(editorView);
                return unit;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return unit;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return unit;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return unit;
            default:
                this.callback.invoke(Boolean.FALSE);
                return unit;
        }
    }
}
