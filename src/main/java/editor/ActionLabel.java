/*
 * Pairs an integer kind from 0 to 3 with one editor action. getLabel turns the kind into a
 * localized menu string, and applyAction runs the matching clipboard or selection helper from
 * TextEditorUtils on the given text. Both methods switch on the same kind, so a kind's label and
 * its action stay paired by number. Any kind outside 0 to 3 ends in an exception in either method.
 */
package editor;

import android.content.Context;

import M6.Intrinsics;

import app.cursor.TextEditorUtils;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextIndex;

public final class ActionLabel {
    public final int kind;

    public ActionLabel(int i) {
        this.kind = i;
    }

    /**
     * Looks up the string resource for the kind through the context, so the label follows the
     * device's resource configuration.
     */
    public final String getLabel(Context context) {
        switch (kind) {
            case 0:
                {
                    String string = context.getString(2131886129);
                    Intrinsics.e("getString(...)", string);
                    return string;
                }
            case 1:
                {
                    String string2 = context.getString(2131886134);
                    Intrinsics.e("getString(...)", string2);
                    return string2;
                }
            case 2:
                {
                    String string3 = context.getString(2131886193);
                    Intrinsics.e("getString(...)", string3);
                    return string3;
                }
            case 3:
                {
                    String string4 = context.getString(2131886212);
                    Intrinsics.e("getString(...)", string4);
                    return string4;
                }
            default:
                throw null;
        }
    }

    /**
     * Changes the text and clipboard in place through TextEditorUtils; nothing is returned, so a
     * caller sees the effect only there.
     */
    public final void applyAction(Context context, EditableSpanned editableSpanned) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.f("text", editableSpanned);
                    TextEditorUtils.copySelectionToClipboard(editableSpanned);
                    // After copying, the selection collapses to a cursor at its start. When no
                    // selection start is found, the text keeps whatever selection it had.
                    TextIndex selectionStart = TextEditorUtils.getSelectionStart(editableSpanned);
                    if (selectionStart != null) {
                        TextEditorUtils.setCursor(editableSpanned, selectionStart.index);
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.f("text", editableSpanned);
                    EditableSpannable editableSpannable = null;
                    // Kinds 1 and 2 act only on an EditableSpannable; any other EditableSpanned
                    // makes them return without touching the clipboard.
                    if (editableSpanned instanceof EditableSpannable) {
                        editableSpannable = (EditableSpannable) editableSpanned;
                    }
                    if (editableSpannable != null) {
                        TextEditorUtils.copySpannableToClipboard(editableSpannable);
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.f("text", editableSpanned);
                    EditableSpannable editableSpannable2 = null;
                    if (editableSpanned instanceof EditableSpannable) {
                        editableSpannable2 = (EditableSpannable) editableSpanned;
                    }
                    if (editableSpannable2 != null) {
                        TextEditorUtils.pasteFromClipboard(editableSpannable2);
                    }
                    return;
                }
            case 3:
                Intrinsics.f("text", editableSpanned);
                // Select-all works on any EditableSpanned, with no spannable check.
                TextEditorUtils.selectAll(editableSpanned);
                return;
            default:
                Intrinsics.f("text", editableSpanned);
                throw null;
        }
    }
}
