/*
 * Matches a scope by its own name against one selector string through IndentUtils.scopeMatches,
 * never looking at parents. Specificity comes from ScheduleConfig.specificityOf once at
 * construction, the same score DescendantSelector sums per string, so a one-string
 * DescendantSelector ranks level with a NameSelector of that string. Equality and hashing go by
 * the string.
 */
package app.indent;

import config.ScheduleConfig;
import format.ComposeErrors;
import app.util2.Intrinsics;

public final class NameSelector extends Selector {
    public final String selector;
    public final int specificity;

    public NameSelector(String selector) {
        Intrinsics.checkNotNullParameter("selector", selector);
        this.selector = selector;
        this.specificity = ScheduleConfig.specificityOf(selector);
    }

    @Override
    public final int getSpecificity() {
        return this.specificity;
    }

    @Override
    public final boolean matches(Scope scope) {
        Intrinsics.checkNotNullParameter("scope", scope);
        return IndentUtils.scopeMatches(scope.name, this.selector);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NameSelector)) {
            return false;
        }
        NameSelector nameSelector = (NameSelector) o;
        return Intrinsics.areEqual(this.selector, nameSelector.selector);
    }

    @Override
    public final int hashCode() {
        return this.selector.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeErrors.appendStringAndChar(new StringBuilder("NameSelector(selector="), this.selector, ')');
    }
}
