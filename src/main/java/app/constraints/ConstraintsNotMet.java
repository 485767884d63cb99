/*
 * Immutable constraint state that carries an int reason. Equality and hashing use only that
 * reason, so two instances with the same reason are interchangeable as map keys or set members.
 */
package app.constraints;

import T1.U_2;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        // The hash is the reason itself, which stays consistent with equals.
        return this.reason;
    }

    @Override
    public final String toString() {
        return U_2.o(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
