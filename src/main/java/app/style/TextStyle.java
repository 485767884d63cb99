package app.style;

/**
 * The look a run of text is painted with, which the style spans over it change in place: colours (ARGB),
 * weight, slant, underline and strike-through; size, typeface and spacing (TextRun makes its paint from it).
 */
public final class TextStyle {
    public int color;
    public int backgroundColor;
    public FontWeight fontWeight = FontWeight.NORMAL;
    public FontStyle fontStyle = FontStyle.NORMAL;
    public boolean underline;
    public boolean strikethrough;
    public TextSize textSize = new TextSize(14f, units.DimensionUnit.DP);
    /** The typeface, or null for the default one. */
    public editor.AndroidTypeface typeface;
    public float letterSpacing;
    public float wordSpacing;

    /** A text size in the unit it is given in (TextRun converts it to pixels). */
    public static final class TextSize {
        public final float value;
        public final units.DimensionUnit unit;

        public TextSize(float value, units.DimensionUnit unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
