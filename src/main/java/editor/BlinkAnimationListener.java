/*
 * On each animation frame, sets the shared drawer's suppressed flag. Kind 0 turns it on and any
 * other kind turns it off, so two listeners with different kinds can toggle the same drawer.
 */
package editor;

import android.animation.ValueAnimator;

import M6.Intrinsics;

public final class BlinkAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CursorDrawer drawer;

    public BlinkAnimationListener(CursorDrawer cursorController, int i) {
        this.kind = i;
        this.drawer = cursorController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                Intrinsics.f("it", valueAnimator);
                this.drawer.suppressed = true;
                return;
            default:
                Intrinsics.f("it", valueAnimator);
                this.drawer.suppressed = false;
                return;
        }
    }
}
