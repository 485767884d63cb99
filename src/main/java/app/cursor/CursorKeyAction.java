/*
 * Translates one key press into edits of an EditableSpanned. Arrow keys without Ctrl move every
 * Cursor2 span, or extend it when Shift is held, and Home and End send each cursor to its line's
 * start or end. Backspace and Delete run a CursorCommand batch, and Ctrl with C, X, V or A goes to
 * the TextEditorUtils clipboard and select-all helpers. CursorSpan3.handleKeyEvent builds one
 * instance per event and runs it through SpanUtilsKt.runAsUserAction, which calls l; the Boolean
 * that l returns tells the caller whether the key was consumed. A key that no branch handles falls
 * back to inserting the event's character.
 */
package app.cursor;

import app.text2.Affinity;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.KeyCode;
import app.text2.KeyEvent2;
import app.text2.TextIndex;
import app.text2.TextLinesKt;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds one key press: the key, whether Ctrl and Shift were held, the text to act on, and the raw
 * event, which is read only for its character.
 */
public final class CursorKeyAction implements L6.c_2 {
    public final KeyCode direction;
    public final boolean ctrl;
    public final boolean shift;
    public final EditableSpanned text;
    public final KeyEvent2 event;

    public CursorKeyAction(KeyCode direction, boolean ctrl, boolean shift, EditableSpanned text, KeyEvent2 event) {
        this.direction = direction;
        this.ctrl = ctrl;
        this.shift = shift;
        this.text = text;
        this.event = event;
    }

    // Moves every cursor one step; without any cursor, one is placed at the start of the text.
    private static void moveAllCursors(EditableSpanned editableSpanned, MoveDirection moveDirection) {
        // The no-cursor branch only places a caret and does not move it, so the first arrow press
        // on a text without cursors leaves the caret at 0 whatever the direction.
        Collection collection = (Collection) T6.k_2.Q(editableSpanned.getSpans(Cursor2.class));
        if (collection.isEmpty()) {
            TextEditorUtils.setCursor(editableSpanned, TextIndex.applyAffinity(0, Affinity.DOWNSTREAM));
        } else {
            for (Cursor2 cursorController : (Collection<Cursor2>) collection) {
                cursorController.moveCursor(moveDirection);
            }
        }
    }

    // Extends the selection of every cursor one step; without any cursor, one is placed at the start of the text.
    private static void selectAllCursors(EditableSpanned editableSpanned, MoveDirection moveDirection) {
        // As in moveAllCursors, the first Shift+arrow on a text without cursors only creates a
        // collapsed caret at 0; a selection is extended only from the next press on.
        Collection collection = (Collection) T6.k_2.Q(editableSpanned.getSpans(Cursor2.class));
        if (collection.isEmpty()) {
            TextEditorUtils.setCursor(editableSpanned, TextIndex.applyAffinity(0, Affinity.DOWNSTREAM));
        } else {
            for (Cursor2 cursorController : (Collection<Cursor2>) collection) {
                cursorController.extendSelection(moveDirection);
            }
        }
    }

