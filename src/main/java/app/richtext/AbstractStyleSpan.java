/*
 * Style span reporting its format flags, with the low two bits set, as its kind.
 */
package app.richtext;

public abstract class AbstractStyleSpan extends FormatSpan {
    public final int flags = getFormatFlags() | 3;

    @Override
    public final int getKind() {
        return this.flags;
    }
}
