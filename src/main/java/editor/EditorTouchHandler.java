package editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.engine.TextEnginesKt;
import app.richtext.SpanFilter;
import app.text.EditorView;
import app.text.RenderingEngine;
import app.text2.DragEvent;
import app.text2.DropEvent;
import app.text2.EditableSpanned;
import app.text2.StartDragEvent;

import input.InputEvent;

import java.util.Iterator;

/**
 * The touch input of an editor view. Taps, long presses and flings go through its gesture
 * listener; a drag that starts where a span takes it (a selection handle) goes to the spans as
 * StartDrag/Drag/Drop events, any other drag scrolls the view (scrolling is set meanwhile).
 */
public final class EditorTouchHandler {
    public final EditorView renderer;
    public final GestureDetector detector;
    public final TouchState touch;
    public final int touchSlop;
    public boolean scrolling;
    public boolean dragging;

    public EditorTouchHandler(EditorView renderer) {
        this.renderer = renderer;
        this.detector = new GestureDetector(renderer.getContext(), new EditorGestureListener(this));
        this.touch = new TouchState(this);
        this.touchSlop = ViewConfiguration.get(renderer.getContext()).getScaledTouchSlop();
    }

    /**
     * Hands the event to the input spans of the view's text (SpanFilter) until one takes it; nothing
     * while no rendering engine shows the text.
     */
    public final boolean dispatchEvent(InputEvent event) {
        EditableSpanned text = this.renderer.text;
        RenderingEngine engine = TextEnginesKt.getTextEngine(text);
        if (engine == null) {
            return false;
        }
        Iterator it = text.getSpans(SpanFilter.class).iterator();
        while (it.hasNext()) {
            if (((SpanFilter) it.next()).accept(engine.context, text, event)) {
                this.renderer.invalidate();
                return true;
            }
        }
        return false;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        this.detector.onTouchEvent(event);
        TouchState touch = this.touch;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.active = false;
                touch.lastX = x;
                touch.lastY = y;
                this.scrolling = false;
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touch.active) {
                    if (Math.abs(x - touch.lastX) < this.touchSlop && Math.abs(y - touch.lastY) < this.touchSlop) {
                        break;
                    }
                    touch.active = true;
                    this.dragging = dispatchEvent(new StartDragEvent(touch.lastX, touch.lastY));
                    this.scrolling = !this.dragging;
                }
                if (this.dragging) {
                    dispatchEvent(new DragEvent(touch.lastX, touch.lastY, x, y));
                } else {
                    this.renderer.scrollBy((int) (touch.lastX - x), (int) (touch.lastY - y));
                }
                touch.lastX = x;
                touch.lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging) {
                    dispatchEvent(new DropEvent(x, y));
                }
                touch.active = false;
                this.scrolling = false;
                this.dragging = false;
                break;
        }
        return true;
    }
}