    /**
     * runAsUserAction calls this with the text, but the argument only passes through M6.k_2.f and
     * all work uses the fields captured at construction. z records whether a branch consumed the
     * key, and it becomes the returned Boolean unless the character fallback at the end changes
     * it.
     */
    @Override
    public final Object l(Object obj) {
        M6.k_2.f("$this$userRun", (EditableSpanned) obj);
        KeyCode keyCode = KeyCode.DOWN;
        MoveDirection moveDirection = MoveDirection.DOWN;
        MoveDirection moveDirection2 = MoveDirection.UP;
        MoveDirection moveDirection3 = MoveDirection.LEFT;
        MoveDirection moveDirection4 = MoveDirection.RIGHT;
        Affinity affinity = Affinity.DOWNSTREAM;
        boolean z = false;
        KeyCode keyCode2 = this.direction;
        boolean z2 = this.ctrl;
        boolean z3 = this.shift;
        EditableSpanned editableSpanned = this.text;
        // Arrows are handled only when Ctrl is up. Ctrl+arrow matches no branch, and because Ctrl
        // also blocks the character fallback, l returns false for it.
        if (keyCode2 == keyCode && !z2) {
            z = true;
            if (z3) {
                selectAllCursors(editableSpanned, moveDirection);
            } else {
                moveAllCursors(editableSpanned, moveDirection);
            }
        } else if (keyCode2 == KeyCode.UP && !z2) {
            z = true;
            if (z3) {
                selectAllCursors(editableSpanned, moveDirection2);
            } else {
                moveAllCursors(editableSpanned, moveDirection2);
            }
        } else if (keyCode2 == KeyCode.LEFT && !z2) {
            z = true;
            if (z3) {
                selectAllCursors(editableSpanned, moveDirection3);
            } else {
                moveAllCursors(editableSpanned, moveDirection3);
            }
        } else if (keyCode2 == KeyCode.RIGHT && !z2) {
            z = true;
            if (z3) {
                selectAllCursors(editableSpanned, moveDirection4);
            } else {
                moveAllCursors(editableSpanned, moveDirection4);
            }
        } else if (keyCode2 == KeyCode.HOME) {
            z = true;
            Iterator it = editableSpanned.getSpans(Cursor2.class).iterator();
            while (it.hasNext()) {
                Cursor2 cursorController = (Cursor2) it.next();
                CursorAnchor cursorEdge = cursorController.anchorEdge;
                int a2;
                int intValue;
                // anchorEdge decides which end of the selection follows the key. With null or
                // ordinal 0, the start moves and the end stays fixed; with ordinal 1, the end
                // moves and the start stays. a2 is the moving end and intValue the fixed one.
                if (cursorEdge == null || cursorEdge.ordinal() == 0) {
                    a2 = cursorController.startOffset();
                    intValue = cursorController.endOffset();
                } else if (cursorEdge.ordinal() == 1) {
                    intValue = cursorController.startOffset();
                    a2 = cursorController.endOffset();
                } else {
                    throw new E5.m_2();
                }
                // The new position is the start of the line that holds the moving end, tagged with
                // UPSTREAM affinity.
                int c = TextLinesKt.getLineStart(TextIndex.absoluteIndex(a2), editableSpanned);
                Affinity affinity2 = Affinity.UPSTREAM;
                int applyAffinity = TextIndex.applyAffinity(c, affinity2);
                // With Shift, the new position and the fixed end are compared by absolute index so
                // that updateSelectionRange gets the smaller one first. Example: selection 10..20
                // with a null anchor edge moves the start, 10; if that line starts at 4, then 4 >
                // 20 is false and the range becomes 4..20. Without Shift, both ends become 4.
                if (z3) {
                    if (TextIndex.absoluteIndex(applyAffinity) > TextIndex.absoluteIndex(intValue)) {
                        cursorController.updateSelectionRange(intValue, applyAffinity, true);
                    } else {
                        cursorController.updateSelectionRange(applyAffinity, intValue, true);
                    }
                } else {
                    cursorController.updateSelectionRange(applyAffinity, applyAffinity, true);
                }
            }
        } else if (keyCode2 == KeyCode.END) {
            z = true;
            Iterator it2 = editableSpanned.getSpans(Cursor2.class).iterator();
            while (it2.hasNext()) {
                Cursor2 cursorController2 = (Cursor2) it2.next();
                CursorAnchor cursorEdge2 = cursorController2.anchorEdge;
                int a2;
                int intValue2;
                if (cursorEdge2 == null || cursorEdge2.ordinal() == 0) {
                    a2 = cursorController2.startOffset();
                    intValue2 = cursorController2.endOffset();
                } else if (cursorEdge2.ordinal() == 1) {
                    intValue2 = cursorController2.startOffset();
                    a2 = cursorController2.endOffset();
                } else {
                    throw new E5.m_2();
                }
                // End mirrors Home, but it uses getLineEnd of the moving end and DOWNSTREAM
                // affinity.
                int applyAffinity2 = TextIndex.applyAffinity(TextLinesKt.getLineEnd(TextIndex.absoluteIndex(a2), editableSpanned), affinity);
                // Example: selection 10..20 whose anchor edge has ordinal 1 moves the end, 20; if
                // that line ends at 35, then 35 > 10 and the range becomes 10..35. Without Shift,
                // the caret collapses at 35.
                if (z3) {
                    if (TextIndex.absoluteIndex(applyAffinity2) > TextIndex.absoluteIndex(intValue2)) {
                        cursorController2.updateSelectionRange(intValue2, applyAffinity2, true);
                    } else {
                        cursorController2.updateSelectionRange(applyAffinity2, intValue2, true);
                    }
                } else {
                    cursorController2.updateSelectionRange(applyAffinity2, applyAffinity2, true);
                }
            }
        } else if (keyCode2 == KeyCode.BACKSPACE) {
            // Backspace and Delete act only on an EditableSpannable. On any other EditableSpanned,
            // z stays false and the fallback below skips as well, so the key is reported as
            // unhandled. The two keys differ only in the int given to CursorCommand, 0 for
            // Backspace and 1 for Delete, and the command runs inside runBatch.
            if (editableSpanned instanceof EditableSpannable) {
                z = true;
                EditableSpannable editableSpannable = (EditableSpannable) editableSpanned;
                M6.k_2.f("<this>", editableSpannable);
                editableSpannable.runBatch(new CursorCommand(editableSpannable, 0));
            }
        } else if (keyCode2 == KeyCode.DELETE) {
            if (editableSpanned instanceof EditableSpannable) {
                z = true;
                EditableSpannable editableSpannable2 = (EditableSpannable) editableSpanned;
                M6.k_2.f("<this>", editableSpannable2);
                editableSpannable2.runBatch(new CursorCommand(editableSpannable2, 1));
            }
        } else if (keyCode2 == KeyCode.C && z2) {
            z = true;
            TextEditorUtils.copySelectionToClipboard(editableSpanned);
        } else if (keyCode2 == KeyCode.X && z2) {
            if (editableSpanned instanceof EditableSpannable) {
                z = true;
                TextEditorUtils.copySpannableToClipboard((EditableSpannable) editableSpanned);
            }
        } else if (keyCode2 == KeyCode.V && z2) {
            if (editableSpanned instanceof EditableSpannable) {
                z = true;
                TextEditorUtils.pasteFromClipboard((EditableSpannable) editableSpanned);
            }
        } else if (keyCode2 == KeyCode.A && z2) {
            z = true;
            TextEditorUtils.selectAll(editableSpanned);
        }
        boolean z4 = z;
        // Unhandled keys without Ctrl insert their character.
        if (!z && !z2 && (editableSpanned instanceof EditableSpannable)) {
            // An event whose character is null leaves z4 false, so the unhandled key is reported
            // as not consumed.
            Character ch = this.event.character;
            String ch2 = ch != null ? ch.toString() : null;
            if (ch2 != null) {
                TextEditorUtils.insertText((EditableSpannable) editableSpanned, ch2);
                z4 = true;
            } else {
                z4 = z;
            }
        }
        return Boolean.valueOf(z4);
    }
}
