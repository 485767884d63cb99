package app.activity;

import android.app.Activity;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.support.LayoutParamsHolder;
import app.ui2.ComposeLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The window frame's split of two or three panes (written from its calls: app.ui2.ComposeLambda kind 0 for a group's
 * TwoHorizontalSlots and ThreeSlots; no file holds it). Its restart, app.ui3.ScreenContent modes 0 and 1, stays out of
 * the build (its mode 2 calls app.ui4.AppUtils.SettingsClickable, which no file holds): it recomposes with its caller.
 */
public final class AppUtils {
    /**
     * A box the size of the frame whose content is ComposeLambda kind 1 (the panes split by bounds); third is null
     * unless given (bit 4 of defaults). The activity is not read.
     */
    public static final void ActivityOverlay(Activity activity, LayoutParamsHolder bounds, Function2 first, Function2 second, Function2 third, Composer composer, int changed, int defaults) {
        if ((defaults & 16) != 0)
            third = null;
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        BoxWithConstraintsKt.BoxWithConstraints(fillMaxSize, null, false, (Function3) new ComposeLambda(bounds, first, second, third, 1), composer, 3078, 6);
    }
}
