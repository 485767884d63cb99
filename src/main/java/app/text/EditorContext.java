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
    public Object engineRef;
    public EditableSpanned text;

    public EditorContext() {
    }

    /** The context a rendering engine makes for its text. */
    public EditorContext(Object host, Object engine, EditableSpanned text) {
        this.host = host;
        this.engineRef = engine;
        this.text = text;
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

    /** The renderer tree is read on the main thread only (BlockRendererController). */
    public void checkThread() {
        ThreadAssert.assertMainThread();
    }
}
