/*
 * A callback that takes a span with a start, an end and flags. It moves the bounds according to
 * the type in the low four flag bits and the text in context, then records the result in the
 * owner's registry. The start is settled first because the end step clamps against the adjusted
 * start.
 */
package app.text2;

import app.richtext.AbstractSpan;
import common.Strings;

/**
 * Adjusts the boundaries of a span by its type in [context], then sets it on the owner.
 */
public final class SpanBoundsAdjuster implements L6.g_2 {
    public final SpannableEditor owner;
    public final SplicedText context;

    public SpanBoundsAdjuster(SpannableEditor owner, SplicedText context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object n(Object composer, Object changedInt, Object changedInt1, Object changedInt2) {
        AbstractSpan span = (AbstractSpan) composer;
        int _start = ((Integer) changedInt).intValue();
        int _end = ((Integer) changedInt1).intValue();
        int flags = ((Integer) changedInt2).intValue();
        M6.k_2.f("span", span);
        int start = _start;
        int end = _end;
        // Only types 1 to 9 are accepted; 0 and 10 to 15 throw.
        int type = flags & 0xf;
        int length = context.length;
        // Types 1 to 4 keep their given start, 7 and 8 snap to 0, and 9 snaps to the text length.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                start = TextLinesKt.lineStartOf(start, context);
                break;
            case 6:
                start = TextLinesKt.lastIndexOfVerticalTab(start, context);
                break;
            case 7:
            case 8:
                start = 0;
                break;
            case 9:
                start = length;
                break;
            default:
                throw new IllegalArgumentException(Strings.describe(type, "Unknown span type "));
        }
        // Types 7 and 9 end at the length and type 8 at 0, so type 8 becomes an empty range at 0
        // and type 9 an empty range at the end.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                // Steps back from the exclusive end to the last covered index, never below the
                // adjusted start. For example, start 4 and end 4 give 3, which is clamped back to
                // 4.
                end = --end < start ? start : end;
                end = TextLinesKt.lineEndOf(end, context);
                break;
            case 6:
                end = --end < start ? start : end;
                end = TextLinesKt.lineEndWithoutNewline(end, context);
                break;
            case 7:
            case 9:
                end = length;
                break;
            case 8:
                end = 0;
                break;
            default:
                throw new IllegalArgumentException(Strings.describe(type, "Unknown span type "));
        }
        // The original flags are kept; only start and end change.
        this.owner.registry.attachRecord(span, start, end, flags);
        return x6.n_2.a;
    }
}
