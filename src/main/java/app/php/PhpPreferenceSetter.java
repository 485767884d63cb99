package app.php;

import app.css.completion.LanguagePreferenceSetter;
import app.css.completion.LanguageProvider;

/** Writes one PHP preference (LanguageProvider's PHP settings rows). */
public final class PhpPreferenceSetter extends LanguagePreferenceSetter {
    public PhpPreferenceSetter(LanguageProvider languageProvider, int i) {
        super(languageProvider, i, "php");
    }
}
