/*
 * Decides whether a text position is covered by spans, which Delimiter uses to ignore delimiter
 * characters that sit inside them.
 */
package markdown;

import compose.ComposeErrors;
import app.indent.IndentRuleBase;
import app.measure.SpanUtilsKt;
import app.text2.LayoutItem;
import app.text2.SpanRecord;
import app.text2.SpannedText;
import app.text2.WrappedLayoutItem;

import java.util.Iterator;

public final class FlankUtils {

    /**
     * Whether [index] lies inside the marker span, or is covered by the surrounding spans on its own position,
     * inside them and on the next position.
     */
    public static boolean isInsideSpan(SpannedText text, int index) {
        int stable = DelimiterProcessor.STABLE;
        // A position inside the MarkerSpan range counts as inside before any bounds check, so only
        // positions outside it can throw IndexOutOfBoundsException below.
        WrappedLayoutItem marker = (WrappedLayoutItem) text.getSpanInfo(MarkerSpan.INSTANCE);
        if (marker != null) {
            SpanRecord spanRecord = marker.delegate;
            int start = spanRecord.start;
            if (index < spanRecord.end && start <= index) {
                return true;
            }
        }
        if (index < 0 || index >= text.length()) {
            throw new IndexOutOfBoundsException(ComposeErrors.outOfRangeMessage(index, "index ", " out of range"));
        }
        // Only IndentRuleBase spans overlapping index - 1 through index + 2, clipped to the text
        // length, are fetched, which is enough to judge index and index + 1.
        int rangeStart = Math.max(0, index - 1);
        int length = text.length();
        if (index + 2 <= length) {
            length = 2 + index;
        }
        kotlin.sequences.Sequence rangeItems = text.getSpansInRange(rangeStart, length, IndentRuleBase.class);
        Iterator iterator = rangeItems.iterator();
        boolean atIndex = false;
        boolean inside = false;
        boolean atNextIndex = false;
        while (iterator.hasNext()) {
            LayoutItem range = (LayoutItem) iterator.next();
            if (!atIndex) {
                atIndex = coversIndex(range, index);
            }
            if (!inside) {
                int start = range.getStart();
                inside = index < range.getEnd() && start <= index;
            }
            if (!atNextIndex) {
                atNextIndex = coversIndex(range, index + 1);
            }
        }
        // All three facts are required, but they may come from different spans. With one span over
        // 3..8 and plain edges, index 5 passes, while index 7 also needs the end 8 to count as
        // covered.
        return atIndex && inside && atNextIndex;
    }

    /**
     * Whether [range] covers [index], counting its edges only where the span is inclusive.
     */
    public static boolean coversIndex(LayoutItem range, int index) {
        // In a non-empty span, every position strictly between start and end counts. The start and
        // end positions count only when the matching edge check passes, and an empty span covers
        // just its start, under isValidSpan.
        int start = range.getStart();
        int end = range.getEnd();
        boolean covers = false;
        if (start < end ? !(range.getStart() + 1 > index || index >= range.getEnd()) || (index == range.getStart() && SpanUtilsKt.hasValidSpanType(range)) || (index == range.getEnd() && SpanUtilsKt.isSpanBoundaryValid(range)) : index == range.getStart() && SpanUtilsKt.isValidSpan(range)) {
            covers = true;
        }
        return covers;
    }
}
