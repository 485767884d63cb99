/*
 * Matches every scope once the null check passes and scores specificity 0, so it compares below
 * any selector with a positive score. One shared INSTANCE is provided; every EmptySelector equals
 * every other, and all of them hash to the same constant.
 */
package app.indent;

import app.util2.Intrinsics;

public final class EmptySelector extends Selector {
    public static final EmptySelector INSTANCE = new EmptySelector();

    @Override
    public final int getSpecificity() {
        return 0;
    }

    @Override
    public final boolean matches(Scope scope) {
        Intrinsics.checkNotNullParameter("scope", scope);
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptySelector)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1035038935;
    }

    @Override
    public final String toString() {
        return "EmptySelector";
    }
}
