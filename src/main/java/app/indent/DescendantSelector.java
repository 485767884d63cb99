/*
 * Matches a scope when its own name matches the last selector string, then walks the selector
 * strings and the parents list from their ends toward the front, requiring each selector to match
 * some parent. Specificity is the sum of the strings' scores, computed once in the constructor,
 * and equality and hashing go by the selector list alone.
 */
package app.indent;

import collections.CollectionIndexes;
import collections.CollectionUtils;
import config.ScheduleConfig;
import app.util2.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class DescendantSelector extends Selector {
    public final List selectors;
    public final int specificity;

    /**
     * Throws IllegalArgumentException on an empty list before scoring. Each element is read as a
     * String, so any other element type fails with ClassCastException here. Two strings scoring 1
     * and 2 give a specificity of 3.
     */
    public DescendantSelector(List selectors) {
        this.selectors = selectors;
        if (((Collection) selectors).isEmpty()) {
            throw new IllegalArgumentException("The selectors can't be empty");
        }
        int sum = 0;
        for (String it : (List<String>) selectors) {
            sum += ScheduleConfig.specificityOf(it);
        }
        this.specificity = sum;
    }

    @Override
    public final int getSpecificity() {
        return this.specificity;
    }

    @Override
    public final boolean matches(Scope scope) {
        Intrinsics.checkNotNullParameter("scope", scope);
        List list = this.selectors;
        // The scope's own name is tested first, and a mismatch returns false without looking at
        // any parent.
        String lastScope = (String) CollectionUtils.last(list);
        if (!IndentUtils.scopeMatches(scope.name, lastScope)) {
            return false;
        }
        List parents = scope.parents;
        int parentIndex = CollectionIndexes.sizeOf(parents);
        // walk the remaining selectors backwards, each one has to match some parent further out
        int selectorIndex = CollectionIndexes.sizeOf(list) - 1;
        while (-1 < selectorIndex) {
            String selector = (String) list.get(selectorIndex);
            // parentIndex moves down one step whether or not the parent matches, so one parent
            // never satisfies two selectors. When getOrNull gives null there is no parent left to
            // try, and the whole match fails.
            while (true) {
                int nextParentIndex = parentIndex - 1;
                String parent = (String) CollectionUtils.getOrNull(parentIndex, parents);
                if (parent == null) {
                    return false;
                }
                if (IndentUtils.scopeMatches(parent, selector)) {
                    selectorIndex--;
                    parentIndex = nextParentIndex;
                    break;
                }
                parentIndex = nextParentIndex;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DescendantSelector)) {
            return false;
        }
        DescendantSelector descendantSelector = (DescendantSelector) o;
        return Intrinsics.areEqual(this.selectors, descendantSelector.selectors);
    }

    @Override
    public final int hashCode() {
        return this.selectors.hashCode();
    }

    @Override
    public final String toString() {
        return "DescendantSelector(selectors=" + this.selectors + ')';
    }
}
