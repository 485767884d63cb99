/*
 * Watches edits and cursor changes in an editable spanned text and applies the configured
 * delimiter pairs to them. processDelimiters looks at the character at or just before the
 * selection end and finds its partner with findMatchingDelimiter. It marks the pair with the
 * shared OpeningMarker and ClosingMarker spans and removes both markers when no match applies.
 * Single-character user edits register watchers or a clickable span that carry the matching
 * delimiter. Cursor span changes post an AutoCompleteDismissTask back to this processor.
 */
package markdown;

import collections.ListBuilders;
import app.cursor.Cursor2;
import app.cursor.CursorEditAction;
import app.cursor.CursorRangeAction;
import app.cursor.DelimiterAction;
import app.cursor.TextEditorUtils;
import app.measure.SpanUtilsKt;
import ranges.IndexProgression;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.CounterListener;
import app.richtext.SpanListener2;
import strings.CharSequences;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import app.ui.util2.ComposeUtils;
import utils.ConstraintUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DelimiterProcessor extends AbstractSpan implements CounterListener, SpanListener2, FormatterHost {

    public static final int STABLE;

    /**
     * The list of delimiters used for this [DelimiterProcessor].
     */
    public final List delimiters;

    static {
        STABLE = 0;
    }

    /**
     * Order matters: each lookup by character takes the first entry that matches, so a character
     * shared by two pairs always resolves to the earlier one.
     */
    public DelimiterProcessor(Delimiter... delimiterArr) {
        this.delimiters = ListBuilders.asList(delimiterArr);
    }

    @Override
    public final void markAttached(EditableSpanned editableSpanned, boolean flag) {
    }

    @Override
    public final void onSpanInserted(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int start, int end, int flags, boolean flag) {
        // Every cursor span change posts an AutoCompleteDismissTask; insertion, edit and replace
        // pass the tags 0, 1 and 2.
        if (abstractSpan instanceof Cursor2) {
            editableSpanned.post(new AutoCompleteDismissTask(this, editableSpanned, 0));
        }
    }

    @Override
    public final void applyChanges(EditableSpanned editableSpanned, boolean flag) {
    }

    @Override
    public final void adjustForReplace(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int oldStart, int oldEnd, int oldFlags, int newStart, int newEnd, int newFlags, boolean flag) {
        if (abstractSpan instanceof Cursor2) {
            editableSpanned.post(new AutoCompleteDismissTask(this, editableSpanned, 2));
        }
    }

    @Override
    public final void onInsert(EditableSpannable editableSpannable, int start, int before, int count) {
        Object obj = null;
        // Only user actions are handled. With before 1 and count 0, the character stored in state
        // at start is looked up among the openers. With count 1, the character now at start is
        // looked up among the closers.
        if (SpanUtilsKt.isUserAction(editableSpannable)) {
            if (before == 1 && count == 0) {
                char removed = editableSpannable.state.charAt(start);
                Iterator it = this.delimiters.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((Delimiter) next).start == removed) {
                        obj = next;
                        break;
                    }
                }
                Delimiter delimiter = (Delimiter) obj;
                // The watcher is added only when start can open and start + 1 can close, that is,
                // an opener directly followed by its closer as in '()'. The watcher covers the
                // single character at start + 1.
                if (delimiter != null && delimiter.canOpen(editableSpannable, start) && delimiter.canClose(editableSpannable, start + 1)) {
                    int end = start + 2;
                    SpanUtilsKt.addSpanWatcher(editableSpannable, start + 1, end, 0, (kotlin.jvm.functions.Function2) new CursorRangeAction(editableSpannable, 2));
                    return;
                }
                return;
            }
            if (count == 1) {
                Character character = CharSequences.getOrNull(start, editableSpannable);
                Iterator it2 = this.delimiters.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    char closing = ((Delimiter) next2).end;
                    if (character != null && closing == character.charValue()) {
                        obj = next2;
                        break;
                    }
                }
                Delimiter delimiter2 = (Delimiter) obj;
                // A closer at start gets a zero-width watcher carrying its Delimiter only if it
                // can close and the backward search finds an opener for it. For example, in '(ab)'
                // the ')' at index 3 matches the '(' at 0.
                if (delimiter2 == null || !delimiter2.canClose(editableSpannable, start) || findMatchingDelimiter(editableSpannable, delimiter2.start, start) == -1) {
                    return;
                }
                SpanUtilsKt.addSpanWatcher(editableSpannable, start, start, 2, (kotlin.jvm.functions.Function2) new CursorEditAction(editableSpannable, 6, delimiter2));
            }
        }
    }

    @Override
    public final void onRemove(EditableSpannable editableSpannable) {
    }

    /**
     * Finds the delimiter matching the one at [index], searching forwards from an opening one and
     * backwards from a closing one.
     *
     * @return its index, or -1 if there is none
     */
    public final int findMatchingDelimiter(EditableSpanned editableSpanned, char c, int index) {
        // c is the partner character being sought, so the character at index must be the other
        // half of c's pair. The pair is the first delimiter that uses c at either end, and
        // requireNonNull throws when no delimiter uses c.
        Object obj;
        Iterator it = this.delimiters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Delimiter delimiter = (Delimiter) obj;
            if (delimiter.start == c || delimiter.end == c) {
                break;
            }
        }
        Objects.requireNonNull(obj);
        Delimiter delimiter2 = (Delimiter) obj;
        char opening = delimiter2.start;
        char expected = opening == c ? delimiter2.end : opening;
        if (editableSpanned.charAt(index) != expected) {
            throw new IllegalArgumentException("the starting point must point to the passed delimiter's matching delimiter");
        }
        boolean backwards;
        // An index that can open searches forwards, and one that can only close searches
        // backwards. A delimiter that can do neither, such as one inside a span, has no match.
        if (delimiter2.canOpen(editableSpanned, index)) {
            backwards = false;
        } else {
            if (!delimiter2.canClose(editableSpanned, index)) {
                return -1;
            }
            backwards = true;
        }
        int lineEnd;
        int lineStart;
        if (delimiter2.multiLine) {
            lineEnd = editableSpanned.length();
            lineStart = 0;
        } else {
            lineStart = TextLinesKt.lineStartOf(index, editableSpanned);
            lineEnd = TextLinesKt.lineEndOf(index, editableSpanned);
        }
        IndexProgression progression;
        // Forward scans run from index + 1 toward lineEnd. Backward scans run from index - 1 down
        // to lineStart inclusive, with a step of -1.
        if (!backwards) {
            progression = ConstraintUtils.until(index + 1, lineEnd);
        } else {
            progression = new IndexProgression(index - 1, lineStart, -1);
        }
        int position = progression.first;
        int last = progression.last;
        int step = progression.step;
        // An empty range, such as a backward scan from index 0, skips the loop and returns -1.
        if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
            // depth counts unmatched delimiters seen in the search direction. One that points back
            // toward the start (a closer going forwards, an opener going backwards) decrements it,
            // any other increments it, and reaching 0 returns that position. In '(a(b)c)' from
            // index 0, depth is 2 at index 2, 1 at index 4 and 0 at index 6.
            int depth = 1;
            while (true) {
                check: {
                    boolean closes;
                    if (delimiter2.canOpen(editableSpanned, position)) {
                        closes = backwards;
                    } else {
                        if (!delimiter2.canClose(editableSpanned, position)) {
                            break check;
                        }
                        closes = !backwards;
                    }
                    if (closes) {
                        depth--;
                    } else {
                        depth++;
                    }
                    if (depth == 0) {
                        return position;
                    }
                }
                if (position == last) {
                    return -1;
                }
                position += step;
            }
        }
        return -1;
    }

    public final void processDelimiters(EditableSpanned text) {
        // Both selection ends are resolved to absolute indices. If either is missing, or the end
        // lies before the start, the markers are simply removed.
        TextIndex selectionEnd = TextEditorUtils.getSelectionEnd(text);
        Integer selectionStartIndex = null;
        Integer selectionEndIndex;
        if (selectionEnd != null) {
            selectionEndIndex = TextIndex.absoluteIndex(selectionEnd.index);
        } else {
            selectionEndIndex = null;
        }
        TextIndex selectionStart = TextEditorUtils.getSelectionStart(text);
        if (selectionStart != null) {
            selectionStartIndex = TextIndex.absoluteIndex(selectionStart.index);
        }
        boolean inOrder = false;
        if (selectionEndIndex != null && selectionStartIndex != null && selectionEndIndex.intValue() >= selectionStartIndex.intValue()) {
            inOrder = true;
        }
        if (!inOrder) {
            text.removeSpan(OpeningMarker.INSTANCE);
            text.removeSpan(ClosingMarker.INSTANCE);
        } else if (!applyDelimiterMatch(text, selectionEndIndex) && !applyDelimiterMatch(text, selectionEndIndex.intValue() - 1)) {
            text.removeSpan(OpeningMarker.INSTANCE);
            text.removeSpan(ClosingMarker.INSTANCE);
        }
    }

    public final boolean applyDelimiterMatch(EditableSpanned text, int index) {
        Character character = CharSequences.getOrNull(index, text);
        if (character == null) {
            return false;
        }
        char value = character.charValue();
        Object found = null;
        Iterator it = this.delimiters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Delimiter delimiter = (Delimiter) next;
            if (delimiter.start == value || delimiter.end == value) {
                found = next;
                break;
            }
        }
        Delimiter delimiter2 = (Delimiter) found;
        if (delimiter2 == null) {
            return false;
        }
        char opening = delimiter2.start;
        char closing = delimiter2.end;
        // Pairs whose opening and closing characters are the same, such as '*', are never
        // highlighted.
        if (opening == closing) {
            return false;
        }
        int closingIndex;
        // Matching always ends with index on the opener and closingIndex on the closer, whichever
        // side the selection was on.
        if (value == opening) {
            closingIndex = findMatchingDelimiter(text, closing, index);
            if (closingIndex == -1) {
                return false;
            }
        } else {
            int openingIndex = findMatchingDelimiter(text, opening, index);
            if (openingIndex == -1) {
                return false;
            }
            closingIndex = index;
            index = openingIndex;
        }
        text.setSpan(OpeningMarker.INSTANCE, index, index + 1, 0);
        text.setSpan(ClosingMarker.INSTANCE, closingIndex, closingIndex + 1, 0);
        return true;
    }

    @Override
    public final void onReplace(EditableSpannable editableText, int start, int before, int count) {
        // Only a single character from a user action is handled. If it is either half of any
        // delimiter, a clickable span of priority 1000 over that character carries a
        // DelimiterAction for the pair and this processor.
        if (count != 1 || !SpanUtilsKt.isUserAction(editableText)) {
            return;
        }
        int end = count + start;
        Object next = null;
        char inserted = editableText.state.charAt(start);
        Iterator it = this.delimiters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            Delimiter delimiter = (Delimiter) next2;
            if (delimiter.start == inserted || delimiter.end == inserted) {
                next = next2;
                break;
            }
        }
        Delimiter delimiter2 = (Delimiter) next;
        if (delimiter2 == null) {
            return;
        }
        ComposeUtils.setClickableSpan(editableText, start, end, 1000, new DelimiterAction(delimiter2, editableText, this, 1));
    }

    @Override
    public final void adjustForEdit(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int start, int end, int flags, boolean flag) {
        if (abstractSpan instanceof Cursor2) {
            editableSpanned.post(new AutoCompleteDismissTask(this, editableSpanned, 1));
        }
    }

    @Override
    public final int getKind() {
        return 7;
    }
}
