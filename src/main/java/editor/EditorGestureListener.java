/*
 * Turns Android gesture callbacks into editor actions for the owning EditorTouchHandler. Long
 * presses and confirmed single taps become LongClickEvent and ClickEvent at the touch coordinates,
 * passed to owner.dispatchEvent. Flings start the renderer's scroller. Each of these three
 * callbacks first checks owner.scrolling and does nothing while it is set. onDown returns true so
 * the detector keeps reporting the later parts of the gesture.
 */
package editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.text.EditorView;

import app.text2.ClickEvent;
import app.text2.LongClickEvent;

public final class EditorGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final EditorTouchHandler owner;

    public EditorGestureListener(EditorTouchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        M6.k_2.f("e", e);
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        M6.k_2.f("event", event);
        if (owner.scrolling) {
            return;
        } else {
            owner.dispatchEvent(new LongClickEvent(event.getX(), event.getY()));
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        M6.k_2.f("event", event);
        // The tap is reported as handled whether or not an event was dispatched.
        if (owner.scrolling) {
            return true;
        } else {
            owner.dispatchEvent(new ClickEvent(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocity_x, float velocity_y) {
        M6.k_2.f("event2", event2);
        // The int cast drops the fraction, so a velocity_x of 1000.6 becomes offset_x -1000, which
        // scaleDown turns into -700 at the fling call.
        int offset_x = -((int)velocity_x);
        int offset_y = -((int)velocity_y);
        if (owner.scrolling) {
            return true;
        } else {
            // The fling keeps each scroll coordinate between 0 and the engine's maximum scroll on
            // that axis.
            EditorView rend = owner.renderer;
            // Scroll against the fling velocity, damped by scaleDown.
            rend.scroller.fling(rend.getScrollX(), rend.getScrollY(), EditorUtils.scaleDown(offset_x), EditorUtils.scaleDown(offset_y), 0, rend.getEngine().getMaxScrollX(), 0, rend.getEngine().getMaxScrollY());
        }
        return true;
    }

}
