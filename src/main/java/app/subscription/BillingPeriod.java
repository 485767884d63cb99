/*
 * Three billing periods, each carrying a fixed lowercase label string.
 */
package app.subscription;

public enum BillingPeriod {
    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    YEARLY("yearly");

    public final String label;

    BillingPeriod(String label) {
        this.label = label;
    }
}
