package app.theme;

/**
 * The editor theme a text is painted with (EditorContext.theme, the theme spans): its text colour and the
 * colour of a matched delimiter pair (OpeningMarker, ClosingMarker), as ARGB.
 */
public final class Theme {
    /** The text colour (FirstThemeSpan). */
    public final int mStartOffset;
    /** The colour of the delimiter that matches the one at the cursor. */
    public final int delimiterHighlight;

    public Theme(int textColor, int delimiterHighlight) {
        this.mStartOffset = textColor;
        this.delimiterHighlight = delimiterHighlight;
    }
}
