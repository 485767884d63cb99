/*
 * Implements two one-argument callbacks in one class, and the constructor that is used fixes which
 * one runs. Case 0 works on an input connection's editable and removes text around the selection,
 * returning Unit. Case 1 is a predicate over format spans that tests whether a span's recorded
 * range covers count..limit. So count and limit mean different things in each case.
 */
package editor;

import app.cursor.TextEditorUtils;
import app.richtext.FormatSpan;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.LayoutItem;
import app.text2.SpanRecord;
import app.text2.TextIndex;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import M6.Intrinsics;

public final class DeleteRangeLambda implements Function1 {
    public final int caseId;
    public final int count;
    public final int limit;
    public final Object editor;

/**
 * Builds the span predicate (caseId 1). Here count is the position a span must start at or before,
 * and limit the position it must end at or after.
 */
public DeleteRangeLambda(EditableSpanned editableSpanned, int count, int limit) {
        this.caseId = 1;
        this.editor = editableSpanned;
        this.count = count;
        this.limit = limit;
    }

/**
 * Builds the deletion body (caseId 0). Here count is the number of characters removed forward, and
 * limit the number removed backward.
 */
public DeleteRangeLambda(int count, EditorInputConnection editorInputConnection, int limit) {
        this.caseId = 0;
        this.count = count;
        this.editor = editorInputConnection;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Intrinsics.f("$this$userRun", (EditableSpannable) obj);
                int forward = this.count;
                EditorInputConnection editorInputConnection = (EditorInputConnection) this.editor;
                // Delete forward from the selection start, then backward from the selection end.
                if (forward > 0) {
                    // With no selection start the call ends here, so the backward deletion is
                    // skipped as well.
                    TextIndex selectionStart = TextEditorUtils.getSelectionStart(editorInputConnection.editable);
                    if (selectionStart == null) {
                        return Unit.INSTANCE;
                    }
                    int absoluteIndex = TextIndex.absoluteIndex(selectionStart.index);
                    int deleteEnd = absoluteIndex + forward;
                    EditableSpannable editableSpannable = editorInputConnection.editable;
                    int length = editableSpannable.state.length();
                    // The end is clamped to the text length. With length 10, start 4 and count 8
                    // the sum is 12, so delete(4, 10) runs.
                    if (deleteEnd <= length) {
                        length = deleteEnd;
                    }
                    editableSpannable.delete(absoluteIndex, length);
                }
                int backward = this.limit;
                if (backward > 0) {
                    // The selection end is read again after the forward deletion, so it reflects
                    // the shortened text.
                    TextIndex selectionEnd = TextEditorUtils.getSelectionEnd(editorInputConnection.editable);
                    if (selectionEnd != null) {
                        int absoluteIndex2 = TextIndex.absoluteIndex(selectionEnd.index);
                        int deleteStart = absoluteIndex2 - backward;
                        // Clamped at 0: an end of 5 with limit 7 gives -2, so delete(0, 5) runs.
                        if (deleteStart < 0) {
                            deleteStart = 0;
                        }
                        editorInputConnection.editable.delete(deleteStart, absoluteIndex2);
                        break;
                    }
                }
                break;
            default:
                FormatSpan formatSpan = (FormatSpan) obj;
                Intrinsics.f("it", formatSpan);
                LayoutItem layoutOf = ((EditableSpanned) this.editor).getSpanInfo(formatSpan);
                // Fails when the span has no layout info, and the cast below also requires a
                // WrappedLayoutItem.
                Intrinsics.checkNotNull(layoutOf);
                SpanRecord spanRecord = ((app.text2.WrappedLayoutItem) layoutOf).delegate;
                int start = spanRecord.start;
                int end = spanRecord.end;
                // Example: a span at 2..9 with count 3 and limit 8 gives true. A span at 4..9
                // gives false because it starts after 3.
                if (start <= this.count && end >= this.limit) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
        return Unit.INSTANCE;
    }
}
