/*
 * Replaces the range start..end of the connection's editable with a replacement text. It edits
 * only from the first differing character and returns the editable.
 */
package editor;

import app.text2.EditableSpannable;
import app.text2.EditableText;
import kotlin.jvm.functions.Function1;
import M6.Intrinsics;

public final class ReplaceTextLambda implements Function1 {
    public final int end;
    public final EditorInputConnection editor;
    public final EditableText replacement;
    public final int start;

/**
 * The argument order puts end before start.
 */
public ReplaceTextLambda(EditableText replacement, int end, int start, EditorInputConnection editor) {
        this.replacement = replacement;
        this.end = end;
        this.start = start;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        EditableSpannable editableSpannable = (EditableSpannable) obj;
        Intrinsics.f("$this$userRun", editableSpannable);
        EditableText editableText = this.replacement;
        // Only positions present in both the old range and the replacement are compared.
        int min = Math.min(editableText.store.length(), this.end - this.start);
        // Skip the prefix that already matches the current text.
        int i = 0;
        while (true) {
            if (i >= min) {
                break;
            }
            EditorInputConnection editorInputConnection2 = this.editor;
            if (editorInputConnection2.editable.state.charAt(this.start + i) != editableText.store.charAt(i)) {
                break;
            }
            i++;
        }
        int length = editableText.store.length();
        EditorInputConnection editorInputConnection3 = this.editor;
        EditableSpannable editableSpannable2 = editorInputConnection3.editable;
        int replaceEnd = this.end;
        int replaceStart = this.start + i;
        // Take old text "hello" at 0..5. With replacement "help", i stops at 3 and 3..5 is
        // replaced by "p". With "hel", i equals the length, so 3..5 is replaced by empty text.
        // With "hello", replaceStart is 5 and a zero-length replace at 5 is issued.
        if (i != length) {
            editableSpannable2.replace(replaceStart, replaceEnd, editableText.subSequence(i, editableText.store.length()));
        } else if (replaceStart < replaceEnd) {
            editableSpannable2.replace(replaceStart, replaceEnd, editableText.subSequence(editableText.store.length(), editableText.store.length()));
        } else {
            // Reached when nothing is left to delete, including when end is below start; the empty
            // insertion goes at end.
            editableSpannable2.replace(replaceEnd, replaceEnd, editableText.subSequence(editableText.store.length(), editableText.store.length()));
        }
        return editorInputConnection3.editable;
    }
}
