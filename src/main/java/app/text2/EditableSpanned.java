package app.text2;

import app.richtext.AbstractSpan;
import functions.Function0;
import functions.Function1;

/**
 * Spanned text that also lets spans be set and removed and the text be modified.
 */
public interface EditableSpanned extends SpannedText {
    void removeSpan(AbstractSpan span);

    /** The last span of the type, under the names the undo manager and the cursor call it by. */
    default Object getSpan(Class type) {
        return getLastSpan(type);
    }

    @SuppressWarnings("unchecked")
    default <T> T getAttachment(Class<T> type) {
        return (T) getLastSpan(type);
    }

    /** The spans of a type over the whole text: getAllSpans, under its callers' name. */
    default kotlin.sequences.Sequence getSpans(Class type) {
        return getAllSpans(type);
    }

    /** Runs an action once the text's pending edits settle (the completion and delimiter spans' name). */
    default void post(kotlin.jvm.functions.Function0<?> action) {
        app.measure.SpanUtilsKt.postAction(this, (kotlin.jvm.functions.Function0) action);
    }

    /** The same, under the name the completion engine and its marker call it by. */
    default void runLater(kotlin.jvm.functions.Function0<?> action) {
        post(action);
    }

    /** getSpanEnd, setSpan and setSpanOverAll under the names the find bars and the bidi runs call them by. */
    default int spanEnd(AbstractSpan span) {
        return getSpanEnd(span);
    }

    default void addSpan(AbstractSpan span, int start, int end, int flags) {
        setSpan(span, start, end, flags);
    }

    default void attach(AbstractSpan span, int flags) {
        setSpanOverAll(span, flags);
    }

    <T> T runBatch(kotlin.jvm.functions.Function0<? extends T> block);

    void runSilently(kotlin.jvm.functions.Function0<kotlin.Unit> block);

    void setSpan(AbstractSpan span, int start, int end, int flags);

    <T> T modifyText(kotlin.jvm.functions.Function1<? super EditableSpanned, ? extends T> action);

    void setSpanOverAll(AbstractSpan span, int flags);
}
