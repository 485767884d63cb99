/*
 * A deferred callback that reports a selection to the input method. It passes start..end as the
 * selection and the SingletonSpan's range in state as the composing range. It then pushes cursor
 * anchor info if the connection was asked for cursor updates.
 */
package editor;

import android.view.inputmethod.InputMethodManager;

import app.richtext.SingletonSpan;
import app.text2.EditableSpanned;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionUpdateLambda implements Function0<Unit> {
    public final int caseId;
    public final EditorInputConnection editor;
    public final EditableSpanned state;
    public final int start;
    public final int end;

/**
 * caseId is stored, but both switch branches below run identical steps.
 */
public SelectionUpdateLambda(EditorInputConnection editor, int start, int end, EditableSpanned state, int caseId) {
        this.caseId = caseId;
        this.editor = editor;
        this.start = start;
        this.end = end;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseId) {
            case 0:
                EditorInputConnection editorInputConnection = this.editor;
                InputMethodManager inputMethodManager = editorInputConnection.inputMethodManager;
                SingletonSpan singletonSpan = SingletonSpan.INSTANCE;
                EditableSpanned editableSpanned = this.state;
                // The composing bounds are read when the callback runs, not when it is built, so
                // edits in between are reflected. start and end are fixed at construction.
                inputMethodManager.updateSelection(editorInputConnection.view, this.start, this.end, editableSpanned.getSpanStart(singletonSpan), editableSpanned.getSpanEnd(singletonSpan));
                // Anchor info is sent only when the input method side has asked for cursor
                // updates, which this flag tracks.
                if (editorInputConnection.cursorUpdatesRequested) {
                    editorInputConnection.reportCursorAnchorInfo();
                }
                return Unit.INSTANCE;
            default:
                EditorInputConnection editorInputConnection2 = this.editor;
                InputMethodManager inputMethodManager2 = editorInputConnection2.inputMethodManager;
                SingletonSpan singletonSpan2 = SingletonSpan.INSTANCE;
                EditableSpanned editableSpanned2 = this.state;
                inputMethodManager2.updateSelection(editorInputConnection2.view, this.start, this.end, editableSpanned2.getSpanStart(singletonSpan2), editableSpanned2.getSpanEnd(singletonSpan2));
                if (editorInputConnection2.cursorUpdatesRequested) {
                    editorInputConnection2.reportCursorAnchorInfo();
                }
                return Unit.INSTANCE;
        }
    }
}
