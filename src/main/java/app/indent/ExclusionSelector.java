/*
 * Matches a scope that base matches and that no selector in exclude matches. Specificity is copied
 * from base at construction, so adding exclusions never changes how this selector ranks.
 */
package app.indent;

import app.util2.Intrinsics;

import java.util.ArrayList;

public final class ExclusionSelector extends Selector {
    public final Selector base;
    public final ArrayList exclude;
    public final int specificity;

    public ExclusionSelector(Selector base, ArrayList exclude) {
        Intrinsics.checkNotNullParameter("base", base);
        this.base = base;
        this.exclude = exclude;
        this.specificity = base.getSpecificity();
    }

    @Override
    public final int getSpecificity() {
        return this.specificity;
    }

    @Override
    public final boolean matches(Scope scope) {
        Intrinsics.checkNotNullParameter("scope", scope);
        // Base is tested first, so exclusions are consulted only for scopes that base already
        // accepts.
        if (!this.base.matches(scope)) {
            return false;
        }
        // Each element is cast to Selector. The first exclusion that matches rejects the scope,
        // and an empty list leaves the result equal to base alone.
        for (Object excluded : this.exclude) {
            if (((Selector) excluded).matches(scope)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExclusionSelector)) {
            return false;
        }
        ExclusionSelector exclusionSelector = (ExclusionSelector) o;
        if (!Intrinsics.areEqual(this.base, exclusionSelector.base)) {
            return false;
        }
        return this.exclude.equals(exclusionSelector.exclude);
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31, in line with equals, which compares base and
        // exclude.
        return (this.base.hashCode() * 31) + this.exclude.hashCode();
    }

    @Override
    public final String toString() {
        return "ExclusionSelector(base=" + this.base + ", exclude=" + this.exclude + ')';
    }
}
