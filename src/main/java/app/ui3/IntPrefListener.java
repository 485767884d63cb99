/*
 * Mirrors one int preference into a V.Y_2 state, rereading it whenever a change event's key passes
 * M6.k_2.a against the stored key.
 */
package app.ui3;

import android.content.SharedPreferences;

public final class IntPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final V.Y_2 state;
    public final SharedPreferences preferences;
    public final String prefKey;
    public final int defaultValue;

    public IntPrefListener(String key, V.Y_2 state, SharedPreferences preferences, String prefKey, int defaultValue) {
        this.key = key;
        this.state = state;
        this.preferences = preferences;
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (M6.k_2.a(key, this.key)) {
            // Reads from the stored preferences, not from the callback argument, using
            // defaultValue when prefKey is absent, and stores the boxed Integer.
            this.state.setValue(Integer.valueOf(this.preferences.getInt(this.prefKey, this.defaultValue)));
        }
    }
}
