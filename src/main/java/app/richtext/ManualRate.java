/*
 * A stateless marker value with one shared INSTANCE; its equals, fixed hash and "Manual" text form
 * make any two ManualRate objects interchangeable.
 */
package app.richtext;


public final class ManualRate {
    public static final ManualRate INSTANCE;

    static {
        INSTANCE = new ManualRate();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualRate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Is constant because equals treats every ManualRate as equal.
        return -1502750241;
    }

    @Override
    public final String toString() {
        return "Manual";
    }
}
