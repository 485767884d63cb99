package app.subscription;

import functions.Function0;
import kt.LambdaBase;

import com.daltalin.subscription.SubscriptionActivity;

/** The subscription view model's factory producer (SubscriptionActivity's viewModel): the activity's default factory. */
public final class SubscriptionViewModelFactory extends LambdaBase implements Function0 {
    public final int id;
    public final SubscriptionActivity activity;

    public SubscriptionViewModelFactory(SubscriptionActivity subscriptionActivity, int i) {
        super(0);
        this.id = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
