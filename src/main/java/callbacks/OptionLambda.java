package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The file options' callbacks that capture nothing (app.ui3.ScreenLambda case 6: 12 opens, 13 changes
 * the configuration): the screen is shown for its own browsing, so both leave their argument as it is.
 */
public final class OptionLambda implements Function1 {
    public final int kind;

    public OptionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
