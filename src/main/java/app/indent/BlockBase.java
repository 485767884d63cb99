/*
 * Span tied to one Scope; its equality, hash, text and kind come from that scope alone.
 */
package app.indent;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;

public abstract class BlockBase extends AbstractSpan implements FormatterHost {
    public final Scope content;
    public final int size;

    public BlockBase(Scope scope) {
        this.content = scope;
        // The parent count is read once here, so later changes to scope.parents leave size and
        // getKind as they were.
        this.size = scope.parents.size();
    }

    @Override
    public final int getKind() {
        // More parents give a smaller kind: 2 parents yield 14998 shifted left by 16 bits.
        return (15000 - this.size) << 16;
    }

    @Override
    public final boolean equals(Object other) {
        BlockBase blockBase;
        if(other instanceof BlockBase) {
            blockBase = (BlockBase) other;
        } else {
            blockBase = null;
        }
        return M6.k_2.a(this.content, blockBase != null ? blockBase.content : null);
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return this.content.name;
    }
}
