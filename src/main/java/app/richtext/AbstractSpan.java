/*
 * Gives each span instance an id drawn from a shared AtomicLong counter, so ids are distinct
 * across threads. getStableId, and so hashCode, hands out a fresh id whenever owner no longer
 * points at the instance itself. The attach, detach and clear hooks do nothing unless overridden.
 */
package app.richtext;

import app.text2.EditableSpanned;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSpan {
    public long id;
    public AbstractSpan owner;
    public static final AtomicLong ID_COUNTER = new AtomicLong(1);

    public AbstractSpan() {
        this.id = ID_COUNTER.getAndIncrement();
        this.owner = this;
    }

    public final long getStableId() {
        // The constructor sets owner to this; if other code has pointed it elsewhere, a new id is
        // drawn and owner reset, so later calls repeat that id.
        if (this.owner != this) {
            this.id = ID_COUNTER.getAndIncrement();
            this.owner = this;
        }

        return this.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getStableId());
    }

    public int getKind() {
        return 0;
    }

    public void onAttach(EditableSpanned text, int start, int end, int flags, boolean existing) {
        return;
    }

    public void onDetach(EditableSpanned text, int start, int end, boolean popping) {
        return;
    }

    public void onClear(EditableSpanned text) {
        return;
    }
}
