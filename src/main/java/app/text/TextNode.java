/*
 * Lays out a slice of a paragraph's text as a single-line TextImage and converts between logical
 * indices and positions on it. Indices carry an affinity through TextIndex; each method strips it,
 * shifts the index by getStartOffset into node-local terms and restores it on the way out.
 * getCursorPosition and getCursorHorizontal find the run that holds an index using the same
 * end-of-run rule, while getOffsetForHorizontal walks runs by their advances to hit-test an x
 * position. Left-to-right lines are walked from x 0 rightwards, right-to-left lines from the line
 * width leftwards.
 */
package app.text;

import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;

import app.geometry.Offset;
import app.text2.Affinity;
import app.text2.BidiRuns;
import app.text2.EditableSpanned;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import app.util7.ConstraintUtils;
import editor.EditorUtils;
import editor.TextImage;
import editor.TextRun;

/**
 * A node that lays out one line of a [TextRenderer].
 */
public final class TextNode {

    public final TextRenderer paragraph;
    /**
     * Offset of the first character from paragraph.start, stored relative so getStartOffset adds
     * the paragraph's current start back.
     */
    public final int startIndex;
    public final TextImage layout;

    public TextNode(TextRenderer paragraph, int start, int end, Float width) {
        EditorContext context = paragraph.context;

        // At most one line: an empty range gives 0 lines and any non-empty one gives 1, e.g. start
        // 10 and end 10 give 0, while end 15 gives 1.
        int maxLines = 1 > (end - start) ? end - start : 1;
        EditableSpanned text = paragraph.text;

        // The bidi runs cover whole lines, from the line holding start to the line holding the
        // last character (start itself when the range is empty), while the layout spans only start
        // to end.
        int start2 = TextLinesKt.lineStartOf(start, text);
        int end2 = TextLinesKt.lineEndOf(end - 1 >= start ? end - 1 : start, text);
        BidiRuns bidiRuns = new BidiRuns(text, start2, end2, null);
        TextImage textLayout = context.layoutText(new TextImageBuilder(bidiRuns, width, maxLines,
                text, start, end, context));

        this.paragraph = paragraph;
        this.layout = textLayout;
        // For a paragraph starting at 100 and start 130, startIndex is 30 and getStartOffset
        // returns 130.
        this.startIndex = start - paragraph.start;
    }

    /**
     * Returns the index just past the last character of this node.
     */
    public final int getEndOffset() {
        // A node starting at 130 with 12 laid-out characters ends at 142.
        return getStartOffset() + this.layout.text.length;
    }

