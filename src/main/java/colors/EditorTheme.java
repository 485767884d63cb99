package colors;

/**
 * The colours (ARGB) of an app theme's editor: the base colours of its preset and one accent per
 * app.highlight.theme.ThemeColorToken, in token order. Built by app.ui4.AppUtils.buildEditorTheme.
 */
public final class EditorTheme {
    public final boolean dark;
    public final long background;
    public final long foreground;
    public final long selection;
    public final long caret;
    public final long lineNumber;
    public final long[] accents;

    public EditorTheme(boolean dark, long background, long foreground, long selection, long caret, long lineNumber, long[] accents) {
        this.dark = dark;
        this.background = background;
        this.foreground = foreground;
        this.selection = selection;
        this.caret = caret;
        this.lineNumber = lineNumber;
        this.accents = accents;
    }
}
