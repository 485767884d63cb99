/*
 * A span compared only by identity, printed as "Mark", with a hash folded from its stable id.
 */
package app.richtext;

public final class MarkSpan extends AbstractSpan implements FormatterHost {
    @Override
    public final String toString() {
        return "Mark";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves.
        final long stableId = this.getStableId();
        return (int)(stableId ^ stableId >>> 32);
    }
}
