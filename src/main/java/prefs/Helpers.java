package prefs;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.Collections;
import java.util.List;

// Small helpers of the subscription code: the purchase flag in the app preferences.
public final class Helpers {
    // Marks the subscription as bought; ActivityProfile.hasSubscription reads the same key.
    public static final void markPurchased(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("com.daltalin.vault.key.has_subscription", true).apply();
    }

    public static final List singletonList(Object obj) {
        return Collections.singletonList(obj);
    }
}
