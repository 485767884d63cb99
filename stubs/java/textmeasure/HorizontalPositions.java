package textmeasure;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

/**
 * ui-text's HorizontalPositionCache (package-private there), as app.ui.common.ComposeUtils.getLineOffsetInRect
 * reads it: the primary or secondary horizontal position at an offset, the last cached read kept for the next one.
 */
public final class HorizontalPositions {
    private final TextLayout layout;
    private int cachedKey = -1;
    private float cachedValue;

    /** layout: the library's TextLayout (its caller names it by an alias, paragraph.LineLayout) */
    public HorizontalPositions(Object layout) {
        this.layout = (TextLayout) layout;
    }

    public float position(int offset, boolean upstream, boolean cache, boolean primary) {
        // an upstream read at a line's start or end counts as its own key
        boolean lineEdge = false;
        if (upstream) {
            int line = LayoutCompat_androidKt.getLineForOffset(layout.getLayout(), offset, upstream);
            lineEdge = offset == layout.getLineStart(line) || offset == layout.getLineEnd(line);
        }
        int key = offset * 4 + (primary ? (lineEdge ? 0 : 1) : (lineEdge ? 2 : 3));
        if (cachedKey == key) {
            return cachedValue;
        }
        float value = primary ? layout.getPrimaryHorizontal(offset, upstream) : layout.getSecondaryHorizontal(offset, upstream);
        if (cache) {
            cachedKey = key;
            cachedValue = value;
        }
        return value;
    }
}
