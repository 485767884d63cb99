/*
 * Lazily finds or creates the SpanCacher on a text that tracks one span type, and returns that
 * cacher's cached array. Kind 0 tracks CursorSpanFactory, and any other kind tracks SpanMarker.
 * The cacher is stored in holder.f, so only the first getFirstValue call searches the text's
 * SpanCacher spans and later calls reuse it. CursorSpan3 creates one with kind 0 for its factories
 * property.
 */
package app.cursor;

import app.richtext.SpanCacher;
import app.richtext.SpanMarker;
import app.text2.EditableSpanned;

import java.util.Iterator;

public final class FirstHandleDelegate {
    /**
     * Selects the tracked span type: 0 for CursorSpanFactory, any other value for SpanMarker.
     */
    public final int kind;
    /**
     * Its f field keeps the found or created SpanCacher across calls; while it is null, the next
     * call searches again.
     */
    public final M6.x_2 holder;
    public final EditableSpanned text;

    public FirstHandleDelegate(M6.x_2 objectRef, EditableSpanned editableSpanned, int i) {
        this.kind = i;
        this.holder = objectRef;
        this.text = editableSpanned;
    }

    /**
     * The obj argument is reused as the loop variable, so its incoming value is discarded;
     * property is passed only to M6.k_2.f.
     */
    public final Object getFirstValue(Object obj, S6.e_2 property) {
        switch (this.kind) {
            case 0:
                M6.k_2.f("<unused var>", property);
                M6.x_2 objectRef = this.holder;
                if (objectRef.f == null) {
                    EditableSpanned editableSpanned = this.text;
                    if (editableSpanned instanceof EditableSpanned) {
                        // Takes the first SpanCacher whose spanType matches according to M6.k_2.a.
                        // If none matches, obj ends as null, and a new cacher is created and set
                        // over the whole text, so that later lookups on the same text find it.
                        Iterator it = editableSpanned.getSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            } else {
                                obj = it.next();
                                if (M6.k_2.a(((SpanCacher) obj).spanType, CursorSpanFactory.class)) {
                                    break;
                                }
                            }
                        }
                        objectRef.f = (SpanCacher) obj;
                        if (objectRef.f == null) {
                            SpanCacher spanCacher = new SpanCacher(editableSpanned, CursorSpanFactory.class);
                            objectRef.f = spanCacher;
                            editableSpanned.setSpanOverAll(spanCacher, 0);
                        }
                    } else {
                        objectRef.f = new SpanCacher(editableSpanned, CursorSpanFactory.class);
                    }
                }
                Object cachedArray = objectRef.f;
                M6.k_2.c(cachedArray);
                // Callers receive getCachedArray's result on every call, never the cacher itself.
                return ((SpanCacher) ((SpanCacher) cachedArray)).getCachedArray();
            default:
                M6.k_2.f("<unused var>", property);
                M6.x_2 objectRef2 = this.holder;
                if (objectRef2.f == null) {
                    EditableSpanned editableSpanned2 = this.text;
                    if (editableSpanned2 instanceof EditableSpanned) {
                        Iterator it2 = editableSpanned2.getSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            } else {
                                Object next = it2.next();
                                if (M6.k_2.a(((SpanCacher) next).spanType, SpanMarker.class)) {
                                    obj = next;
                                    break;
                                }
                            }
                        }
                        objectRef2.f = (SpanCacher) obj;
                        if (objectRef2.f == null) {
                            SpanCacher spanCacher2 = new SpanCacher(editableSpanned2, SpanMarker.class);
                            objectRef2.f = spanCacher2;
                            // Unlike kind 0, a new SpanMarker cacher is attached through r2.a_2.j
                            // rather than setSpanOverAll.
                            r2.a_2.j(editableSpanned2, spanCacher2);
                        }
                    } else {
                        objectRef2.f = new SpanCacher(editableSpanned2, SpanMarker.class);
                    }
                }
                Object cachedArray2 = objectRef2.f;
                M6.k_2.c(cachedArray2);
                return ((SpanCacher) ((SpanCacher) cachedArray2)).getCachedArray();
        }
    }
}
