package app.richtext;

import app.text2.EditableSpanned;

/**
 * A span bound to one text and a value type; BidiSpan attaches one for Void over the whole text beside its tree
 * span (written from that caller: no file holds it).
 */
public final class TypeBoundSpan extends AbstractSpan {
    public final EditableSpanned text;
    public final Class type;

    public TypeBoundSpan(EditableSpanned text, Class type) {
        this.text = text;
        this.type = type;
    }
}
