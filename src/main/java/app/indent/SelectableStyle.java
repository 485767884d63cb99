/*
 * Pairs an optional Selector with a required Style; equality and hashing use both.
 */
package app.indent;

public final class SelectableStyle {
    public final Selector selector;
    public final Style style;

    public SelectableStyle(Selector selector, Style style) {
        // Only style is checked for null; selector may be null.
        M6.k_2.f("style", style);
        this.selector = selector;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SelectableStyle)) {
            return false;
        }
        SelectableStyle selectableStyle = (SelectableStyle) other;
        if(!M6.k_2.a(this.selector, selectableStyle.selector)) {
            return false;
        }
        if(!M6.k_2.a(this.style, selectableStyle.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null selector counts as 0, which leaves just the style's hash.
        return this.style.hashCode() + ((this.selector == null ? 0 : this.selector.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SelectableStyle(selector=" + this.selector + ", style=" + this.style + ")";
    }
}
