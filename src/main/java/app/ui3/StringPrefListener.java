/*
 * Mirrors one string preference into a V.Y_2 state, rereading it whenever a change event's key
 * passes M6.k_2.a against the stored key.
 */
package app.ui3;

import android.content.SharedPreferences;

public final class StringPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final V.Y_2 state;
    public final SharedPreferences preferences;
    public final String prefKey;
    public final String defaultValue;

    public StringPrefListener(String key, V.Y_2 state, SharedPreferences preferences, String prefKey, String defaultValue) {
        this.key = key;
        this.state = state;
        this.preferences = preferences;
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (M6.k_2.a(key, this.key)) {
            // The value comes from the stored preferences, not from the callback argument.
            // defaultValue is used when prefKey is absent, and the String is written as is.
            this.state.setValue(this.preferences.getString(this.prefKey, this.defaultValue));
        }
    }
}
