package textlayout;

import app.text2.BidiRuns;

import java.util.List;

/**
 * What a TextImage lays out: the line's text, its bidi runs, its styled ranges, the width it may
 * take (null for any) and the offset it is never cut before.
 */
public class TextImageRequest {
    public final String text;
    public final BidiRuns bidi;
    public final Float maxWidth;
    public final List ranges;
    public final int minEnd;

    public TextImageRequest(String text, BidiRuns bidi, Float maxWidth, List ranges, int minEnd) {
        this.text = text;
        this.bidi = bidi;
        this.maxWidth = maxWidth;
        this.ranges = ranges;
        this.minEnd = minEnd;
    }
}
