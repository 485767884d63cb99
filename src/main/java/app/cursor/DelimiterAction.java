/*
 * Holds two edit actions over a range given as two numbers, chosen by id. Id 0 replaces the range
 * with a clip once per set flag. Any other id handles a typed opening delimiter: it looks up the
 * matching delimiter definition, scans for an existing closer, and inserts the closing character
 * only when none is found. The $state and $record fields hold different types in each branch, so
 * their meaning depends on the id.
 */
package app.cursor;

import markdown.Delimiter;
import markdown.DelimiterProcessor;
import markdown.MarkerSpan;

import app.text2.EditableSpannable;
import app.text2.TextClipKey;
import app.text2.TextLinesKt;

import java.util.Iterator;

public final class DelimiterAction implements L6.e_2 {
    public final int id;
    public final Object $state;
    public final EditableSpannable $editor;
    public final Object $record;

    public DelimiterAction(Object obj, EditableSpannable editableSpannable, Object obj2, int i) {
        this.id = i;
        this.$state = obj;
        this.$editor = editableSpannable;
        this.$record = obj2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        switch (this.id) {
            case 0:
                {
                    M6.t_2 state = (M6.t_2) this.$state;
                    // The flag is cleared before the replace, so a second call with the same state
                    // does nothing until the flag is set again.
                    if (state.f) {
                        state.f = false;
                        this.$editor.replace(intValue, intValue2, ((TextClipKey) this.$record).clip);
                    }
                    return x6.n_2.a;
                }
            default:
                {
                    Delimiter delimiter = (Delimiter) this.$state;
                    EditableSpannable editableSpannable = this.$editor;
                    // Nothing happens unless the delimiter can open at the range start.
                    if (delimiter.canOpen(editableSpannable, intValue)) {
                        DelimiterProcessor delimiterProcessor = (DelimiterProcessor) this.$record;
                        char charAt = editableSpannable.buffer.charAt(intValue);
                        Iterator it = ((Iterable) delimiterProcessor.delimiters).iterator();
                        Object obj3;
                        do {
                            if (!it.hasNext()) {
                                obj3 = null;
                                break;
                            }
                            obj3 = it.next();
                        } while (((Delimiter) obj3).start != charAt);
                        Delimiter delimiter2 = (Delimiter) obj3;
                        if (delimiter2 == null) {
                            throw new IllegalArgumentException(c1.b_2.n(intValue, "no opening delimiter found at index "));
                        }
                        // The marker span covers the opening character only during the scan. The
                        // finally block removes it even when the scan breaks out early.
                        editableSpannable.setSpan(MarkerSpan.INSTANCE, intValue, intValue + 1, 0);
                        // Insert the closing delimiter only if no matching one follows
                        matched: {
                            try {
                                int lineEndOf;
                                int i;
                                // Multi-line delimiters scan the whole buffer from 0. Others scan
                                // only the line holding the range start.
                                if (delimiter2.multiLine) {
                                    lineEndOf = editableSpannable.buffer.length();
                                    i = 0;
                                } else {
                                    i = TextLinesKt.lineStartOf(intValue, editableSpannable);
                                    lineEndOf = TextLinesKt.lineEndOf(intValue, editableSpannable);
                                }
                                int depth = 0;
                                for (; i < lineEndOf; i++) {
                                    if (delimiter2.canOpen(editableSpannable, i)) {
                                        depth++;
                                    } else if (delimiter2.canClose(editableSpannable, i)) {
                                        // A closer after the range start counts as a match only at
                                        // depth 0, and then no closer is inserted. For example, an
                                        // open at 3 raises depth to 1, a close at 5 drops it to 0,
                                        // and a later close at 7, past the start, is the match.
                                        if (i > intValue && depth == 0) {
                                            break matched;
                                        }
                                        // Depth is floored at 0, so stray closers seen before any
                                        // opener cannot hide a later match.
                                        if (--depth < 0) {
                                            depth = 0;
                                        }
                                    }
                                }
                            } finally {
                                editableSpannable.removeSpan(MarkerSpan.INSTANCE);
                            }
                            // The inserted character is the end of the delimiter held in $state,
                            // not of the one looked up. It goes in at the range end, and the
                            // cursor is moved to that same index.
                            editableSpannable.insert(intValue2, String.valueOf(delimiter.end));
                            TextEditorUtils.moveCursor(editableSpannable, intValue2);
                        }
                    }
                    return x6.n_2.a;
                }
        }
    }
}
