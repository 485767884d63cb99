/*
 * Immutable price that holds the display text amount, the amount in micros and the currency code.
 * equals, hashCode and toString use all three fields.
 */
package app.subscription;

import T1.U_2;

public final class Price {
    public final String amount;
    /**
     * The whole price times 1,000,000, so 3000000 means 3.00. PricingScreen divides it before
     * formatting.
     */
    public final long amountMicros;
    public final String currency;

    public Price(long amountMicros, String amount, String currency) {
        M6.k_2.f("amount", amount);
        M6.k_2.f("currency", currency);
        this.amount = amount;
        this.amountMicros = amountMicros;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price price = (Price) obj;
        if (!M6.k_2.a(this.amount, price.amount)) {
            return false;
        }
        if (this.amountMicros != price.amountMicros) {
            return false;
        }
        return M6.k_2.a(this.currency, price.currency);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.amount.hashCode() * 31;
        long micros = this.amountMicros;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does. It
        // then combines amount, micros and currency in that order with factor 31.
        return this.currency.hashCode() + ((hashCode + ((int) (micros ^ (micros >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Price(amount=");
        sb.append(this.amount);
        sb.append(", amountMicros=");
        sb.append(this.amountMicros);
        sb.append(", currency=");
        return U_2.q(sb, this.currency, ')');
    }
}
