/*
 * Holds an immutable triple of an end offset, an optional MarkSpan and an EditorCallbacks block,
 * with value equality over all three.
 */
package app.text2;

import app.richtext.MarkSpan;
import editor.EditorCallbacks;

public final class RunData {
    public final int end;
    public final MarkSpan mark;
    public final EditorCallbacks block;

    public RunData(int end, MarkSpan mark, EditorCallbacks block) {
        this.end = end;
        this.mark = mark;
        this.block = block;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RunData)) {
            return false;
        }
        RunData other = (RunData) o;
        if (end != other.end) {
            return false;
        }
        // mark goes through M6.k_2.a, while block has equals called on it directly.
        if (!M6.k_2.a(mark, other.mark)) {
            return false;
        }
        if (!this.block.equals(other.block)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null mark contributes 0. block is dereferenced here and in equals, so both methods
        // need a non-null block.
        int result = end * 31;
        result = (result + (mark == null ? 0 : mark.hashCode())) * 31;
        return block.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RunData(start=0, end=" + end + ", mark=" + mark + ", block=" + block + ")";
    }
}
