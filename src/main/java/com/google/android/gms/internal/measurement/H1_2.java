package com.google.android.gms.internal.measurement;

/**
 * An own state holder under a library package name (R8 merged it): f holds the file browser's state, u the scope
 * its tasks run in.
 */
public final class H1_2 {
    public app.browser.BrowserState f;
    public kotlinx.coroutines.CoroutineScope u;

    public H1_2() {
    }

    // SortComparators.storageHolder: built with a fixed kind number
    public H1_2(int kind) {
    }
}
