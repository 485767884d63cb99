/*
 * Holds two deferred bodies chosen by caseId. Case 0 puts new composing text into an input
 * connection's editable. It finds the range to replace, brackets it with markers, runs
 * ReplaceTextLambda as a user action, makes the result the new composing range, moves the cursor
 * by offset and informs the input method. The other case is a regex search from offset that
 * returns the match or null.
 */
package editor;

import java.util.regex.Matcher;

import app.math.ConstraintUtils;
import app.cursor.TextEditorUtils;
import app.measure.SpanUtilsKt;
import app.richtext.SingletonSpan;
import app.text2.Affinity;
import app.text2.EditableSpannable;
import app.text2.EditableText;
import app.text2.TextIndex;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import M6.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.text.Regex;

public final class SpanSelectionLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final int offset;
    public final int caseId;

/**
 * first, second and offset are untyped slots. For case 0 they hold the text, the connection and a
 * cursor shift; otherwise the regex, the input string and a start index.
 */
public SpanSelectionLambda(Object first, Object second, int offset, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.caseId) {
            case 0:
                CharSequence charSequence = (CharSequence) this.first;
                Intrinsics.f("<this>", charSequence);
                EditableText editableText = new EditableText(charSequence);
                EditorInputConnection editorInputConnection = (EditorInputConnection) this.second;
                int shift = this.offset;
                EditableSpannable editableSpannable = editorInputConnection.editable;
                int spanStart = editableSpannable.getSpanStart(SingletonSpan.INSTANCE);
                EditableSpannable editableSpannable2 = editorInputConnection.editable;
                // Without a composing span, start falls back to the selection start and end falls
                // back to the selection end. Both default to 0 when there is no selection.
                if (spanStart == -1) {
                    TextIndex selectionStart = TextEditorUtils.getSelectionStart(editableSpannable2);
                    if (selectionStart != null) {
                        spanStart = TextIndex.absoluteIndex(selectionStart.index);
                    } else {
                        spanStart = 0;
                    }
                }
                int spanEnd = editableSpannable2.getSpanEnd(SingletonSpan.INSTANCE);
                if (spanEnd == -1) {
                    TextIndex selectionEnd = TextEditorUtils.getSelectionEnd(editableSpannable2);
                    if (selectionEnd != null) {
                        spanEnd = TextIndex.absoluteIndex(selectionEnd.index);
                    } else {
                        spanEnd = 0;
                    }
                }
                // Temporary markers follow the replaced range through the edit.
                MarkerSpan markerSpan = new MarkerSpan();
                MarkerSpan markerSpan2 = new MarkerSpan();
                // Flags 65 are passed here, while the composing span set later uses 0.
                editableSpannable2.setSpan(markerSpan, spanStart, spanStart, 65);
                editableText.setSpan(markerSpan2, editableText.store.length(), editableText.store.length(), 65);
                // ReplaceTextLambda takes end before start, matching its constructor.
                SpanUtilsKt.runAsUserAction(editableSpannable2, new ReplaceTextLambda(editableText, spanEnd, spanStart, editorInputConnection));
                int spanStart2 = editableSpannable2.getSpanStart(markerSpan);
                int spanEnd2 = editableSpannable2.getSpanEnd(markerSpan2);
                editableSpannable2.removeSpan(markerSpan);
                editableSpannable2.removeSpan(markerSpan2);
                // The new composing range covers exactly the inserted text, read from the markers
                // rather than computed from lengths.
                editableSpannable2.setSpan(SingletonSpan.INSTANCE, spanStart2, spanEnd2, 0);
                // A shift of 0 or less counts from the new start, and a positive shift from the
                // new end. For a range 3..7, shift 1 gives 7, shift 0 gives 3 and shift -2 gives
                // 1. The result is then clamped into 0..length.
                int clampIndex = ConstraintUtils.clampIndex(shift <= 0 ? spanStart2 + shift : spanEnd2 - 1 + shift, new IntProgression(0, editableSpannable2.state.length(), 1));
                TextEditorUtils.setCursor(editableSpannable2, TextIndex.applyAffinity(clampIndex, Affinity.DOWNSTREAM));
                // Inside a batch edit the input method is not told yet; the pending flag lets the
                // update be sent later.
                if (editorInputConnection.batchEditCount == 0) {
                    editorInputConnection.inputMethodManager.updateSelection(editorInputConnection.view, clampIndex, clampIndex, spanStart2, spanEnd2);
                } else {
                    editorInputConnection.selectionChangedPending = true;
                }
                return Unit.INSTANCE;
            default:
                Regex regex = (Regex) this.first;
                regex.getClass();
                String str = (String) this.second;
                Intrinsics.f("input", str);
                Matcher matcher = regex.toPattern().matcher(str);
                Intrinsics.e("matcher(...)", matcher);
                // Matcher.find checks for a match at or after offset and throws if offset is
                // outside the input. Only after a hit is Kotlin's find called to build the result.
                if (matcher.find(this.offset)) {
                    result = regex.find(str, this.offset);
                }
                return result;
        }
    }
}
