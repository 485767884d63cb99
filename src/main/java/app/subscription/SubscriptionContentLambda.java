/*
 * Supplies the composable content of SubscriptionActivity from one class, whose id chooses the
 * body. Any nonzero id draws a surface in the color scheme's background color and nests a new
 * instance with id 0 as its content. Id 0 reads the activity's view model and renders a screen
 * stack of four renderers, with two actions that are remembered for each activity instance. Both
 * bodies skip their work under the same flag and skipping test, and both always return Unit.
 */
package app.subscription;

import actions.IndexedAction;
import base.UnitValue;
import collections.ListsKt;
import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;
import host.ScreenHost;
import lambdas.ComposableLambdaKt;
import material.ColorScheme;
import material.LocalColorScheme;
import material.SurfaceKt;
import app.ui3.MenuRenderer;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyComposerValue;

import com.daltalin.subscription.SubscriptionActivity;

import java.util.List;

public final class SubscriptionContentLambda implements ComposableFunction2 {
    public final int id;
    public final SubscriptionActivity activity;

    public SubscriptionContentLambda(SubscriptionActivity subscriptionActivity, int i) {
        this.id = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries the change flags; only its low two bits take part in the
        // skip test.
        int flags = ((Number) obj2).intValue();
        UnitValue unit = UnitValue.INSTANCE;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (this.id) {
            case 0:
                // Work is skipped only when flags & 3 equals 2 and the composer reports skipping.
                // For example, flags 6 gives 6 & 3 = 2, which skips while skipping is on, whereas
                // flags 1 always renders.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) subscriptionActivity.viewModel.getValue();
                    // The screens are handed to renderScreenStack in this list order.
                    List screens = ListsKt.listOf(new MenuRenderer[]{PricingScreen.instance, PaywallScreen.instance, PurchaseFlowScreen.instance, PurchaseStateScreen.instance});
                    composer.startGroup(911555795);
                    boolean changed = composer.changed(subscriptionActivity);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    // Both remembered actions are rebuilt when the activity instance changes, so
                    // they never keep a reference to a previous activity.
                    if (changed || remembered == empty) {
                        remembered = new IndexedAction(19, subscriptionActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer.endGroup(false);
                    composer.startGroup(911560601);
                    boolean changed2 = composer.changed(subscriptionActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new SubscriptionViewModelFactory(subscriptionActivity, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    composer.endGroup(false);
                    ScreenHost.renderScreenStack(subscriptionViewModel, null, screens, null, null, function1, function0, composer, 24960);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                // Uses the same skip test as id 0.
                if (((flags & 3) == 2 && composer.getSkipping()) == false) {
                    // A new id 0 instance is created on every call and wrapped by composableLambda
                    // before being passed to the surface as its content.
                    SurfaceKt.surface(androidx.compose.foundation.layout.c_2.c, null, ((ColorScheme) composer.consume(LocalColorScheme.local)).background, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(-716383256, new SubscriptionContentLambda(subscriptionActivity, 0), composer), composer, 12582918, 122);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
