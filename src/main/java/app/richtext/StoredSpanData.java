/*
 * Immutable record of one span with its start, end and flags, compared by all four fields.
 * TextAction.reverse collects these to lift undoable spans out before a replace and set them back
 * at the same offsets afterwards.
 */
package app.richtext;

import app.compose.ComposeErrors;
import java.util.Objects;

public final class StoredSpanData {
    public final AbstractSpan span;
    public final int start;
    public final int end;
    public final int flags;

    public StoredSpanData(AbstractSpan abstractSpan, int i, int i2, int i3) {
        this.span = abstractSpan;
        this.start = i;
        this.end = i2;
        this.flags = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredSpanData)) {
            return false;
        }
        // Positions and flags must match exactly, while the spans are compared by their own
        // equals.
        if (!Objects.equals(this.span, ((StoredSpanData) obj).span)) {
            return false;
        }
        if (this.start != ((StoredSpanData) obj).start) {
            return false;
        }
        if (this.end != ((StoredSpanData) obj).end) {
            return false;
        }
        if (this.flags != ((StoredSpanData) obj).flags) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in order with multiplier 31. With a span hashing to 0, start 1, end 3 and
        // flags 0, this gives ((0*31+1)*31+3)*31+0 = 1054.
        return ((this.span.hashCode() * 31 + this.start) * 31 + this.end) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoredSpanData(span=");
        sb.append(this.span);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", flags=");
        return ComposeErrors.finishString(sb, this.flags, ')');
    }
}
