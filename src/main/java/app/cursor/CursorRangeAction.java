/*
 * Deletes the range given by two numeric arguments from the wrapped editor, with the id choosing
 * the variant.
 */
package app.cursor;

import app.text2.EditableSpannable;

public final class CursorRangeAction implements L6.e_2 {
    public final int id;
    public final EditableSpannable editor;

    public CursorRangeAction(EditableSpannable editableSpannable, int i) {
        this.id = i;
        this.editor = editableSpannable;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        switch (this.id) {
            case 0:
                // Id 0 deletes only a non-empty forward range, so equal or reversed bounds leave
                // the text untouched. Other ids delete unconditionally.
                if (intValue < intValue2) {
                    this.editor.delete(intValue, intValue2);
                }
                return x6.n_2.a;
            case 1:
                this.editor.delete(intValue, intValue2);
                return x6.n_2.a;
            default:
                this.editor.delete(intValue, intValue2);
                return x6.n_2.a;
        }
    }
}
