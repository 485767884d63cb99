package app.highlight.theme;

/**
 * The base colours (ARGB) of an editor theme, under which the token accents go: background, text,
 * selection, caret and line numbers. DEFAULT_DARK and DEFAULT_LIGHT are the app's two themes.
 */
public final class ThemePresets {
    public static final ThemePresets DEFAULT_DARK = new ThemePresets(true, 0xFF2B2B2BL, 0xFFA9B7C6L, 0xFF214283L, 0xFFBBBBBBL, 0xFF606366L);
    public static final ThemePresets DEFAULT_LIGHT = new ThemePresets(false, 0xFFFFFFFFL, 0xFF080808L, 0xFFA6D2FFL, 0xFF000000L, 0xFFADADADL);
    public final boolean dark;
    public final long background;
    public final long foreground;
    public final long selection;
    public final long caret;
    public final long lineNumber;

    public ThemePresets(boolean dark, long background, long foreground, long selection, long caret, long lineNumber) {
        this.dark = dark;
        this.background = background;
        this.foreground = foreground;
        this.selection = selection;
        this.caret = caret;
        this.lineNumber = lineNumber;
    }
}
