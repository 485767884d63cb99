package content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.subscription.BillingPeriod;
import app.subscription.PricingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of composables with three captured arguments, picked by kind: 23 recomposes one
 * pricing card (PricingScreen.planOption) with the arguments it was first called with.
 */
public final class RecomposeLambda implements Function2 {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public RecomposeLambda(Object owner, Object first, Object second, int changed, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((PricingScreen) this.owner).planOption((BillingPeriod) this.first, (L6.c_2) this.second, (V.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
