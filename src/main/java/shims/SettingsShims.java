package shims;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import settings.PreferenceStateKt;

// Shims for R8 helpers of the settings area's files that exist in no library (outlined or inlined code).
public final class SettingsShims {
    // LiveData.NOT_SET is package-private: a value no LiveData.getValue() returns stands in its place
    private static final Object NOT_SET = new Object();
    // d2.t_2.B: a static that R8 left read (and unused) before the paywall's navigation; nothing reads its value
    public static int unusedStatic() {
        return 0;
    }

    // app.compose.ComposeErrors.appendAndClose: outlined tail of a data-class toString (an object, then a char)
    public static String appendObjectClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    // P6.d_2.u.c(): the generator behind Random.Default (R8 inlined the delegation); the Default object draws the same way
    public static kotlin.random.Random defaultRandom(kotlin.random.Random random) {
        return random;
    }

    // e2.j_2's constructor (the paywall's routes): composable(route) { ... }'s destination builder, the content a
    // composable lambda of four operands (a Java cast: Kotlin's function-type cast counts a composable lambda as two)
    public static androidx.navigation.compose.ComposeNavigatorDestinationBuilder composeDestination(Object navigator, String route, Object content) {
        return new androidx.navigation.compose.ComposeNavigatorDestinationBuilder((androidx.navigation.compose.ComposeNavigator) navigator, route, (kotlin.jvm.functions.Function4) content);
    }

    // platform.ComposeUtils.findActivity: the activity of the composition's context (through its wrappers)
    public static Activity findActivity(Composer composer) {
        Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    // common.ComposeErrors.concat: outlined three-part string concatenation
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // common.ComposeErrors.createViewModel: the default ViewModelProvider.Factory.create(KClass, CreationExtras)
    public static ViewModel createViewModel(ViewModelProvider.Factory factory, KClass kClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(kClass), extras);
    }

    // helpers.Strings.groupString: outlined "replace group around a string resource"
    public static String groupString(Composer composer, int key, int id, Composer composer2, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        ComposeShims.end(composer2, isNode);
        return text;
    }

    // helpers.Strings.rememberPreference: a preference read in composition (the composer stands twice)
    public static Object rememberPreference(Composer composer, String key, Object defaultValue, Composer composer2) {
        return PreferenceStateKt.rememberPreference(key, defaultValue, composer2, 0);
    }

    // support.ComposeErrors.noBranch: outlined "end the group, then no when-branch matched"
    public static NoWhenBranchMatchedException noBranch(int key, Composer composer, boolean isNode) {
        ComposeShims.end(composer, isNode);
        return new NoWhenBranchMatchedException();
    }

    // util.ConstraintUtils.enterFullScreen: hides the system bars; a swipe shows them for a while
    public static void enterFullScreen(Activity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    // util.AppUtils.saveDarkModePreference: stores the theme mode ("auto", "on", "off"); SettingsStore reads it back
    // (ThemeMode's value is its name in lower case)
    public static void saveDarkModePreference(Context context, Enum mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.daltalin.core.pref.dark_mode", mode.name().toLowerCase(Locale.ROOT)).apply();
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

    // d0.b_2.o: a composable lambda invoked with six arguments (the file list's row slot, app.ui3.ComposeContentLambda case 2)
    public static Object invoke6(androidx.compose.runtime.internal.ComposableLambda lambda, Object a, Object b, Object c, Object d, Object e,
            Object f, androidx.compose.runtime.Composer composer, int changed) {
        return ((kotlin.jvm.functions.Function8) lambda).invoke(a, b, c, d, e, f, composer, changed);
    }

    // y6.n_2.d0: Collection.toMutableList(), whose result R8 kept typed as the ArrayList it is (FilterDropdownMenuContent)
    public static java.util.ArrayList toMutableList(java.util.Collection collection) {
        return new java.util.ArrayList(collection);
    }

    /**
     * settings.EditorSettingsKt.renderMenuItem (ComposeContentLambda's overflow menus): the entry SettingsComposeShims.menuItem
     * draws, in its own restart group, which recomposes through app.ui3.MenuCheckboxContent.
     */
    public static void menuItem(app.ui3.StateHolder holder, Object text, kotlin.jvm.functions.Function0 onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean keepOpen, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1588045317);
        SettingsComposeShims.menuItem(holder, text, onClick, modifier, leadingIcon, trailingIcon, keepOpen, composer, changed, defaults);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new app.ui3.MenuCheckboxContent(holder, (L6.e_2) text, (L6.a_2) onClick, (i0.r_2) modifier, (L6.e_2) leadingIcon, (L6.e_2) trailingIcon, keepOpen, changed, defaults));
        }
    }
}
