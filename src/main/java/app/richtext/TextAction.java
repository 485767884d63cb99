/*
 * Replaces a range of editable spanned text and can undo itself. reverse swaps the text in the
 * range for the stored replacement and keeps undoable spans at their recorded offsets. It also
 * reverses any attached span action. It returns a new TextAction that would put the old text back,
 * so undo and redo alternate by calling reverse on each result.
 */
package app.richtext;

import app.cursor.TextEditorUtils;
import app.hashing.HashUtils;
import app.iteration.LazySequence;
import app.sequences.SequenceUtils;
import app.spans.FilterPredicate;
import app.text2.Affinity;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextIndex;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TextAction extends Action {
    public final EditableSpannable text;
    public final int start;
    public final int end;
    public final String replacement;
    public final SpanAction undo;

    public TextAction(EditableSpannable editableSpannable, int i, int i2, String str, SpanAction spanAction) {
        this.text = editableSpannable;
        this.start = i;
        this.end = i2;
        this.replacement = str;
        this.undo = spanAction;
    }

    @Override
    public final EditableSpanned getText() {
        return this.text;
    }

    @Override
    public final Action reverse() {
        EditableSpannable editableSpannable = this.text;
        int i = this.start;
        // The current text of the range is read before anything changes, and it becomes the
        // replacement of the returned action.
        String editable = editableSpannable.state.substring(i, this.end);
        SpanAction spanAction = this.undo;
        if (spanAction != null) {
            // Spans named by the attached span changes are taken off before the text is replaced.
            Iterator it = spanAction.changes.iterator();
            while (it.hasNext()) {
                editableSpannable.removeSpan(((SpanChange) it.next()).span);
            }
        }
        kotlin.sequences.Sequence spans = editableSpannable.getSpansInRange(i, this.end, UndoableSpan.class);
        // Undoable spans in the range become StoredSpanData records and are copied into a list
        // first, so the removals below walk a fixed snapshot.
        Iterable iterable = (Iterable) SequenceUtils.toList(new LazySequence(spans, new FilterPredicate(7), 5));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            editableSpannable.removeSpan(((StoredSpanData) it2.next()).span);
        }
        List list = (List) iterable;
        // Those spans stay detached during the replace and are then set again with their stored
        // start, end and flags, so they come back at the recorded offsets.
        editableSpannable.replace(i, this.end, this.replacement);
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            StoredSpanData iVar = (StoredSpanData) it3.next();
            editableSpannable.setSpan(iVar.span, iVar.start, iVar.end, iVar.flags);
        }
        SpanAction reversedUndo = spanAction != null ? spanAction.reverse() : null;
        TextEditorUtils.setCursor(editableSpannable, TextIndex.create(this.replacement.length() + i, Affinity.DOWNSTREAM));
        // The result covers the inserted text. For start 2, end 5 and replacement "ab", it spans 2
        // to 4 and holds the three characters read before the replace, and the cursor is left at
        // 4.
        return new TextAction(editableSpannable, this.start, this.replacement.length() + this.start, editable, reversedUndo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextAction)) {
            return false;
        }
        if (!Objects.equals(this.text, ((TextAction) obj).text)) {
            return false;
        }
        if (this.start != ((TextAction) obj).start) {
            return false;
        }
        if (this.end != ((TextAction) obj).end) {
            return false;
        }
        if (!Objects.equals(this.replacement, ((TextAction) obj).replacement)) {
            return false;
        }
        if (!Objects.equals(this.undo, ((TextAction) obj).undo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int a = HashUtils.hashStep(((this.text.hashCode() * 31 + this.start) * 31 + this.end) * 31, 31, this.replacement);
        SpanAction spanAction = this.undo;
        return a + (spanAction == null ? 0 : spanAction.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextAction[start: ");
        sb.append(this.start);
        sb.append(", end: ");
        sb.append(this.end);
        sb.append(", source: '");
        return org.apache.commons.compress.harmony.pack200.a_2.y(sb, this.replacement, "']");
    }
}
