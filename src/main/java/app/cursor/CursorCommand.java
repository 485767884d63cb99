/*
 * Runs one of several no-argument editor commands on the wrapped EditableSpannable, chosen by the
 * id given at construction, when c() is called. Ids 0 and 1 step a collapsed cursor one position
 * left or right across a span, or call moveCursorOutOfSpan when it has a selection. Id 2 returns
 * the start of the AutoCompleteMarker span. Ids 3 to 6 move the last entry between the undo and
 * redo stacks. Ids 7 to 10 move every cursor in one direction, and 11, 12 and the default send
 * paired HOME, END or TAB key events to the text engine.
 */
package app.cursor;

import app.text.EditorContext;
import app.text.RenderingEngine;

import markdown.AutoCompleteMarker;

import app.richtext.UndoManager;

import app.text2.Affinity;
import app.text2.EditableSpannable;
import app.text2.KeyCode;
import app.text2.KeyEvent2;
import app.text2.TextIndex;
import app.text2.VerticalMotion;

import app.engine.TextEnginesKt;

import java.util.Collection;

/**
 * The id chosen at construction fixes the branch c() runs. Any id outside 0 to 12 falls to the TAB
 * branch.
 */
public final class CursorCommand implements L6.a_2 {
    public final int id;
    public final EditableSpannable editor;

    public CursorCommand(EditableSpannable editableSpannable, int i) {
        this.id = i;
        this.editor = editableSpannable;
    }

