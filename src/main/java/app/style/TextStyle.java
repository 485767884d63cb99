package app.style;

/**
 * The look a run of text is painted with, which the style spans over it change in place: colours (ARGB),
 * weight, slant, underline and strike-through.
 */
public final class TextStyle {
    public int color;
    public int backgroundColor;
    public FontWeight fontWeight = FontWeight.NORMAL;
    public FontStyle fontStyle = FontStyle.NORMAL;
    public boolean underline;
    public boolean strikethrough;
}
