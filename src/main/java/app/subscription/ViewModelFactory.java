/*
 * Creates SubscriptionViewModel instances from a fixed application, a product id list and a base
 * plan id list.
 */
package app.subscription;

import common.ComposeErrors;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

import android.app.Application;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;

import java.util.List;

public final class ViewModelFactory implements X_2 {
    public final List basePlanIds;
    public final Application mApplication;
    public final List productIds;

    public ViewModelFactory(Application application, List<String> list, List list2) {
        this.mApplication = application;
        this.productIds = list;
        this.basePlanIds = list2;
    }

    @Override
    public final V_2 a(Class cls) {
        return new SubscriptionViewModel(this.mApplication, this.productIds, this.basePlanIds);
    }

    @Override
    public final V_2 b(KClass kClass, CreationExtras creationExtras) {
        // Requests made with a KClass are passed to ComposeErrors.createViewModel along with this
        // factory.
        return ComposeErrors.createViewModel(this, kClass, creationExtras);
    }

    @Override
    public final V_2 c(Class cls, CreationExtras creationExtras) {
        return a(cls);
    }
}
