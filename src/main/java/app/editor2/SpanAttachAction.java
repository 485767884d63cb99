/*
 * Attaches an AutoCompletionEngine span over the whole text, or removes the attached one when
 * given null. It runs as a task in which g builds a copy through b and runs r on it.
 */
package app.editor2;

import markdown.AutoCompletionEngine;
import app.text2.EditableSpannable;

public final class SpanAttachAction extends E6.j_2 implements L6.e_2 {
    public final AutoCompletionEngine $span;
    public final EditableSpannable $text;

    public SpanAttachAction(AutoCompletionEngine span, EditableSpannable text, C6.d_2 completion) {
        super(2, completion);
        this.$span = span;
        this.$text = text;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object scope) {
        return new SpanAttachAction(this.$span, this.$text, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        // g always works on a new instance from b, which carries over the stored span and text
        // together with the given completion.
        SpanAttachAction action = (SpanAttachAction) this.b((C6.d_2) completion, scope);
        x6.n_2 unit = x6.n_2.a;
        action.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        EditableSpannable text = this.$text;
        AutoCompletionEngine span = this.$span;
        if (span != null) {
            text.setSpanOverAll(span, 0);
        } else {
            // No span given: detach the one currently attached, if any
            AutoCompletionEngine attached = (AutoCompletionEngine) text.getSpanAt(text.length(), AutoCompletionEngine.class);
            if (attached != null) {
                text.removeSpan(attached);
            }
        }

        return x6.n_2.a;
    }
}