    /**
     * Maps a logical index to a position in the paragraph.
     *
     * @param index Logical index value
     * @param originX Horizontal offset added to the position within the line
     * @return Position of the index
     */
    public final Offset getCursorPosition(int index, float originX) {
        // Converts to a node-local index but keeps the affinity: absolute 135 on a node starting
        // at 130 becomes local 5.
        int startOffset = this.getStartOffset();
        Affinity renderAffinity = TextIndex.affinityOf(index);

        int localIndex = TextIndex.applyAffinity(TextIndex.absoluteIndex(index) - startOffset,
                renderAffinity);

        boolean nonNegative = TextIndex.absoluteIndex(localIndex) >= 0;
        int length = this.layout.text.length;
        int localIndex0 = TextIndex.absoluteIndex(localIndex);
        // The local index may equal the text length, which puts the cursor after the last
        // character; a negative index or one beyond the length is rejected.
        if (!nonNegative || localIndex0 > length) {
            throw new IllegalArgumentException(
                    "index " + TextIndex.formatIndex(localIndex) + " is out of range");
        }

        TextImage textLayout = this.layout;
        float lineWidth = textLayout.width;
        // The pen x starts at 0 for a left-to-right line and at the line width for a right-to-left
        // one, then moves by each run's advance.
        float backgroundLeft = 0.0f;
        boolean rtlLayout = textLayout.isRtl;
        if (rtlLayout) {
            backgroundLeft = 0.0f + lineWidth;
        }
        TextRun[] runs = textLayout.runs;

        for (TextRun r : runs) {
            // With runs 0 to 4 and 4 to 9, index 4 with downstream affinity lands in the second
            // run and with upstream affinity in the first; index 9 at the text end stays in the
            // last run whatever its affinity.
            Affinity minimumBound = Affinity.DOWNSTREAM;
            float ascent = textLayout.ascent;
            // A run is skipped when the index lies outside it, or sits on its end with
            // downstream affinity while more text follows.
            boolean skipRun = localIndex0 > r.end || r.start > localIndex0
                    || localIndex0 == r.end && TextIndex.affinityOf(localIndex) == minimumBound
                    && localIndex0 < textLayout.text.length;
            Offset pos;

            if (!rtlLayout) {
                // In a left-to-right line this run spans from backgroundLeft to maximumBound; a
                // skipped run only moves the pen to its right edge.
                float maximumBound = backgroundLeft + r.advance;
                if (skipRun) {
                    backgroundLeft = maximumBound;
                    continue;
                }
                char[] chars0 = textLayout.text;
                int ex = TextIndex.absoluteIndex(localIndex);
                Paint paint = r.textPaint;
                int contextEnd = r.contextEnd;
                boolean isRtl = r.isRtl;
                int start = r.start;
                int end = r.end;
                int contextStart = r.contextStart;
                float measuredWidth;
                float backgroundRight;
                if (!isRtl) {
                    // From API 23 getRunAdvance measures up to ex with the run's context and
                    // direction; earlier levels measure the plain characters from start to ex
                    // only.
                    if (Build.VERSION.SDK_INT >= 23) {
                        measuredWidth = paint.getRunAdvance(chars0, start, end, contextStart, contextEnd, false, ex);
                    } else {
                        measuredWidth = paint.measureText(chars0, start, ex - start);
                    }
                    backgroundRight = backgroundLeft + measuredWidth;
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        measuredWidth = paint.getRunAdvance(chars0, start, end, contextStart, contextEnd, true, ex);
                    } else {
                        measuredWidth = paint.measureText(chars0, start, ex - start);
                    }
                    // A right-to-left run is measured back from its right edge.
                    backgroundRight = maximumBound - measuredWidth;
                }
                // Clamped to the range 0 to lineWidth.
                float offsetX = ConstraintUtils.clamp(backgroundRight, 0.0F, lineWidth);
                float offsetY = ascent + r.fontMetrics.top;
                pos = new Offset(offsetX, offsetY);
            } else {
                // In a right-to-left line the run spans from maximumBound up to backgroundLeft, so
                // maximumBound is the run's left edge and the pen moves left.
                float maximumBound = backgroundLeft - r.advance;
                if (skipRun) {
                    backgroundLeft = maximumBound;
                    continue;
                }
                char[] chars0 = textLayout.text;
                int ex = TextIndex.absoluteIndex(localIndex);
                Paint paint = r.textPaint;
                int contextEnd = r.contextEnd;
                boolean isRtl = r.isRtl;
                int start = r.start;
                int end = r.end;
                int contextStart = r.contextStart;
                float measuredWidth;
                float backgroundRight;
                if (!isRtl) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        measuredWidth = paint.getRunAdvance(chars0, start, end, contextStart, contextEnd, false, ex);
                    } else {
                        measuredWidth = paint.measureText(chars0, start, ex - start);
                    }
                    // A left-to-right run inside a right-to-left line is measured from its left
                    // edge, and a right-to-left run from its right edge.
                    backgroundRight = maximumBound + measuredWidth;
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        measuredWidth = paint.getRunAdvance(chars0, start, end, contextStart, contextEnd, true, ex);
                    } else {
                        measuredWidth = paint.measureText(chars0, start, ex - start);
                    }
                    backgroundRight = backgroundLeft - measuredWidth;
                }
                float offsetX = ConstraintUtils.clamp(backgroundRight, 0.0F, lineWidth);
                float offsetY = ascent + r.fontMetrics.top;
                pos = new Offset(offsetX, offsetY);
            }

            // The line ascent cancels, leaving y as the paragraph's top plus verticalOffset plus
            // fontMetrics.top: top 200, offset 0 and fontMetrics.top -20 give 180. The x is
            // shifted by originX and clamped to the paragraph's start and end bounds.
            float backgroundAscent = textLayout.ascent - pos.y;
            float baseline = originX + pos.x;
            float left = paragraph.getStartBound();
            float right = paragraph.getEndBound();
            float offsetX2 = ConstraintUtils.clamp(baseline, left, right);
            float visibleOffsetY = paragraph.getTop() + paragraph.verticalOffset;
            float offsetY2 = visibleOffsetY - backgroundAscent;
            return new Offset(offsetX2, offsetY2);
        }
        // Reached only when every run was skipped, for example when the layout has no runs.
        throw new AssertionError();
    }

    /**
     * Maps a horizontal position to the logical index of the character at that position on
     * this node.
     *
     * @param horizontal Horizontal position
     * @return Logical index associated with this position
     */
    public final int getOffsetForHorizontal(float horizontal) {
        int startOffset = this.getStartOffset();
        TextImage textLayout = layout;

        float runLeft0 = 0.0f;
        // The x is clamped to the range 0 to advance, so positions beyond either end of the text
        // still hit the edge runs.
        float left = ConstraintUtils.clamp(horizontal, 0.0f, textLayout.advance);
        // A right-to-left layout is walked leftwards from the line width.
        if (textLayout.isRtl) {
            runLeft0 = runLeft0 + textLayout.width;
        }
        TextRun[] runs = textLayout.runs;
        int size = runs.length;
        for (int idx = 0; idx < size; ++idx) {
            TextRun r = runs[idx];
            int lastMax = runs.length - 1;
            boolean isLast = idx == lastMax;
            Affinity upstream = Affinity.UPSTREAM;
            Affinity downstream = Affinity.DOWNSTREAM;
            float right;
            if (textLayout.isRtl) {
                // In this branch right is the run's left edge and runLeft0 its right edge.
                right = runLeft0 - r.advance;
                TextPaint paint = r.textPaint;
                if (right <= left && left <= runLeft0) {
                    int min = EditorUtils.getOffsetForX(paint, textLayout.text, r.start, r.end,
                            r.contextStart, r.contextEnd, r.isRtl, right, runLeft0, left);
                    // Upstream affinity is chosen only when the hit is the run's end and not its
                    // start: in a run 4 to 9, a hit at 9 is upstream and a hit at 4 is downstream.
                    int offset2 = TextIndex.applyAffinity(min, min == r.start || min != r.end ?
                            downstream : upstream);
                    // Shifts back to an absolute index, keeping the affinity chosen above.
                    return TextIndex.applyAffinity(TextIndex.absoluteIndex(offset2) + startOffset,
                            TextIndex.affinityOf(offset2));
                }

                // Any x not inside an earlier run is resolved by the last run, after clamping it
                // into that run's span.
                if (isLast) {
                    int min = EditorUtils.getOffsetForX(paint, textLayout.text, r.start, r.end,
                            r.contextStart, r.contextEnd, r.isRtl, right, runLeft0,
                            ConstraintUtils.clamp(left, right, runLeft0));
                    int offset2 = TextIndex.applyAffinity(min, min == r.start || min != r.end ?
                            downstream : upstream);
                    return TextIndex.applyAffinity(TextIndex.absoluteIndex(offset2) + startOffset,
                            TextIndex.affinityOf(offset2));
                }
                runLeft0 = right;
            } else {
                right = runLeft0 + r.advance;
                TextPaint paint = r.textPaint;
                if (runLeft0 <= left && left <= right) {
                    int min = EditorUtils.getOffsetForX(paint, textLayout.text, r.start, r.end,
                            r.contextStart, r.contextEnd, r.isRtl, runLeft0, right, left);
                    int offset2 = TextIndex.applyAffinity(min, min == r.start || min != r.end ?
                            downstream : upstream);
                    return TextIndex.applyAffinity(TextIndex.absoluteIndex(offset2) + startOffset,
                            TextIndex.affinityOf(offset2));
                }

                if (isLast) {
                    int min = EditorUtils.getOffsetForX(paint, textLayout.text, r.start, r.end,
                            r.contextStart, r.contextEnd, r.isRtl, runLeft0, right,
                            ConstraintUtils.clamp(left, runLeft0, right));
                    int offset2 = TextIndex.applyAffinity(min, min == r.start || min != r.end ?
                            downstream : upstream);
                    return TextIndex.applyAffinity(TextIndex.absoluteIndex(offset2) + startOffset,
                            TextIndex.affinityOf(offset2));
                }
                runLeft0 = right;
            }
        }
        // Reached only when the layout has no runs.
        throw new AssertionError();
    }

    /**
     * Returns the [TextRun.height] of the run that holds the given logical index.
     *
     * @param log Logical position
     * @return Height of the run holding this position
     */
    public final float getCursorHorizontal(int log) {
        // Same index conversion and range check as getCursorPosition.
        int startOffset = this.getStartOffset();
        Affinity affinity = TextIndex.affinityOf(log);
        int logOffset = TextIndex.applyAffinity(TextIndex.absoluteIndex(log) - startOffset,
                affinity);

        boolean nonNegative = TextIndex.absoluteIndex(logOffset) >= 0;
        int length = layout.text.length;
        int index = TextIndex.absoluteIndex(logOffset);
        if (!nonNegative || index > length) {
            throw new IllegalArgumentException(
                    "index " + TextIndex.formatIndex(logOffset) + " is out of range");
        }

        TextImage textLayout = this.layout;
        TextRun[] runs = textLayout.runs;

        int i = 0;

        for (int size = runs.length; i < size; ++i) {
            TextRun r = runs[i];
            Affinity minimumBound = Affinity.DOWNSTREAM;
            int end = r.end;
            // Both directions use the run-selection rule of getCursorPosition; only the height of
            // the chosen run is returned, with no x position computed.
            if (textLayout.isRtl) {
                if (index > end || r.start > index
                        || index == end && TextIndex.affinityOf(logOffset) == minimumBound
                        && index < textLayout.text.length) {
                    continue;
                }
            } else {
                if (index > end || r.start > index
                        || index == end && TextIndex.affinityOf(logOffset) == minimumBound
                        && index < textLayout.text.length) {
                    continue;
                }
            }
            return r.height;
        }

        // Reached only when no run holds the index.
        throw new AssertionError();
    }

    /**
     * Returns the index of the first character of this node within the text.
     */
    public final int getStartOffset() {
        return paragraph.start + this.startIndex;
    }

    @Override
    public final String toString() {
        // For example TextNode(start: 130, end: 142).
        return "TextNode(start: " + getStartOffset() + ", end: " + this.getEndOffset() + ")";
    }
}
