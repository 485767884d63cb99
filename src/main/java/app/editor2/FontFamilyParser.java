package app.editor2;

/** FontFamily's companion: the font of a stored preference value. */
public final class FontFamilyParser {
    public static FontFamily parse(String key) {
        return FontFamily.parse(key);
    }
}
