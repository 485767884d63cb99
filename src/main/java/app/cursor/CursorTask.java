/*
 * A deferred action, run through invoke, that manages cursor drawing spans on a text. Kind 0
 * removes each drawer from the manager whose cursor is the given span. Kind 1 asks every
 * registered factory for a drawer for the given cursor and sets them all over the whole text. Any
 * other kind treats the span as a factory and sets one new drawer for each Cursor2 span found on
 * the text.
 */
package app.cursor;

import app.richtext.AbstractSpan;
import app.text2.EditableSpanned;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class CursorTask implements Function0 {
    public final int action;
    public final CursorSpan3 manager;
    public final AbstractSpan span;
    public final EditableSpanned text;
    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    S6.e_2 property = CursorSpan3.properties[2];
                    for (CursorSpan2 it : (CursorSpan2[]) manager.drawers.getSecondValue(manager, property)) {
                        if (it.getCursor() == this.span) {
                            text.removeSpan(it);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                this.manager.getClass();
                S6.e_2 property = CursorSpan3.properties[1];
                CursorSpanFactory[] factories = (CursorSpanFactory[]) manager.factories.getFirstValue(manager, property);
                final ArrayList<CursorSpan2> arrayList = new ArrayList<>(factories.length);
                for (CursorSpanFactory it : factories) {
                    // The cast throws ClassCastException when a kind-1 task holds a span that is
                    // not a Cursor2.
                    Cursor2 cursor2 = (Cursor2) span;
                    arrayList.add(it.createSpan(manager.context, text, cursor2));
                }

                // All drawers are created before any is set on the text.
                for (CursorSpan2 it : arrayList) {
                    text.setSpanOverAll( it, 0);
                }
                return Unit.INSTANCE;
            default:
                for (Cursor2 it : (List<Cursor2>) T6.k_2.Q(text.getSpans(Cursor2.class))) {
                    text.setSpanOverAll(((CursorSpanFactory) this.span).createSpan( this.manager.context, text,  it), 0);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the argument order selects the kind: (manager, span, text) is 0, (manager, text, span)
     * is 1, and (text, span, manager) is 2, so swapping two arguments picks a different action.
     */
    public CursorTask(final CursorSpan3 manager, final AbstractSpan span, final EditableSpanned text) {
        this.action = 0;
        this.manager = manager;
        this.span = span;
        this.text = text;
    }

    public CursorTask(final CursorSpan3 manager, final EditableSpanned text, final AbstractSpan span) {
        this.action = 1;
        this.manager = manager;
        this.text = text;
        this.span = span;
    }

    public CursorTask(final EditableSpanned text, final AbstractSpan span, final CursorSpan3 manager) {
        this.action = 2;
        this.text = text;
        this.span = span;
        this.manager = manager;
    }
}
