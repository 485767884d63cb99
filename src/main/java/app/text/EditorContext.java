package app.text;

import android.graphics.Paint;
import android.text.TextPaint;
import app.text2.EditableSpanned;
import threading.ThreadAssert;

/**
 * The editor a text is shown in, handed to the style spans as they paint.
 */
public final class EditorContext {
    /** The view showing the text; null while the text is shown in none. */
    public EditorView editor;
    /** The theme the text is painted with; null until the editor sets one. */
    public app.theme.Theme theme;
    /** The editor's text paint (its font and size). */
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** The rendering engine's host (its ClipboardSupport), the engine itself and its text; null when made without one. */
    public Object host;
    public RenderingEngine engine;
    public EditableSpanned text;
    /** The host as the clipboard the cursor's actions use; null when the host is none. */
    public editor.ClipboardSupport clipboard;
    /** The screen the text is shown on (its density). */
    public final editor.ScreenMetrics metrics = new editor.ScreenMetrics(android.content.res.Resources.getSystem().getDisplayMetrics().density);

    public EditorContext() {
    }

    /** The context a rendering engine makes for its text. */
    public EditorContext(Object host, Object engine, EditableSpanned text) {
        this.host = host;
        this.engine = (RenderingEngine) engine;
        this.text = text;
        this.clipboard = host instanceof editor.ClipboardSupport ? (editor.ClipboardSupport) host : null;
    }

    /**
     * The paint the character at the offset is measured with: the editor's one font for every
     * character.
     */
    public Paint getCharacterPaint(EditableSpanned text, int offset) {
        return paint;
    }

    /** The renderer tree is changed on the main thread only (NodeList's hooks check it). */
    public void assertMutable() {
        ThreadAssert.assertMainThread();
    }

    /** Set when the engine that made the context is closed; commands on its text are then skipped. */
    public boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    /** The context a span is made with must come from a rendering engine. */
    public void ensureInitialized() {
        if (engine == null) {
            throw new IllegalStateException("The editor context has no rendering engine");
        }
    }

    /** Pixels for dp at the editor view's density (the system's while no view shows the text). */
    public float dp(int dp) {
        return dp * (editor != null ? editor.getResources() : android.content.res.Resources.getSystem()).getDisplayMetrics().density;
    }

    /** The renderer of the text at the offset, from the engine. */
    public Renderer rendererAt(EditableSpanned text, int offset) {
        return engine.rendererAt(text, offset);
    }

    /** Whether the text is only shown (the editor view's read mode). */
    public boolean isReadOnly() {
        return editor != null && editor.readMode;
    }

    /** Redraws the editor view showing the text. */
    public void invalidate() {
        if (editor != null) {
            editor.invalidate();
        }
    }

    /** Runs the action on the main thread, after what is queued there. */
    public void post(kotlin.jvm.functions.Function0 action) {
        threading.ThreadAssert.mainHandler.post(action::invoke);
    }

    /** The renderer tree is read on the main thread only (BlockRendererController). */
    public void checkThread() {
        ThreadAssert.assertMainThread();
    }
}
