/*
 * Holds an immutable rate that every instance fixes at 3000, with value equality on that rate, a
 * matching hash and an "Auto(rate=…)" text form.
 */
package app.richtext;


public final class AutoRate {
    public final long rate;

    public AutoRate() {
        this.rate = 3000L;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoRate)) {
            return false;
        }
        final AutoRate autoRate = (AutoRate) other;
        return this.rate == autoRate.rate;
    }

    @Override
    public final int hashCode() {
        final long rate = this.rate;
        // Folds the 64-bit rate into an int by XORing its high half into its low half; for 3000
        // the high half is zero, so the hash is 3000.
        return (int) (rate ^ rate >>> 32);
    }

    @Override
    public final String toString() {
        return "Auto(rate=" + this.rate + ")";
    }
}
