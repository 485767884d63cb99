package app.javascript;

import app.css.completion.LanguagePreferenceSetter;
import app.css.completion.LanguageProvider;

/** Writes one JavaScript preference (LanguageProvider's JavaScript settings rows). */
public final class JavaScriptPreferenceSetter extends LanguagePreferenceSetter {
    public JavaScriptPreferenceSetter(LanguageProvider languageProvider, int i) {
        super(languageProvider, i, "javascript");
    }
}
