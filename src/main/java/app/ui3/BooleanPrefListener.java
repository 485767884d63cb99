/*
 * Keeps a V.Y_2 state in step with one boolean preference. On each change event whose key passes
 * M6.k_2.a against the stored key, it rereads the preference and writes the result into the state.
 */
package app.ui3;

import android.content.SharedPreferences;

public final class BooleanPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * key is matched against change events, while prefKey is the name actually read. They are
     * stored separately and need not be equal.
     */
    public final String key;
    public final V.Y_2 state;
    public final SharedPreferences preferences;
    public final String prefKey;
    public final boolean defaultValue;

    public BooleanPrefListener(String key, V.Y_2 state, SharedPreferences preferences, String prefKey, boolean defaultValue) {
        this.key = key;
        this.state = state;
        this.preferences = preferences;
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (M6.k_2.a(key, this.key)) {
            // The value comes from the stored preferences field, not from the callback's argument.
            // defaultValue is used when prefKey is absent.
            Boolean value = Boolean.valueOf(this.preferences.getBoolean(this.prefKey, this.defaultValue));
            this.state.setValue(value);
        }
    }
}
