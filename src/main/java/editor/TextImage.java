/*
 * Lays out one line of styled, bidirectional text as an array of TextRun pieces and derives its
 * width, height and ascent. The constructor walks the request's styled ranges, cuts each at bidi
 * run boundaries and subtracts each piece's advance from a width budget. When the budget goes
 * negative on a piece ending past minEnd, it calls fitLine, which trims both the run list and the
 * text array and stops collection. The kept runs are then reordered for display and reduced into
 * the final metrics, so fitLine must finish before those sums read text and runs.
 */
package editor;

import android.content.Context;
import android.text.TextPaint;

import M6.k_2;
import app.text2.BidiRuns;
import app.text2.CharArrayIterator;
import app.text2.TextLinesKt;
import app.ui.support.ComposeHelpers;
import bounds.Outcome;
import collections.CollectionUtils;
import collections.ListUtils;
import mappings.SwitchMapping;
import ranges.ConstraintUtils;
import textlayout.StyledRange;
import textlayout.TextImageRequest;
import ui.layout.IntrinsicMeasureKt;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TextImage {
    /**
     * Starts as the whole request text; fitLine may replace it with a shorter prefix, and later
     * reads see that prefix.
     */
    public char[] text;
    /**
     * Display order after the reversal step; never empty once construction succeeds.
     */
    public final TextRun[] runs;
    /**
     * Sum of each run's fullAdvance, which sets the width; advance sums each run's advance, which
     * is what the budget checks.
     */
    public final float measuredWidth;
    public final float width;
    public final float height;
    /**
     * Paragraph direction, used to pick which run blocks get reversed.
     */
    public final boolean isRtl;
    public final float advance;
    public final float ascent;

    public TextImage(Context context, TextImageRequest request) {
        k_2.f("context", context);
        String string = request.text;
        char[] charArray = string.toCharArray();
        k_2.e("toCharArray(...)", charArray);
        this.text = charArray;
        BidiRuns bidiRuns = request.bidi;
        this.isRtl = bidiRuns.isRtl();
        Float maxWidth = request.maxWidth;
        float remaining = maxWidth != null ? maxWidth.floatValue() : Float.MAX_VALUE;
        ArrayList arrayList = new ArrayList();
        Iterator iterator = request.ranges.iterator();
        // Overshoot is tolerated until a piece ends past minEnd, so no fitting happens for text up
        // to that index.
        int minEnd = request.minEnd;
        // Split every styled range along the bidi runs; stop once the available width is used up.
        collect:
        while (iterator.hasNext()) {
            StyledRange range = (StyledRange) iterator.next();
            int start = range.start;
            int end = range.end;
            // The range must also lie inside the bidi's start..limit span, both ends inclusive, or
            // construction fails with IllegalArgumentException.
            TextLinesKt.checkRangeOf(start, end, string);
            int bidiStart = bidiRuns.start;
            int bidiEnd = bidiRuns.limit;
            if (start > bidiEnd || bidiStart > start) {
                throw new IllegalArgumentException("The start " + start + " is not inside the bidi " + bidiRuns);
            }
            if (end > bidiEnd || bidiStart > end) {
                throw new IllegalArgumentException("The end " + end + " is not inside the bidi " + bidiRuns);
            }
            int runCount = bidiRuns.getRunCount();
            for (int i = 0; i < runCount; i++) {
                int runStart = bidiRuns.getRunStart(i);
                int runLimit = bidiRuns.getRunLimit(i);
                // An odd embedding level marks the run as right-to-left.
                boolean isRunRtl = (bidiRuns.getRunLevel(i) & 1) != 0;
                if (start == end) {
                    boolean isRtl = bidiRuns.isRtl();
                    // An empty range belongs to the run it touches or lies inside.
                    if ((start != runStart || (isRunRtl != isRtl && i != 0))
                            && (start != runLimit || (isRunRtl != isRtl && i != bidiRuns.lastRunIndex()))
                            && (runStart + 1 > start || start >= runLimit)) {
                        // At the boundary of two runs that both match the paragraph direction,
                        // each run accepts the position, so one empty range yields two empty
                        // TextRuns.
                        continue;
                    }
                    int contextStart = shims.EditorTextContext.contextStart(start, string);
                    int contextEnd = shims.EditorTextContext.contextEnd(end, string);
                    TextRun textRun = new TextRun(this, context, start, end, contextStart, contextEnd, isRunRtl, range.style);
                    arrayList.add(textRun);
                    remaining -= textRun.advance;
                    // Example: with maxWidth 100 and pieces of advance 60 and 50, remaining drops
                    // to -10 on the second, and fitting starts if that piece ends past minEnd.
                    if (remaining < 0.0f && end > minEnd) {
                        fitLine(request, arrayList);
                        break collect;
                    }
                } else {
                    if (start > end) {
                        throw new IllegalArgumentException(IntrinsicMeasureKt.concatTwoPairs("the start ", start, " is greater than the end ", end));
                    }
                    if (runStart > runLimit) {
                        throw new IllegalArgumentException(IntrinsicMeasureKt.concatTwoPairs("The start2 ", runStart, " is greater than the end2 ", runLimit));
                    }
                    // The piece is the intersection of the half-open intervals; a range 2..9 over
                    // runs 0..5 and 5..12 gives pieces 2..5 and 5..9.
                    if (start == runStart && end == runLimit || (start < runLimit && end > runStart)) {
                        int max = Math.max(start, runStart);
                        int min = Math.min(end, runLimit);
                        // Context bounds are taken around the piece's own ends, not the range's.
                        int contextStart = shims.EditorTextContext.contextStart(max, string);
                        int contextEnd = shims.EditorTextContext.contextEnd(min, string);
                        TextRun textRun2 = new TextRun(this, context, max, min, contextStart, contextEnd, isRunRtl, range.style);
                        arrayList.add(textRun2);
                        remaining -= textRun2.advance;
                        if (remaining < 0.0f && min > minEnd) {
                            fitLine(request, arrayList);
                            break collect;
                        }
                    }
                }
            }
        }
        // The runs are still in logical order here.
        TextRun[] textRunArr = (TextRun[]) arrayList.toArray(new TextRun[0]);
        // Reverse each block of runs whose direction differs from the paragraph direction.
        int reverseFrom = -1;
        int index;
        // Example: in a left-to-right paragraph, runs A(L) B(R) C(R) D(L) become A C B D. Runs
        // matching the paragraph direction keep logical order, even when the paragraph is
        // right-to-left.
        for (index = 0; index < textRunArr.length; index++) {
            boolean runRtl = textRunArr[index].isRtl;
            if (runRtl != this.isRtl && reverseFrom == -1) {
                reverseFrom = index;
            } else if (runRtl == this.isRtl && reverseFrom != -1) {
                for (int low = reverseFrom, high = index - 1; low < high; low++, high--) {
                    TextRun textRun3 = textRunArr[low];
                    textRunArr[low] = textRunArr[high];
                    textRunArr[high] = textRun3;
                }
                reverseFrom = -1;
            }
        }
        // Handles a reversed block that reaches the end of the array.
        if (reverseFrom != -1) {
            for (int low = reverseFrom, high = index - 1; low < high; low++, high--) {
                TextRun textRun4 = textRunArr[low];
                textRunArr[low] = textRunArr[high];
                textRunArr[high] = textRun4;
            }
        }
        this.runs = textRunArr;
        // Sums are accumulated in double and narrowed once.
        double d = 0.0d;
        for (TextRun textRun5 : this.runs) {
            d += textRun5.fullAdvance;
        }
        this.measuredWidth = (float) d;
        double d2 = 0.0d;
        for (TextRun textRun6 : this.runs) {
            d2 += textRun6.advance;
        }
        this.advance = (float) d2;
        char[] cArr = this.text;
        int length = cArr.length;
        // Scans the possibly shortened text: an empty or all-whitespace text is capped at
        // maxWidth; otherwise minEnd 0 caps it, while any other minEnd keeps the full measured
        // width, which can exceed maxWidth.
        int charIndex = 0;
        float measured;
        while (true) {
            if (charIndex >= length) {
                measured = ConstraintUtils.atMost(this.measuredWidth, maxWidth != null ? maxWidth.floatValue() : Float.MAX_VALUE);
                break;
            }
            if (!ComposeHelpers.isWhitespaceOrSpace(cArr[charIndex])) {
                measured = minEnd != 0 ? this.measuredWidth : ConstraintUtils.atMost(this.measuredWidth, maxWidth != null ? maxWidth.floatValue() : Float.MAX_VALUE);
                break;
            }
            charIndex++;
        }
        this.width = measured;
        TextRun[] heightRuns = this.runs;
        // Fails with NoSuchElementException when no run was produced, for example when the request
        // has no ranges.
        if (heightRuns.length == 0) {
            throw new NoSuchElementException();
        }
        float maxHeight = heightRuns[0].height;
        for (int k = 1; k < heightRuns.length; k++) {
            maxHeight = Math.max(maxHeight, heightRuns[k].height);
        }
        this.height = maxHeight;
        TextRun[] ascentRuns = this.runs;
        if (ascentRuns.length == 0) {
            throw new NoSuchElementException();
        }
        // Font-metrics top is negative above the baseline, so negating it gives a positive height
        // above the baseline.
        float maxAscent = -ascentRuns[0].fontMetrics.top;
        for (int k = 1; k < ascentRuns.length; k++) {
            maxAscent = Math.max(maxAscent, -ascentRuns[k].fontMetrics.top);
        }
        this.ascent = maxAscent;
    }

    /**
     * Trims the collected runs and the text so the line fits maxWidth without cutting before
     * request.minEnd. The last run is first shortened with breakText, or dropped when none of it
     * fits, until it fits or ends at or before minEnd. The cut is then moved to follow trailing
     * whitespace or a line break, text is truncated, runs past the end are removed, trailing
     * whitespace gets its own clamped run, and context ends beyond the new length are recomputed.
     * The list is changed in place; the caller adds a run before each call, so it starts
     * non-empty.
     */
    public final void fitLine(TextImageRequest request, ArrayList arrayList) {
        Float maxWidth = request.maxWidth;
        k_2.c(maxWidth);
        // Unboxing requires maxWidth to be set.
        float floatValue = maxWidth;
        while (true) {
            TextRun textRun = (TextRun) CollectionUtils.last(arrayList);
            int minEnd = request.minEnd;
            if (textRun.end <= minEnd) {
                break;
            }
            // available is the width left for the last run after the advances of all earlier runs.
            int lastIndex = ListUtils.lastIndex(arrayList);
            float available = floatValue;
            for (int i2 = 0; i2 < lastIndex; i2++) {
                available -= ((TextRun) arrayList.get(i2)).advance;
            }
            int runStart = textRun.start;
            int runEnd = textRun.end;
            int breakAt;
            if (available >= 0.0f) {
                // breakText returns how many chars fit, so adding runStart makes breakAt absolute:
                // runStart 10 with 4 fitting gives 14.
                breakAt = textRun.textPaint.breakText(this.text, runStart, runEnd - runStart, available, null) + runStart;
            } else {
                breakAt = runStart;
            }
            // None of the last run fits and it begins at or past minEnd, so it is dropped and the
            // previous run is tried; the first run is never dropped here.
            if (breakAt == runStart && runStart >= minEnd && arrayList.size() > 1) {
                int[] iArr = SwitchMapping.values;
                arrayList.remove(ListUtils.lastIndex(arrayList));
                continue;
            }
            if (breakAt == runEnd) {
                break;
            }
            // The cut is the larger of breakAt and request.minEnd: with minEnd 3, breakAt 7 cuts
            // at 7 and breakAt 2 cuts at 3. minEnd is re-read from the request on each pass.
            if (breakAt >= minEnd) {
                minEnd = breakAt;
            }
            arrayList.set(ListUtils.lastIndex(arrayList), TextRun.copyWith(textRun, minEnd, minEnd, 21));
        }
        TextRun lastRun = (TextRun) CollectionUtils.last(arrayList);
        int cut = lastRun.end;
        int length = this.text.length;
        int trailingSpaces = 0;
        // Whitespace after the cut is counted so it can stay on the line.
        for (int i7 = cut; i7 < length && ComposeHelpers.isWhitespaceOrSpace(this.text[i7]); i7++) {
            trailingSpaces++;
        }
        // With no trailing whitespace, move the cut back to the last break opportunity strictly
        // before the run end and not before minEnd. For "hello world" cut at 8, the cut moves back
        // to 6. If none exists, the run end stays.
        if (trailingSpaces == 0) {
            // Move the cut back to the last line break opportunity before the run's end.
            BreakIterator lineInstance = BreakIterator.getLineInstance();
            char[] cArr2 = this.text;
            k_2.f("<this>", cArr2);
            lineInstance.setText(new CharArrayIterator(cArr2.length, cArr2));
            // following(0) starts after offset 0, so offset 0 is never chosen as the cut.
            int following = lineInstance.following(0);
            int runEnd = lastRun.end;
            if (runEnd != 0 && following != -1 && following <= runEnd) {
                do {
                    if (following < runEnd && following >= request.minEnd) {
                        cut = following;
                    }
                    following = lineInstance.next();
                } while (following <= runEnd && following != -1);
            }
        }
        // Example: text "ab  cd" cut at 2 with two trailing spaces gives newLength 4 and text "ab
        // ".
        int newLength = cut + trailingSpaces;
        char[] cArr3 = this.text;
        k_2.f("<this>", cArr3);
        Outcome.checkEndIndex(newLength, cArr3.length);
        char[] copyOfRange = Arrays.copyOfRange(cArr3, 0, newLength);
        k_2.e("copyOfRange(...)", copyOfRange);
        this.text = copyOfRange;
        while (true) {
            TextRun textRun3 = (TextRun) CollectionUtils.last(arrayList);
            // Drops runs past the new end, including a non-empty run starting exactly there; an
            // empty run at newLength is kept.
            if (textRun3.start > newLength || (textRun3.start == newLength && textRun3.start < textRun3.end)) {
                int[] iArr2 = SwitchMapping.values;
                arrayList.remove(ListUtils.lastIndex(arrayList));
            } else {
                // A last run already ending at newLength is left alone; otherwise it is rebuilt
                // from the whitespace-free cut with a context end computed on the shortened text.
                if (textRun3.end != newLength) {
                    int i10 = newLength - trailingSpaces;
                    TextRun copyWith = TextRun.copyWith(textRun3, i10, shims.EditorTextContext.charsContextEnd(i10, this.text), 21);
                    arrayList.set(ListUtils.lastIndex(arrayList), copyWith);
                    TextRun textRun4 = null;
                    if (trailingSpaces > 0) {
                        char[] cArr4 = this.text;
                        k_2.f("<this>", cArr4);
                        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                        characterInstance.setText(new CharArrayIterator(cArr4.length, cArr4));
                        int preceding = characterInstance.preceding(i10);
                        if (preceding == -1) {
                            preceding = i10;
                        }
                        // The trailing whitespace run uses the paragraph direction and a new
                        // default TextPaint; its context starts at the character boundary before
                        // the cut, or at the cut when there is none.
                        TextRun textRun5 = new TextRun(this, i10, newLength, preceding, shims.EditorTextContext.charsContextEnd(newLength, this.text), request.bidi.isRtl(), new TextPaint());
                        float f2 = textRun5.advance;
                        double d = 0.0d;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            d += ((TextRun) it.next()).advance;
                        }
                        float f3 = (float) d;
                        // The clamp uses the room left: maxWidth 100, runs summing 95 and spaces
                        // of 8 give 5; runs summing 102 give -2, floored to 0. The sum excludes
                        // this run, which is not yet added.
                        textRun5.advance = ConstraintUtils.atMost(f2, floatValue - f3);
                        if (textRun5.advance < 0.0f) {
                            textRun5.advance = 0.0f;
                        }
                        textRun4 = textRun5;
                    }
                    if (textRun4 != null) {
                        arrayList.add(textRun4);
                    }
                }
                // Truncation can leave a context end beyond the shortened text, so such runs are
                // rebuilt with a context end computed from their end on the new array.
                int size = arrayList.size();
                for (int i12 = 0; i12 < size; i12++) {
                    Object obj = arrayList.get(i12);
                    k_2.e("get(...)", obj);
                    TextRun textRun6 = (TextRun) obj;
                    char[] cArr5 = this.text;
                    if (textRun6.contextEnd > cArr5.length) {
                        arrayList.set(i12, TextRun.copyWith(textRun6, 0, shims.EditorTextContext.charsContextEnd(textRun6.end, cArr5), 23));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextImage[text: '");
        // Shows the text as it stands after any fitting, not the request text.
        sb.append(new String(this.text));
        sb.append("', width: ");
        sb.append(this.width);
        sb.append(", height: ");
        return org.apache.commons.compress.harmony.pack200.a_2.x(sb, this.height, ']');
    }
}
