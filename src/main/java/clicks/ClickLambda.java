package clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clicks that hand a captured value to a callback, picked by kind: 2 is a pricing card's click, which
 * selects its billing period (PricingScreen.planOption).
 */
public final class ClickLambda implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public ClickLambda(Function1 callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
