/*
 * Wraps a SubscriptionActivity as a no-argument function, so one class can stand for two activity
 * actions chosen by id.
 */
package app.subscription;

import functions.Function0;
import kt.LambdaBase;

import com.daltalin.subscription.SubscriptionActivity;

public final class ActivityActionLambda extends LambdaBase implements Function0 {
    public final int id;
    public final SubscriptionActivity activity;

    public ActivityActionLambda(SubscriptionActivity subscriptionActivity, int i) {
        super(0);
        this.id = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke() {
        // Only id 0 calls f(); any other id, such as 1 or -5, falls to the default branch and
        // calls e().
        switch (this.id) {
            case 0:
                return this.activity.f();
            default:
                return this.activity.e();
        }
    }
}
