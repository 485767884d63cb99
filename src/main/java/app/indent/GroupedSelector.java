/*
 * Matches a scope when any member selector matches, testing members in list order and stopping at
 * the first success. Specificity is the highest member score, worked out once in the constructor,
 * while equality and hashing go by the member list.
 */
package app.indent;

import app.util2.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GroupedSelector extends Selector {
    public final ArrayList selectors;
    public final int specificity;

    /**
     * An empty list is rejected with IllegalArgumentException. Otherwise the first member seeds
     * the maximum and the rest raise it, so scores 1, 3 and 2 give 3. Members are cast to
     * Selector, so other element types fail with ClassCastException.
     */
    public GroupedSelector(ArrayList selectors) {
        this.selectors = selectors;
        if (!(!selectors.isEmpty())) {
            throw new IllegalArgumentException("The selectors can't be empty");
        }
        Iterator it = selectors.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxOf$iv = ((Selector) it.next()).getSpecificity();
        while (it.hasNext()) {
            int it2 = ((Selector) it.next()).getSpecificity();
            maxOf$iv = Math.max(maxOf$iv, it2);
        }
        this.specificity = maxOf$iv;
    }

    @Override
    public final int getSpecificity() {
        return this.specificity;
    }

    @Override
    public final boolean matches(Scope scope) {
        Intrinsics.checkNotNullParameter("scope", scope);
        ArrayList arrayList = this.selectors;
        int i = 0;
        int size = arrayList.size();
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            if (((Selector) obj).matches(scope)) {
                return true;
            }
        }
        // Reached only after every member has returned false.
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupedSelector)) {
            return false;
        }
        GroupedSelector groupedSelector = (GroupedSelector) o;
        return this.selectors.equals(groupedSelector.selectors);
    }

    @Override
    public final int hashCode() {
        return this.selectors.hashCode();
    }

    @Override
    public final String toString() {
        return "GroupedSelector(selectors=" + this.selectors + ')';
    }
}
