package editor;

import app.richtext.AbstractSpan;
import app.text.EditorView;

/** Marks a text with the editor view that shows it (EditorUtils.findRenderer reads the last one); no change of the text's content. */
public final class EditorViewSpan extends AbstractSpan implements app.richtext.FormatterHost {
    public final EditorView editorView;

    public EditorViewSpan(EditorView editorView) {
        this.editorView = editorView;
    }
}