    @Override
    public final Object c() {
        EditableSpannable editableSpannable = this.editor;
        switch (this.id) {
            case 0:
                {
                    RenderingEngine engine = TextEnginesKt.getTextEngine(editableSpannable);
                    EditorContext editorContext;
                    // The command runs unless an engine with a context exists and that context is
                    // disposed. With no engine, or an engine without a context, it still proceeds.
                    if (engine == null || (editorContext = engine.context) == null || !editorContext.isDisposed()) {
                        // The cursor is the Cursor2 span found at the text's length. Without one,
                        // nothing moves.
                        Cursor2 cursor2 = (Cursor2) editableSpannable.getSpanAt(editableSpannable.length(), Cursor2.class);
                        if (cursor2 != null) {
                            if (!cursor2.hasSelection()) {
                                int absoluteIndex = TextIndex.absoluteIndex(cursor2.startOffset());
                                // The index must be above zero so the step never goes before the
                                // text start. At index 5 the call is moveCursorAcrossSpan with (4,
                                // 5).
                                if (absoluteIndex > 0) {
                                    TextEditorUtils.moveCursorAcrossSpan(cursor2, absoluteIndex - 1, absoluteIndex);
                                }
                            } else {
                                // With a selection the cursor is not stepped. moveCursorOutOfSpan
                                // is called instead, and the same holds in case 1.
                                TextEditorUtils.moveCursorOutOfSpan(cursor2);
                            }
                        }
                    }
                    return x6.n_2.a;
                }
            case 1:
                {
                    RenderingEngine engine = TextEnginesKt.getTextEngine(editableSpannable);
                    EditorContext editorContext;
                    if (engine == null || (editorContext = engine.context) == null || !editorContext.isDisposed()) {
                        Cursor2 cursor2 = (Cursor2) editableSpannable.getSpanAt(editableSpannable.length(), Cursor2.class);
                        if (cursor2 != null) {
                            if (!cursor2.hasSelection()) {
                                int startOffset = cursor2.startOffset();
                                // Stepping right is allowed only while the index is below the
                                // buffer length. At index 5 of a 10-character buffer the call gets
                                // (5, 6), and at index 10 nothing happens.
                                if (TextIndex.absoluteIndex(startOffset) < editableSpannable.buffer.length()) {
                                    int next = TextIndex.absoluteIndex(startOffset) + 1;
                                    TextEditorUtils.moveCursorAcrossSpan(cursor2, TextIndex.absoluteIndex(startOffset), next);
                                }
                            } else {
                                TextEditorUtils.moveCursorOutOfSpan(cursor2);
                            }
                        }
                    }
                    return x6.n_2.a;
                }
            case 2:
                {
                    AutoCompleteMarker autoCompleteMarker = AutoCompleteMarker.INSTANCE;
                    // Returns the start offset of the shared AutoCompleteMarker span, boxed as the
                    // Object result.
                    return editableSpannable.getSpanStart(autoCompleteMarker);
                }
            case 3:
                {
                    // Cases 3 and 5 are identical. Both fetch the UndoManager span found at the
                    // text's length and pass the undo stack first and the redo stack second to
                    // moveLastEntry.
                    Object spanAt = editableSpannable.getSpanAt(editableSpannable.length(), UndoManager.class);
                    M6.k_2.c(spanAt);
                    UndoManager undoManager = (UndoManager) spanAt;
                    undoManager.moveLastEntry(undoManager.undoStack, undoManager.redoStack);
                    return x6.n_2.a;
                }
            case 4:
                {
                    // Cases 4 and 6 mirror 3 and 5, passing the redo stack first and the undo
                    // stack second.
                    Object spanAt = editableSpannable.getSpanAt(editableSpannable.length(), UndoManager.class);
                    M6.k_2.c(spanAt);
                    UndoManager undoManager = (UndoManager) spanAt;
                    undoManager.moveLastEntry(undoManager.redoStack, undoManager.undoStack);
                    return x6.n_2.a;
                }
            case 5:
                {
                    Object spanAt = editableSpannable.getSpanAt(editableSpannable.length(), UndoManager.class);
                    M6.k_2.c(spanAt);
                    UndoManager undoManager = (UndoManager) spanAt;
                    undoManager.moveLastEntry(undoManager.undoStack, undoManager.redoStack);
                    return x6.n_2.a;
                }
            case 6:
                {
                    Object spanAt = editableSpannable.getSpanAt(editableSpannable.length(), UndoManager.class);
                    M6.k_2.c(spanAt);
                    UndoManager undoManager = (UndoManager) spanAt;
                    undoManager.moveLastEntry(undoManager.redoStack, undoManager.undoStack);
                    return x6.n_2.a;
                }
            case 7:
                {
                    // Cases 7 to 10 share one shape and differ only in direction: LEFT here, then
                    // RIGHT, UP and DOWN, applied to every Cursor2 span in turn.
                    Collection collection = (Collection) T6.k_2.Q(editableSpannable.getAllSpans(Cursor2.class));
                    // With no cursor at all, one cursor is placed at index 0 with downstream
                    // affinity, and nothing is moved.
                    if (collection.isEmpty()) {
                        TextEditorUtils.setCursor(editableSpannable, TextIndex.create(0, Affinity.DOWNSTREAM));
                    } else {
                        for (Cursor2 cursor2 : (Collection<Cursor2>) collection) {
                            cursor2.moveCursor(MoveDirection.LEFT);
                        }
                    }
                    return x6.n_2.a;
                }
            case 8:
                {
                    Collection collection = (Collection) T6.k_2.Q(editableSpannable.getAllSpans(Cursor2.class));
                    if (collection.isEmpty()) {
                        TextEditorUtils.setCursor(editableSpannable, TextIndex.create(0, Affinity.DOWNSTREAM));
                    } else {
                        for (Cursor2 cursor2 : (Collection<Cursor2>) collection) {
                            cursor2.moveCursor(MoveDirection.RIGHT);
                        }
                    }
                    return x6.n_2.a;
                }
            case 9:
                {
                    Collection collection = (Collection) T6.k_2.Q(editableSpannable.getAllSpans(Cursor2.class));
                    if (collection.isEmpty()) {
                        TextEditorUtils.setCursor(editableSpannable, TextIndex.create(0, Affinity.DOWNSTREAM));
                    } else {
                        for (Cursor2 cursor2 : (Collection<Cursor2>) collection) {
                            cursor2.moveCursor(MoveDirection.UP);
                        }
                    }
                    return x6.n_2.a;
                }
            case 10:
                {
                    Collection collection = (Collection) T6.k_2.Q(editableSpannable.getAllSpans(Cursor2.class));
                    if (collection.isEmpty()) {
                        TextEditorUtils.setCursor(editableSpannable, TextIndex.create(0, Affinity.DOWNSTREAM));
                    } else {
                        for (Cursor2 cursor2 : (Collection<Cursor2>) collection) {
                            cursor2.moveCursor(MoveDirection.DOWN);
                        }
                    }
                    return x6.n_2.a;
                }
            case 11:
                {
                    RenderingEngine textEngine = TextEnginesKt.getTextEngine(editableSpannable);
                    if (textEngine != null) {
                        // HOME is sent as two events, first with VerticalMotion.DOWN and then with
                        // UP. With no text engine, both are skipped.
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.HOME, null, VerticalMotion.DOWN, y6.v_2.f));
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.HOME, null, VerticalMotion.UP, y6.v_2.f));
                    }
                    return x6.n_2.a;
                }
            case 12:
                {
                    RenderingEngine textEngine = TextEnginesKt.getTextEngine(editableSpannable);
                    if (textEngine != null) {
                        // Same pairing as case 11, with END.
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.END, null, VerticalMotion.DOWN, y6.v_2.f));
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.END, null, VerticalMotion.UP, y6.v_2.f));
                    }
                    return x6.n_2.a;
                }
            default:
                {
                    // Any id other than 0 to 12 lands here and sends the same DOWN-then-UP pair
                    // with TAB.
                    RenderingEngine textEngine = TextEnginesKt.getTextEngine(editableSpannable);
                    if (textEngine != null) {
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.TAB, null, VerticalMotion.DOWN, y6.v_2.f));
                        textEngine.handleKeyEvent(new KeyEvent2(KeyCode.TAB, null, VerticalMotion.UP, y6.v_2.f));
                    }
                    return x6.n_2.a;
                }
        }
    }
}
