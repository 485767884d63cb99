package app.common;

import androidx.compose.runtime.Composer;

import settings.PreferenceStateKt;

/** Statics shared by the core's screens: the About window's icon, built once, and the exit prompt setting. */
public final class CommonUi {
    public static v0.e_2 iconCache2;

    /** The "double tap exit" setting (com.daltalin.core.pref.confirm_before_exiting_app), off by default. */
    public static final boolean isConfirmBeforeExitingEnabled(Composer composer) {
        return Boolean.TRUE.equals(PreferenceStateKt.rememberPreference("com.daltalin.core.pref.confirm_before_exiting_app", Boolean.FALSE, composer, 0));
    }
}
