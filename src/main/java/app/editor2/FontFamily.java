package app.editor2;

/** The editor font; key is its preference value. */
public enum FontFamily {
    JETBRAINS_MONO("jetbrains-mono"),
    MONOSPACE("monospace"),
    SANS_SERIF("sans-serif"),
    SERIF("serif"),
    DEFAULT("default");

    /** The companion that parses keys (FontFamilyParser). */
    public static final FontFamilyParser INSTANCE = new FontFamilyParser();
    public final String key;

    FontFamily(String key) {
        this.key = key;
    }

    /** The font of a stored key; an unknown key gives JETBRAINS_MONO. */
    public static FontFamily parse(String key) {
        for (FontFamily font : values()) {
            if (font.key.equals(key)) {
                return font;
            }
        }
        return JETBRAINS_MONO;
    }
}
