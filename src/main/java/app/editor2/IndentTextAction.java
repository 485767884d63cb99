package app.editor2;

import app.indent.IndentController;
import app.indent.IndentDeleteMode;
import app.text2.EditableSpannable;

public final class IndentTextAction extends E6.j_2 implements L6.e_2 {
    public final EditableSpannable $text;
    public final boolean keepLineIndent;
    public final boolean deleteWholeIndent;
    public final String value;

    public IndentTextAction(EditableSpannable text, String value, boolean keepLineIndent, boolean deleteWholeIndent, C6.d_2 completion) {
        super(2, completion);
        this.$text = text;
        this.value = value;
        this.keepLineIndent = keepLineIndent;
        this.deleteWholeIndent = deleteWholeIndent;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object scope) {
        return new IndentTextAction(this.$text, this.value, this.keepLineIndent, this.deleteWholeIndent, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        IndentTextAction action = (IndentTextAction) this.b((C6.d_2) completion, scope);
        x6.n_2 unit = x6.n_2.a;
        action.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        EditableSpannable text = this.$text;
        IndentController controller = (IndentController) text.getSpanAt(text.length(), IndentController.class);
        // Attach a controller to the whole text if none is there yet
        if (controller == null) {
            controller = new IndentController(text);
            text.setSpanOverAll(controller, 0);
        }

        String value = this.value;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            if (!I2.f.f0(ch)) {
                throw new IllegalArgumentException("the indent must be comprised of whitespaces");
            }
            if (ch == '\n' || ch == '\u000b') {
                throw new IllegalArgumentException("the indent can't contain line breaks");
            }
        }

        controller.setIndentUnit(value);
        controller.setKeepLineIndent(this.keepLineIndent);
        IndentDeleteMode mode;
        if (this.deleteWholeIndent) {
            mode = IndentDeleteMode.DELETE_WHOLE_INDENT;
        } else {
            mode = IndentDeleteMode.NORMAL;
        }

        controller.setIndentMode(mode);
        return x6.n_2.a;
    }
}
