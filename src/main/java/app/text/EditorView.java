package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import app.richtext.TrackedIndex;
import app.text2.EditableSpanned;

/**
 * The Android view that shows and edits one text.
 */
public class EditorView extends View {
    public final EditableSpanned text;
    /** The position kept in view; the cursor moves it to its anchor on each tracked move. */
    public TrackedIndex focusIndex;

    /** The flags a window's editor is made with. */
    public static final int DEFAULT_FLAGS = 0;
    public final int flags;
    /** The EditorInfo input type the keyboard is asked for. */
    public int inputType;

    public EditorView(Context context, EditableSpanned text) {
        this(context, DEFAULT_FLAGS, text);
    }

    /** The engine that lays the text out and draws it in this view; a scroll it reports redraws the view. */
    public final RenderingEngine engine;

    public EditorView(Context context, int flags, EditableSpanned text) {
        super(context);
        this.flags = flags;
        this.text = text;
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.engine = new RenderingEngine(text, new editor.ClipboardSupport(context, this), 0, 0, 0xff000000,
                new app.style.TextStyle(), null, new editor.EditorCallbacks(0, (kotlin.jvm.functions.Function0) () -> {
                    invalidate();
                    return kotlin.Unit.INSTANCE;
                }));
        this.engine.context.editor = this;
        this.scroller = new android.widget.OverScroller(context);
        this.touchHandler = new editor.EditorTouchHandler(this);
        // the text's renderer (EditorUtils.findRenderer: the completion providers read their context from it)
        text.setSpanOverAll(new editor.EditorViewSpan(this), 0);
        // the selection handles and the floating Copy/Cut/Paste bar (a CursorDrawer for each cursor)
        text.setSpanOverAll(new editor.EditorLayerFactory(this), 0);
    }

    /** The fling of the content (EditorGestureListener); computeScroll moves the engine along it. */
    public final android.widget.OverScroller scroller;
    /** Taps, long presses, handle drags, scrolls and flings (editor.EditorTouchHandler). */
    public final editor.EditorTouchHandler touchHandler;

    public final RenderingEngine getEngine() {
        return this.engine;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return this.touchHandler.onTouchEvent(event);
    }

    /** The content scrolls in the engine (its scroll position is what onDraw shows), the view itself stays. */
    @Override
    public void scrollTo(int x, int y) {
        this.engine.setSelection(x, y);
        super.scrollTo(this.engine.selectionStart, this.engine.selectionEnd);
        invalidate();
    }

    /** From the engine's scroll position, which the engine may have moved by itself (keys, the caret kept in view). */
    @Override
    public void scrollBy(int x, int y) {
        scrollTo(this.engine.selectionStart + x, this.engine.selectionEnd + y);
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** The engine lays the text out in the view's size. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.engine.viewportWidth = width;
        this.engine.viewportHeight = height;
        this.engine.layout2(true);
    }

    /** Draws the renderer tree, moved by the engine's scroll position. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // the text stays within the view (its lines past the bottom would draw over what is under it)
        canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        // the view's own scroll follows the engine's (scrollTo), the canvas comes shifted by it
        canvas.translate(getScrollX() - this.engine.selectionStart, getScrollY() - this.engine.selectionEnd);
        this.engine.draw(new editor.CanvasRenderer(canvas));
        canvas.restore();
    }

    /** The keyboard edits the text through an EditorInputConnection on it. */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo outAttrs) {
        outAttrs.inputType = this.inputType;
        return new editor.EditorInputConnection((app.text2.EditableSpannable) this.text, this, outAttrs);
    }

    /** A hardware key goes to the engine's key spans (cursor keys, shortcuts, undo). */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return this.engine.handleKeyEvent(editor.EditorUtils.fromKeyEvent(event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return this.engine.handleKeyEvent(editor.EditorUtils.fromKeyEvent(event)) || super.onKeyUp(keyCode, event);
    }

    /** Set when the text is only shown: the input connection then refuses edits. */
    public boolean readMode;

    public final boolean getReadMode() {
        return this.readMode;
    }

    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
