/*
 * Callback that stores one HTML editor setting in the app's SharedPreferences, picked by mode: 0
 * for the indent width typed as text, 1 for using tabs when indenting, 2 for automatic indent
 * deletion, and any other mode for syntax highlighting. The owning LanguageProvider supplies the
 * context used both for the preferences and for the error dialog.
 */
package app.html;

import android.content.SharedPreferences;
import app.css.completion.LanguageProvider;
import app.support.ChoiceDialog;
import app.ui.common.ComposeUtils;
import com.daltalin.core.AppContextWrapper;

public final class HtmlPreferenceSetter implements L6.c_2 {
    public final int mode;
    public final LanguageProvider owner;

    public HtmlPreferenceSetter(LanguageProvider languageProvider, int i) {
        this.mode = i;
        this.owner = languageProvider;
    }

    @Override
    public final Object l(Object obj) {
        x6.n_2 unit = x6.n_2.a;
        LanguageProvider owner = this.owner;
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                M6.k_2.f("it", str);
                // A null result from U6.p_2.z0 shows a dialog, saves nothing and returns false;
                // otherwise the width is stored and true is returned.
                Integer indentWidth = U6.p_2.z0(str);
                boolean accepted;
                if (indentWidth == null) {
                    ChoiceDialog.show(owner.context, 2131886341);
                    accepted = false;
                } else {
                    AppContextWrapper context = owner.context;
                    int width = indentWidth;
                    M6.k_2.f("context", context);
                    SharedPreferences appPreferences = ComposeUtils.getAppPreferences(context);
                    M6.k_2.c(appPreferences);
                    SharedPreferences.Editor editor = appPreferences.edit();
                    editor.putInt("com.daltalin.lang.html.pref.indent", width);
                    // apply updates the in-memory preferences at once and writes the disk file in
                    // the background, so the call does not block and a failing disk write is not
                    // reported here.
                    editor.apply();
                    accepted = true;
                }
                // Only mode 0 returns a Boolean; the other modes return x6.n_2.a.
                return accepted;
            }
            case 1: {
                // Unboxing throws NullPointerException on a null argument, and a non-Boolean
                // argument throws ClassCastException.
                boolean enabled = (Boolean) obj;
                int marker = LanguageProvider.SECOND;
                AppContextWrapper context = owner.context;
                M6.k_2.f("context", context);
                SharedPreferences appPreferences = ComposeUtils.getAppPreferences(context);
                M6.k_2.c(appPreferences);
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putBoolean("com.daltalin.lang.html.pref.use_tabs_for_indenting", enabled);
                editor.apply();
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) obj;
                int marker = LanguageProvider.SECOND;
                AppContextWrapper context = owner.context;
                M6.k_2.f("context", context);
                SharedPreferences appPreferences = ComposeUtils.getAppPreferences(context);
                M6.k_2.c(appPreferences);
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putBoolean("com.daltalin.lang.html.pref.auto_delete_indent", enabled);
                editor.apply();
                return unit;
            }
            // Catches every mode other than 0, 1 and 2, so an unexpected mode writes the syntax
            // highlighting flag.
            default: {
                boolean enabled = (Boolean) obj;
                int marker = LanguageProvider.SECOND;
                AppContextWrapper context = owner.context;
                M6.k_2.f("context", context);
                SharedPreferences appPreferences = ComposeUtils.getAppPreferences(context);
                M6.k_2.c(appPreferences);
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putBoolean("com.daltalin.lang.html.pref.syntax_highlighting", enabled);
                editor.apply();
                return unit;
            }
        }
    }
}
