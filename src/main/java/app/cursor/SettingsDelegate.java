/*
 * Lazily resolves a SpanCacher for one text and returns a cached view from it, with kind choosing
 * the span type: 0 for CursorSettingsSpan, 1 for ArraySpan, anything else for KeyHandler. Each
 * branch first looks for a cacher of its type already attached to the text. When none exists, it
 * creates one and attaches it over the whole text, then keeps the result in holder.f so later
 * calls skip the search. Because the new cacher is attached to the text, another delegate on the
 * same text can find and reuse it.
 */
package app.cursor;

import app.richtext.AbstractSpan;
import app.richtext.ArraySpan;
import app.richtext.KeyHandler;
import app.richtext.SpanCacher;

import app.text2.EditableSpanned;

import java.util.Iterator;

public final class SettingsDelegate {
    public final int kind;
    public final M6.x_2 holder;
    public final EditableSpanned text;

    public SettingsDelegate(M6.x_2 holder, EditableSpanned editableSpanned, int i) {
        this.kind = i;
        this.holder = holder;
        this.text = editableSpanned;
    }

    /**
     * The property is passed only to M6.k_2.f; the result depends on kind and this text alone.
     */
    public final Object getValue(Object obj, S6.e_2 property) {
        Object found;
        switch (this.kind) {
            case 0:
                M6.k_2.f("<unused var>", property);
                M6.x_2 holder = this.holder;
                // The search runs only while holder.f is still null; once set, later calls return
                // straight from the stored cacher.
                if (holder.f == null) {
                    EditableSpanned editableSpanned = this.text;
                    // Since text is declared EditableSpanned, this test fails only for a null
                    // text, which gets a cacher that is never attached.
                    if (editableSpanned instanceof EditableSpanned) {
                        Iterator it = editableSpanned.getAllSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            // The first cacher whose spanType is CursorSettingsSpan is used, and
                            // any further matches are ignored.
                            if (M6.k_2.a(((SpanCacher) found).spanType, CursorSettingsSpan.class)) {
                                break;
                            }
                        }
                        holder.f = (SpanCacher) found;
                        // With no match, a fresh cacher is stored and attached over the whole
                        // text, so the next lookup on this text finds it.
                        if (((SpanCacher) found) == null) {
                            SpanCacher cacher = new SpanCacher(editableSpanned, CursorSettingsSpan.class);
                            holder.f = cacher;
                            editableSpanned.setSpanOverAll((AbstractSpan) cacher, 0);
                        }
                    } else {
                        holder.f = new SpanCacher(editableSpanned, CursorSettingsSpan.class);
                    }
                }
                Object value = holder.f;
                M6.k_2.c(value);
                // Kind 0 passes the cacher's cached spans through y6.n_2.J, while kinds 1 and 2
                // return the cacher's own array or records directly.
                return y6.n_2.J(((SpanCacher) value).getCachedSpans());
            case 1:
                M6.k_2.f("<unused var>", property);
                M6.x_2 holder2 = this.holder;
                if (holder2.f == null) {
                    EditableSpanned editableSpanned2 = this.text;
                    if (editableSpanned2 instanceof EditableSpanned) {
                        Iterator it2 = editableSpanned2.getAllSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it2.next();
                            // Same search and attach steps as kind 0, matching ArraySpan instead.
                            if (M6.k_2.a(((SpanCacher) found).spanType, ArraySpan.class)) {
                                break;
                            }
                        }
                        holder2.f = (SpanCacher) found;
                        if (((SpanCacher) found) == null) {
                            SpanCacher cacher2 = new SpanCacher(editableSpanned2, ArraySpan.class);
                            holder2.f = cacher2;
                            editableSpanned2.setSpanOverAll((AbstractSpan) cacher2, 0);
                        }
                    } else {
                        holder2.f = new SpanCacher(editableSpanned2, ArraySpan.class);
                    }
                }
                Object value2 = holder2.f;
                M6.k_2.c(value2);
                return ((SpanCacher) value2).getCachedArray();
            default:
                M6.k_2.f("<unused var>", property);
                M6.x_2 holder3 = this.holder;
                if (holder3.f == null) {
                    EditableSpanned editableSpanned3 = this.text;
                    if (editableSpanned3 instanceof EditableSpanned) {
                        Iterator it3 = editableSpanned3.getAllSpans(SpanCacher.class).iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it3.next();
                            // The default kind matches KeyHandler; any kind other than 0 or 1
                            // lands here.
                            if (M6.k_2.a(((SpanCacher) found).spanType, KeyHandler.class)) {
                                break;
                            }
                        }
                        holder3.f = (SpanCacher) found;
                        if (((SpanCacher) found) == null) {
                            SpanCacher cacher3 = new SpanCacher(editableSpanned3, KeyHandler.class);
                            holder3.f = cacher3;
                            editableSpanned3.setSpanOverAll((AbstractSpan) cacher3, 0);
                        }
                    } else {
                        holder3.f = new SpanCacher(editableSpanned3, KeyHandler.class);
                    }
                }
                Object value3 = holder3.f;
                M6.k_2.c(value3);
                return ((SpanCacher) value3).getCachedRecords();
        }
    }
}
