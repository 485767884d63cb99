/*
 * Records a non-empty list of span changes on one text and can build their inverse. reverse first
 * runs the text's modifyText with a dispatch over this action. It then returns a new SpanAction
 * whose changes run in the opposite order, with each change's old and new values exchanged.
 */
package app.richtext;

import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;
import app.text2.EditableSpanned;
import editor.DispatchLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SpanAction extends Action {
    public final EditableSpanned text;
    public final List changes;

    public SpanAction(EditableSpanned editableSpanned, List<SpanChange> list) {
        this.text = editableSpanned;
        this.changes = list;
        // The check runs after the fields are set. An empty list throws, so every SpanAction holds
        // at least one change, including the one reverse builds.
        if (((Collection) list).isEmpty()) {
            throw new IllegalArgumentException("The changes can't be empty");
        }
    }

    @Override
    public final EditableSpanned getText() {
        return this.text;
    }

    @Override
    public final SpanAction reverse() {
        this.text.modifyText(new DispatchLambda(5, this));
        List<SpanChange> list = this.changes;
        Collection collection = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        Iterator<SpanChange> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SpanChange next = it.next();
            // The arguments give the new start, end and flags first and the old ones after them,
            // which turns each change around.
            collection.add(new SpanChange(next.span, next.newStart, next.newEnd, next.newFlags, next.oldStart, next.oldEnd, next.oldFlags));
        }
        // The list is reversed so the last change is undone first: for changes A, B, C the result
        // holds C', B', A'.
        return new SpanAction(this.text, CollectionUtils.reversed((List) collection));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanAction)) {
            return false;
        }
        if (!Objects.equals(this.text, ((SpanAction) obj).text)) {
            return false;
        }
        if (!Objects.equals(this.changes, ((SpanAction) obj).changes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.changes.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SpanAction(text=" + this.text + ", changes=" + this.changes + ")";
    }
}
