/*
 * Derives its kind from the format flags with bits 1 and 4 always set.
 */
package app.richtext;

public abstract class FlagSpan extends FormatSpan {
    public final int flags = getFormatFlags() | 5;

    @Override
    public final int getKind() {
        return this.flags;
    }
}
