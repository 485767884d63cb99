package editor;

import M6.Intrinsics;

import app.cursor.TextEditorUtils;
import app.text2.EditableSpannable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input connection's editor action, run as a user action: kind 0 breaks the line at the
 * cursors. (MultiCaseLambda's case 0; that R8 group stays out of the build with its other cases.)
 */
public final class EditorActionLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public EditorActionLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o1) {
        Intrinsics.f("$this$userRun", (EditableSpannable) o1);
        TextEditorUtils.insertAtCursor(((EditorInputConnection) this.captured).editable, "\n");
        return Unit.INSTANCE;
    }
}
