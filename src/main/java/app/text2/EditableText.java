/*
 * Wraps a SpannableEditor store that holds the characters and spans, and forwards the SpannedText
 * and EditableSpanned queries to it. Edits go through modifyText. It requires the store's registry
 * to be locked on entry and unlocks it while the action runs. It then normalizes the spans,
 * collects the valid span records and hands them to the registry's watchers before relocking.
 * modifyText and runBatch both raise a nesting counter on the store by two for their duration.
 * They run the store's pending deferred actions only when the counter falls back to zero, so
 * nested calls leave those actions to the outermost one.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.richtext.SpanListener2;
import app.util2.Intrinsics;
import app.util.NestingCounter;
import editing.DeferredActions;
import functions.Function0;
import functions.Function1;
import iteration.SpanSequence;
import sequences.Sequence;
import sequences.SequencesKt;

import java.util.ArrayList;

public final class EditableText implements EditableSpanned {
    /**
     * Created with this object passed in; modifyText hands the store's owner to each action.
     */
    public final SpannableEditor store;

    public EditableText(final CharSequence text) {
        Intrinsics.checkNotNullParameter("text", text);
        // The store starts from the plain characters; spans, if the source has any, are copied in
        // the next step.
        this.store = new SpannableEditor(this, text.toString());
        // Only a SpannedText source carries spans; any other CharSequence gives plain text.
        boolean spanned = text instanceof SpannedText;
        if (spanned) {
            this.store.setText((SpannedText) text);
        }
    }

    @Override
    public boolean containsSpan(AbstractSpan span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.store.hasSpan(span);
    }

    @Override
    public void removeSpan(AbstractSpan span) {
        Intrinsics.checkNotNullParameter("span", span);
        this.store.removeSpan(span);
    }

    @Override
    public Object getLastSpan(Class type) {
        // The last span of the type found over 0..length, or null when there is none.
        return lastSpanBefore(length(), type);
    }

    @Override
    public char charAt(int index) {
        return this.store.charAt(index);
    }

    @Override
    public kotlin.sequences.Sequence getAllSpans(Class type) {
        return getSpans(0, length(), type);
    }

    @Override
    public int nextSpanTransition(int i, int i2) {
        return this.store.findNextBoundary(i, i2);
    }

    /**
     * Null or any non-SpannedText gives false; otherwise spannedEquals decides, so the other side
     * may be any SpannedText implementation.
     */
    public boolean equals(Object other) {
        SpannedText spannedText = null;
        if ((other instanceof SpannedText) == false) {
            other = null;
        }
        if (other instanceof SpannedText) {
            spannedText = (SpannedText) other;
        }
        if (spannedText == null) {
            return false;
        }
        return SpanUtilsKt.spannedEquals(this, spannedText);
    }

    @Override
    public Object runBatch(final kotlin.jvm.functions.Function0 block) {
        SpannableEditor store;
        // The counter wraps the store's nesting level; each batch adds two on entry and removes
        // two on exit.
        NestingCounter counter = new NestingCounter(store = this.store);
        // The store's list of deferred actions, handed to DeferredActions.runAll once the level is
        // back at zero.
        ArrayList pending = store.getPendingActions();
        // Example: an outer batch raises 0 to 2 and a nested one raises it to 4. The nested exit
        // drops it to 2 and runs nothing; the outer exit drops it to 0 and runs the queue.
        counter.set(((Number) counter.get()).intValue() + 2);
        Object result;
        try {
            result = block.invoke();
        } catch (Throwable e) {
            // leave the batch; a failure while running the deferred actions must not hide the original error
            counter.set(((Number) counter.get()).intValue() - 2);
            if (((Number) counter.get()).intValue() == 0) {
                try {
                    DeferredActions.runAll(counter, pending);
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        // On the normal path an error from the deferred actions propagates, unlike the error path
        // above, where it is swallowed.
        counter.set(((Number) counter.get()).intValue() - 2);
        if (((Number) counter.get()).intValue() == 0) {
            DeferredActions.runAll(counter, pending);
        }
        return result;
    }

    @Override
    public int getSpanEnd(AbstractSpan span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.store.getSpanEnd(span);
    }

    @Override
    public int getSpanStart(Object span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.store.getSpanStart(span);
    }

    @Override
    public kotlin.sequences.Sequence getSpans(int i, int i2, Class type) {
        return this.store.getSpans(i, i2, type);
    }

    @Override
    public int previousSpanTransition(int i, int i2) {
        return this.store.findPreviousBoundary(i, i2);
    }

    public int hashCode() {
        return this.store.hashCode();
    }

    @Override
    public kotlin.sequences.Sequence getAllSpansOfType(Class type) {
        Intrinsics.checkNotNullParameter("type", type);
        // Unlike getAllSpans, which yields spans, this yields LayoutItem records for the whole
        // text.
        return getSpansInRange(0, length(), type);
    }

    @Override
    public kotlin.sequences.Sequence getSpansInRange(int i, int i2, Class type) {
        Intrinsics.checkNotNullParameter("type", type);
        return this.store.getSpansInRange(i, i2, type);
    }

    @Override
    public void runSilently(final kotlin.jvm.functions.Function0 block) {
        this.store.runSilently(block);
    }

    @Override
    public LayoutItem getSpanInfo(Object span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.store.getSpanInfo(span);
    }

    @Override
    public int length() {
        return this.store.length();
    }

    @Override
    public void setSpan(AbstractSpan span, int start, int end, int flags) {
        Intrinsics.checkNotNullParameter("span", span);
        this.store.setSpan(span, start, end, flags);
    }

    @Override
    public Object modifyText(final kotlin.jvm.functions.Function1 action) {
        SpannableEditor store = this.store;
        // While the store is in a callback state, modifying is refused outright rather than
        // nested.
        boolean notifying = store.getInCallback();
        if (notifying) {
            throw new IllegalStateException("the text can't be modified from this callback");
        }
        // The flag is set only inside the try below, so a nested modifyText just runs its action
        // and leaves unlocking, normalization and notification to the outer call.
        boolean modifying = store.isModifying();
        EditableSpanned owner = store.getOwner();
        if (modifying) {
            // already inside a modification: run the action directly
            return action.invoke(owner);
        }
        if (notifying) {
            throw new IllegalStateException("the text can't be modified from this callback");
        }
        SpanRegistry registry = store.registry;
        // The lock is the resting state between modifications; finding the registry unlocked means
        // the call came out of order.
        if (!registry.isLocked()) {
            throw new IllegalStateException("the registry must be locked before this function is called");
        }
        NestingCounter counter = new NestingCounter(store);
        ArrayList pending = store.getPendingActions();
        counter.set(((Number) counter.get()).intValue() + 2);
        Object result = null;
        try {
            // The registry stays unlocked while the action edits and is locked again once the
            // changes are collected.
            registry.unlock();
            Throwable failure = null;
            try {
                store.setModifying(true);
                // The depth is restored and the flag cleared in finally, so a throwing action
                // doesn't leave the store marked as modifying.
                store.setModificationDepth(store.getModificationDepth() + 1);
                try {
                    result = action.invoke(owner);
                } finally {
                    store.setModificationDepth(store.getModificationDepth() - 1);
                    store.setModifying(false);
                }
            } catch (Throwable e) {
                // The failure is held rather than thrown, so normalization and listener dispatch
                // still run. It is rethrown only after the registry is relocked.
                failure = e;
            }
            // collect the changes and notify the listeners, also after a failed action
            store.normalizeAll(owner, false);
            // Only valid records are dispatched; when there are none, no monitors are notified and
            // an empty watcher array is used.
            SpanRecord[] changes = store.getValidSpans();
            SpanListener2[] listeners;
            try {
                if (changes.length == 0) {
                    listeners = new SpanListener2[0];
                } else {
                    store.notifyMonitors(false);
                    listeners = registry.getSpanWatchers();
                }
            } catch (Throwable e) {
                // If notifying monitors or fetching the watchers fails, the registry is rolled
                // back and relocked before rethrowing. An error from the rollback replaces the
                // original one.
                Throwable error = e;
                try {
                    registry.rollback();
                } catch (Throwable e2) {
                    error = e2;
                }
                try {
                    registry.lock();
                } catch (Throwable ignored) {
                }
                throw sneakyThrow(error);
            }
            registry.lock();
            // relock records whether the lock took. If it did, the registry is unlocked just for
            // the dispatch and locked again afterwards, also when the dispatch throws.
            boolean relock = registry.isLocked();
            try {
                if (relock) {
                    registry.unlock();
                }
                store.dispatchSpanChanges(listeners, changes, false);
            } catch (Throwable e) {
                if (relock) {
                    try {
                        registry.lock();
                    } catch (Throwable ignored) {
                    }
                }
                throw e;
            }
            if (relock) {
                registry.lock();
            }
            // The action's own failure surfaces only after listeners have been told about the
            // changes it left behind.
            if (failure != null) {
                throw sneakyThrow(failure);
            }
        } catch (Throwable e) {
            // Any error still restores the nesting level; a failure in the deferred actions is
            // swallowed here so the first error is the one thrown.
            counter.set(((Number) counter.get()).intValue() - 2);
            if (((Number) counter.get()).intValue() == 0) {
                try {
                    DeferredActions.runAll(counter, pending);
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        counter.set(((Number) counter.get()).intValue() - 2);
        if (((Number) counter.get()).intValue() == 0) {
            DeferredActions.runAll(counter, pending);
        }
        return result;
    }

    @Override
    public void setSpanOverAll(AbstractSpan span, int flags) {
        Intrinsics.checkNotNullParameter("span", span);
        setSpan(span, 0, length(), flags);
    }

    @Override
    public String textInRange(int start, int end) {
        return this.store.substring2(start, end);
    }

    public final Object lastSpanBefore(int index, Class type) {
        // Spans of the type found in 0..index, taking the last one in the store's order, or null
        // when there is none.
        return SequencesKt.lastOrNull(this.store.getSpans(0, index, type));
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Object.class asks for spans of every type over the range; they are copied into the new
        // text with 0 passed as the destination offset.
        Class<Object> type = Object.class;
        final EditableText editableText = new EditableText(this.store.substring2(start, end));
        SpanUtilsKt.copySpansFrom(this, start, end, type, editableText, 0, (span, s, e, f) -> { editableText.setSpan((AbstractSpan) span, (Integer) s, (Integer) e, (Integer) f); return kotlin.Unit.INSTANCE; });
        return editableText;
    }

    public String toString() {
        return this.store.asString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
