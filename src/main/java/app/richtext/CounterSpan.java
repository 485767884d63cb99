/*
 * A span of kind 71 that counts insert callbacks in updateCount, starting from INITIAL_COUNT;
 * replace and remove callbacks leave it untouched.
 */
package app.richtext;

import app.text2.EditableSpannable;

public final class CounterSpan extends AbstractSpan implements CounterListener, FormatterHost {
    public static final int INITIAL_COUNT = 0;
    public volatile int updateCount;

    @Override
    public final int getKind() {
        return 71;
    }

    @Override
    public final void onInsert(EditableSpannable spannable, int start, int removedLength, int insertedLength) {
        // Counts one per callback, whatever the start or lengths are.
        updateCount++;
    }

    @Override
    public final void onReplace(EditableSpannable spannable, int start, int removedLength, int insertedLength) {
    }

    @Override
    public final void onRemove(EditableSpannable spannable) {
    }
}
