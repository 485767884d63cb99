package app.common;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.preference.PreferenceManager;

/**
 * App settings read while composing.
 */
public final class CommonUi {
    /** com.daltalin.core.pref.confirm_before_exiting_app (off by default): leaving the app asks first. */
    public static final boolean isConfirmBeforeExitingEnabled(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.daltalin.core.pref.confirm_before_exiting_app", false);
    }
}
