package actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's click bound to an activity (app.ui3.ScreenLambda case 8), picked by kind: 23 runs
 * the action, then finishes the activity.
 */
public final class ActivityAction implements Function0 {
    public final Activity activity;
    public final int kind;
    public final Function0 action;

    public ActivityAction(Activity activity, int kind, Function0 action) {
        this.activity = activity;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
