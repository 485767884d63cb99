package app.javascript;

import android.content.SharedPreferences;
import app.css.completion.LanguageProvider;
import app.dialog.ChoiceDialog;
import app.prefs.PreferenceStore;
import com.daltalin.core.AppContextWrapper;

/**
 * Writes one JavaScript preference, as app.html.HtmlPreferenceSetter does for HTML: mode 0 the indent size (given as
 * text; returns whether it was stored), 1 to 3 the switches of the JavaScript settings group.
 */
public final class JavaScriptPreferenceSetter implements L6.c_2 {
    public final int mode;
    public final LanguageProvider owner;

    public JavaScriptPreferenceSetter(LanguageProvider languageProvider, int i) {
        this.mode = i;
        this.owner = languageProvider;
    }

    @Override
    public final Object l(Object obj) {
        AppContextWrapper context = this.owner.context;
        M6.k_2.f("context", context);
        if (this.mode == 0) {
            M6.k_2.f("it", (String) obj);
            Integer indentWidth = U6.p_2.z0((String) obj);
            if (indentWidth == null) {
                ChoiceDialog.showMessage(context, 2131886341);
                return false;
            }
            SharedPreferences.Editor editor = PreferenceStore.of(context).edit();
            editor.putInt("com.daltalin.lang.javascript.pref.indent", indentWidth);
            editor.apply();
            return true;
        }
        String key;
        switch (this.mode) {
            case 1:
                key = "com.daltalin.lang.javascript.pref.use_tabs_for_indenting";
                break;
            case 2:
                key = "com.daltalin.lang.javascript.pref.auto_delete_indent";
                break;
            default:
                key = "com.daltalin.lang.javascript.pref.syntax_highlighting";
                break;
        }
        SharedPreferences.Editor editor = PreferenceStore.of(context).edit();
        editor.putBoolean(key, (Boolean) obj);
        editor.apply();
        return x6.n_2.a;
    }
}
