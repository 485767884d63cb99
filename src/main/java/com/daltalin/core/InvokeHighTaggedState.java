/*
 * Shows the progress of an install. It runs as a coroutine that updates the shown fraction of the
 * plan done, then waits 100 ms, and repeats. Only the progress state is written; the plan's size
 * and the done count are read on each pass.
 */
package com.daltalin.core;

import app.ui3.SubscriptionUi;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/** Progress coroutine of InstallTask: publishes the done fraction of the plan every 100 ms until cancelled. */
public final class InvokeHighTaggedState extends E6.j_2 implements L6.e_2 {
    public final SystemFiles plan;
    public final SubscriptionUi progress;

    public InvokeHighTaggedState(SystemFiles systemFiles, SubscriptionUi subscriptionUi, C6.d_2 continuation) {
        super(2, continuation);
        this.plan = systemFiles;
        this.progress = subscriptionUi;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        return new InvokeHighTaggedState(this.plan, this.progress, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((InvokeHighTaggedState) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            long size = this.plan.size;
            // A size of zero or less shows 1, which also avoids dividing by zero. The fraction is
            // capped at 1: done 25 of 100 shows 0.25, and done 150 of 100 shows 1.
            this.progress.fraction.setFloatValue(size > 0 ? Math.min(1f, this.progress.done / (float) size) : 1f);
            // The loop has no exit of its own. It ends only when the coroutine is cancelled, at
            // which point delay throws.
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }
    }
}
