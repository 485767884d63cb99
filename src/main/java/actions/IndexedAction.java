package actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument actions with a captured value, picked by kind: 19 is the paywall's completion
 * (SubscriptionContentLambda), which closes the activity with RESULT_OK. editor.MultiCaseLambda case 19 has
 * the same body, but that R8 group stays off the build (its other kinds name about forty classes no file has).
 */
public final class IndexedAction implements Function1 {
    public final int kind;
    public final Object captured;

    public IndexedAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 19: {
                Activity activity = (Activity) this.captured;
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("IndexedAction kind " + this.kind);
        }
    }
}
