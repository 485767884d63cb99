/*
 * Performs the same lazy lookup as FirstHandleDelegate for other span types. Kind 0 finds or
 * creates the SpanCacher that tracks CursorSpan2 and returns its cached array. Any other kind
 * finds or creates the one that tracks SpanFilter and returns its getRecords result instead. The
 * first getSecondValue call stores the cacher in holder.f, and later calls skip the search.
 * CursorSpan3 uses kind 0 for its drawers property, which visitEnd reads on every frame that is
 * not skipped.
 */
package app.cursor;

import app.richtext.SpanCacher;
import app.richtext.SpanFilter;
import app.text2.EditableSpanned;

import java.util.Iterator;

public final class SecondHandleDelegate {
    /**
     * Selects the tracked span type: 0 for CursorSpan2, any other value for SpanFilter.
     */
    public final int kind;
    /**
     * Its f field keeps the found or created SpanCacher, so the text is searched only until one is
     * stored.
     */
    public final M6.x_2 holder;
    public final EditableSpanned text;

    public SecondHandleDelegate(M6.x_2 objectRef, EditableSpanned editableSpanned, int i) {
        this.kind = i;
        this.holder = objectRef;
        this.text = editableSpanned;
    }

    /**
     * The obj argument serves only as the loop variable, so its incoming value is lost; property
     * is passed only to M6.k_2.f.
     */
    public final Object getSecondValue(Object obj, S6.e_2 property) {
        switch (this.kind) {
            case 0:
                M6.k_2.f("<unused var>", property);
                M6.x_2 objectRef = this.holder;
                if (objectRef.f == null) {
                    EditableSpanned editableSpanned = this.text;
                    if (editableSpanned instanceof EditableSpanned) {
                        // Takes the first SpanCacher whose spanType is CursorSpan2; when the loop
                        // ends without a match, obj is null and a new cacher is created.
                        Iterator it = editableSpanned.getSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            } else {
                                obj = it.next();
                                if (M6.k_2.a(((SpanCacher) obj).spanType, CursorSpan2.class)) {
                                    break;
                                }
                            }
                        }
                        objectRef.f = (SpanCacher) obj;
                        if (objectRef.f == null) {
                            SpanCacher spanCacher = new SpanCacher(editableSpanned, CursorSpan2.class);
                            objectRef.f = spanCacher;
                            // The new cacher is set over the whole text so that later lookups, and
                            // other delegates searching the same text, find it instead of creating
                            // a second one.
                            editableSpanned.setSpanOverAll(spanCacher, 0);
                        }
                    } else {
                        objectRef.f = new SpanCacher(editableSpanned, CursorSpan2.class);
                    }
                }
                Object obj2 = objectRef.f;
                M6.k_2.c(obj2);
                return ((SpanCacher) ((SpanCacher) obj2)).getCachedArray();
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
                                obj = it2.next();
                                if (M6.k_2.a(((SpanCacher) obj).spanType, SpanFilter.class)) {
                                    break;
                                }
                            }
                        }
                        objectRef2.f = (SpanCacher) obj;
                        if (objectRef2.f == null) {
                            SpanCacher spanCacher2 = new SpanCacher(editableSpanned2, SpanFilter.class);
                            objectRef2.f = spanCacher2;
                            editableSpanned2.setSpanOverAll(spanCacher2, 0);
                        }
                    } else {
                        objectRef2.f = new SpanCacher(editableSpanned2, SpanFilter.class);
                    }
                }
                Object obj3 = objectRef2.f;
                M6.k_2.c(obj3);
                // The SpanFilter branch returns getRecords, a different accessor from the
                // getCachedArray used by the CursorSpan2 branch.
                return ((SpanCacher) ((SpanCacher) obj3)).getRecords();
        }
    }
}
