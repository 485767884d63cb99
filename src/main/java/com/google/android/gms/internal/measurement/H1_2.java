package com.google.android.gms.internal.measurement;

import app.storage.ItemComparator;

/**
 * An own pair holder under a library package name (R8 merged its uses): for the file browser f holds its state
 * and u the scope its tasks run in; built with kind 5 (SortComparators.storageHolder) it holds the by-size
 * comparators, f ascending and u descending.
 */
public final class H1_2<F, U> {
    public F f;
    public U u;

    public H1_2() {
    }

    @SuppressWarnings("unchecked")
    public H1_2(int kind) {
        if (kind == 5) {
            this.f = (F) new ItemComparator(3);
            this.u = (U) new ItemComparator(4);
        }
    }
}
