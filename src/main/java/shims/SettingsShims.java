package shims;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Shims for R8 helpers of the settings area's files that exist in no library (outlined or inlined code).
public final class SettingsShims {
    // LiveData.NOT_SET is package-private: a value no LiveData.getValue() returns stands in its place
    private static final Object NOT_SET = new Object();

    // common.ComposeErrors.concat: outlined three-part string concatenation
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // common.ComposeErrors.createViewModel: the default ViewModelProvider.Factory.create(KClass, CreationExtras)
    public static ViewModel createViewModel(ViewModelProvider.Factory factory, KClass kClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(kClass), extras);
    }

    // D_2.k: LiveData.NOT_SET
    public static Object liveDataNotSet() {
        return NOT_SET;
    }

    // F4.h_2.c: the Filled.Build icon, built once by ComposableLambdas
    private static ImageVector buildIcon;

    public static ImageVector getBuildIcon() {
        return buildIcon;
    }

    public static void setBuildIcon(ImageVector icon) {
        buildIcon = icon;
    }

    // builder field stores the billing library inlined: its setters
    public static void setListener(BillingClient.Builder builder, PurchasesUpdatedListener listener) {
        builder.setListener(listener);
    }

    public static void enablePendingPurchases(BillingClient.Builder builder, PendingPurchasesParams params) {
        builder.enablePendingPurchases(params);
    }

    public static void setProductDetails(BillingFlowParams.ProductDetailsParams.Builder builder, ProductDetails details) {
        builder.setProductDetails(details);
    }

    public static void setOfferToken(BillingFlowParams.ProductDetailsParams.Builder builder, String token) {
        builder.setOfferToken(token);
    }
}
