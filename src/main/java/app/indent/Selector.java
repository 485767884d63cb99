/*
 * Base of the scope matchers. compareTo ranks by specificity alone, so two different selectors
 * with equal specificity compare as 0.
 */
package app.indent;

import app.util2.Intrinsics;

public abstract class Selector implements Comparable {
    public abstract int getSpecificity();

    public abstract boolean matches(Scope scope);

    @Override
    public final int compareTo(Object obj) {
        Selector other = (Selector) obj;
        Intrinsics.checkNotNullParameter("other", other);
        return Intrinsics.compare(getSpecificity(), other.getSpecificity());
    }
}
