/*
 * Turns one value from a language's settings screen into a stored preference: mode picks the key,
 * the context comes from the owning LanguageProvider, and every write goes through
 * PreferenceStore's editor with apply.
 */
package app.css.completion;

import android.content.SharedPreferences;
import app.dialog.ChoiceDialog;
import app.prefs.PreferenceStore;
import com.daltalin.core.AppContextWrapper;

/**
 * Writes one preference of a language's settings group (keys com.daltalin.lang.<language>.pref.*), as
 * app.html.HtmlPreferenceSetter does for HTML: mode 0 the indent size (given as text; returns whether it was
 * stored), 1 to 3 the group's switches.
 */
public abstract class LanguagePreferenceSetter implements L6.c_2 {
    public final int mode;
    public final LanguageProvider owner;
    private final String keyPrefix;

    protected LanguagePreferenceSetter(LanguageProvider languageProvider, int i, String language) {
        this.mode = i;
        this.owner = languageProvider;
        // For the language css the prefix is com.daltalin.lang.css.pref., so mode 0 writes
        // com.daltalin.lang.css.pref.indent.
        this.keyPrefix = "com.daltalin.lang." + language + ".pref.";
    }

    @Override
    public final Object l(Object obj) {
        AppContextWrapper context = this.owner.context;
        M6.k_2.f("context", context);
        if (this.mode == 0) {
            M6.k_2.f("it", (String) obj);
            Integer indentWidth = U6.p_2.z0((String) obj);
            // On a null result a message is shown and false comes back, leaving the stored indent
            // as it was.
            if (indentWidth == null) {
                ChoiceDialog.showMessage(context, 2131886341);
                return false;
            }
            SharedPreferences.Editor editor = PreferenceStore.of(context).edit();
            editor.putInt(keyPrefix + "indent", indentWidth);
            editor.apply();
            return true;
        }
        String key;
        switch (this.mode) {
            case 1:
                key = keyPrefix + "use_tabs_for_indenting";
                break;
            case 2:
                key = keyPrefix + "auto_delete_indent";
                break;
            // Any mode other than 0, 1 and 2 writes syntax_highlighting.
            default:
                key = keyPrefix + "syntax_highlighting";
                break;
        }
        SharedPreferences.Editor editor = PreferenceStore.of(context).edit();
        // obj must be a non-null Boolean here; anything else throws at the cast or unboxing before
        // a value is put.
        editor.putBoolean(key, (Boolean) obj);
        editor.apply();
        return x6.n_2.a;
    }
}
