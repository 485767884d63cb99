package editor;

import app.richtext.AbstractSpan;
import app.text.EditorView;

/** Marks a text with the editor view that shows it (EditorUtils.findRenderer reads the last one). */
public final class EditorViewSpan extends AbstractSpan {
    public final EditorView editorView;

    public EditorViewSpan(EditorView editorView) {
        this.editorView = editorView;
    }
}
