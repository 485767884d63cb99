/*
 * Lifecycle observer whose six overridden callbacks all ignore the owner passed in; five return at
 * once with no effect, so j is the only one that changes control flow.
 */
package com.daltalin.util.compose;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLockKt$LockScreen$1$observer$1 implements DefaultLifecycleObserver {
    /**
     * The empty bodies of b, c, d, h and m let these callbacks run without side effects.
     */
    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void d(LifecycleOwner owner) {
    }

    @Override
    public final void h(LifecycleOwner owner) {
    }

    @Override
    public final void j(LifecycleOwner owner) {
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public final void m(LifecycleOwner owner) {
    }
}
