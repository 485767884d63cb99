package textlayout;

import app.style.TextStyle;

/** A range of a line's text with the style it is drawn in (one part of a TextImageRequest). */
public final class StyledRange {
    public final int start;
    public final int end;
    public final TextStyle style;

    public StyledRange(int start, int end, TextStyle style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }
}
