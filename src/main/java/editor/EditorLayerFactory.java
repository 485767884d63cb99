/*
 * A span that stands for a cursor layer on an editor view and builds a fresh CursorDrawer for
 * every cursor it is asked about.
 */
package editor;

import M6.Intrinsics;

import app.cursor.Cursor2;
import app.cursor.CursorSpan2;
import app.cursor.CursorSpanFactory;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.text.EditorContext;
import app.text.EditorView;
import app.text2.EditableSpanned;

public final class EditorLayerFactory extends AbstractSpan implements CursorSpanFactory, SpanCloseListener, FormatterHost {
    public final EditorView editor;
    /**
     * Always 7; set in the constructor and reported by getKind.
     */
    public final int kind;

    public EditorLayerFactory(EditorView editorView) {
        super();
        Intrinsics.f("view", editorView);
        this.editor = editorView;
        this.kind = 7;
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    /**
     * Each call builds a new CursorDrawer bound to the stored editor and the given context, text
     * and cursor. Nothing is cached, so two calls never share one drawer.
     */
    @Override
    public final CursorSpan2 createSpan(EditorContext editorContext, EditableSpanned editableSpanned, Cursor2 cursor2) {
        Intrinsics.f("context", editorContext);
        Intrinsics.f("text", editableSpanned);
        Intrinsics.f("cursor", cursor2);
        return new CursorDrawer(this.editor, editorContext, editableSpanned, cursor2);
    }
}
