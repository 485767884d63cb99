/*
 * Single-argument callback that writes one preference through PreferenceStore.of(provider.context)
 * each time l is called. Index 0 takes a String, parses it with U6.p_2.z0 and, when the result is
 * non-null, stores it as an int indent. Any other index takes a Boolean and stores it under one of
 * four flag keys, and every index above 3 or below 0 lands on the auto_completion key.
 * LanguageProvider's kind 0 branch passes index 0 as its indent dialog's confirm callback.
 */
package app.css.completion;

import android.content.SharedPreferences;

import app.dialog.ChoiceDialog;

import app.editor2.UriPlugin;

import app.prefs.PreferenceStore;

import com.daltalin.core.AppContextWrapper;

/** Stores a CSS editor setting; {@code index} selects which one. */
public final class PreferenceSetter implements L6.c_2 {
    public final int index;
    public final LanguageProvider provider;

    public PreferenceSetter(LanguageProvider languageProvider, int index) {
        this.index = index;
        this.provider = languageProvider;
    }

    @Override
    public final Object l(Object obj) {
        x6.n_2 unit = x6.n_2.a;
        UriPlugin provider = this.provider;
        switch (this.index) {
            case 0: {
                // Index 0 expects a String; any other argument type throws ClassCastException at
                // this cast.
                String value = (String) obj;
                M6.k_2.f("it", value);
                Integer parsed = U6.p_2.z0(value);
                boolean accepted;
                // A null parse result shows message 2131886341 and stores nothing. The returned
                // Boolean lets the caller tell rejected text from saved text.
                if (parsed == null) {
                    ChoiceDialog.showMessage(provider.context, 2131886341);
                    accepted = false;
                } else {
                    AppContextWrapper context = provider.context;
                    int indent = parsed;
                    M6.k_2.f("context", context);
                    SharedPreferences preferences = PreferenceStore.of(context);
                    M6.k_2.c(preferences);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("com.daltalin.lang.css.pref.indent", indent);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so this call returns without waiting and reports no error.
                    editor.apply();
                    accepted = true;
                }
                // A boxed Boolean is returned here, whereas the other indexes return the x6.n_2.a
                // value.
                return accepted;
            }
            case 1: {
                // Unboxing needs a non-null Boolean: null throws NullPointerException, and a
                // String throws ClassCastException.
                boolean enabled = (Boolean) obj;
                int ignored = LanguageProvider.SECOND;
                AppContextWrapper context = provider.context;
                M6.k_2.f("context", context);
                SharedPreferences preferences = PreferenceStore.of(context);
                M6.k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.lang.css.pref.use_tabs_for_indenting", enabled);
                editor.apply();
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) obj;
                int ignored = LanguageProvider.SECOND;
                AppContextWrapper context = provider.context;
                M6.k_2.f("context", context);
                SharedPreferences preferences = PreferenceStore.of(context);
                M6.k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.lang.css.pref.auto_delete_indent", enabled);
                editor.apply();
                return unit;
            }
            case 3: {
                boolean enabled = (Boolean) obj;
                int ignored = LanguageProvider.SECOND;
                AppContextWrapper context = provider.context;
                M6.k_2.f("context", context);
                SharedPreferences preferences = PreferenceStore.of(context);
                M6.k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.lang.css.pref.syntax_highlighting", enabled);
                editor.apply();
                return unit;
            }
            // Any index outside 0 to 3, such as 4 or -1, writes the auto_completion key.
            default: {
                boolean enabled = (Boolean) obj;
                int ignored = LanguageProvider.SECOND;
                AppContextWrapper context = provider.context;
                M6.k_2.f("context", context);
                SharedPreferences preferences = PreferenceStore.of(context);
                M6.k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.lang.css.pref.auto_completion", enabled);
                editor.apply();
                return unit;
            }
        }
    }
}
