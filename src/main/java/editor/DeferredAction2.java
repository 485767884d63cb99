/*
 * A deferred task on a cursor drawer and its text. Kind 0 opens the drawer's popup menu only while
 * the text has an active selection. Any other kind detaches the drawer from the text by removing
 * it as a span.
 */
package editor;

import kotlin.jvm.functions.Function0;

import app.cursor.TextEditorUtils;
import app.text2.EditableSpanned;

import kotlin.Unit;

public final class DeferredAction2 implements Function0<Unit> {
    public final int kind;
    public final EditableSpanned text;
    public final CursorDrawer drawer;

    public DeferredAction2(int i, CursorDrawer cursorController, EditableSpanned editableSpanned) {
        this.kind = i;
        this.text = editableSpanned;
        this.drawer = cursorController;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                if (TextEditorUtils.hasActiveSelection(this.text)) {
                    this.drawer.showPopupMenu();
                }
                return Unit.INSTANCE;
            default:
                this.text.removeSpan(this.drawer);
                return Unit.INSTANCE;
        }
    }
}
