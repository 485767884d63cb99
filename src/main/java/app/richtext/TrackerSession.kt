package app.richtext

import app.text2.ReadOnlySpannedText
import kotlin.jvm.internal.Ref

// The steps of EditorSpanTracker.awaitIdle (decompiled as CreateTextContinuation, MeasureContinuation and
// UpdateTimestampContinuation): a snapshot of the text, the save session on it, the settled time.

/** On the main thread: a read-only snapshot of the tracked text. */
internal fun createTextContinuation(owner: EditorSpanTracker): ReadOnlySpannedText = ReadOnlySpannedText(owner.text)

/** Off the main thread: hands the snapshot to the tracker's save callback; completed tells whether it was written. */
internal fun runSession(owner: EditorSpanTracker, completed: Ref.BooleanRef, snapshot: ReadOnlySpannedText) {
    synchronized(owner) {
        // called as the Function1 it is (its l is invoke once the names are joined)
        @Suppress("UNCHECKED_CAST")
        completed.element = (owner.settings as (Any?) -> Any?)(snapshot) as Boolean
    }
}

/** On the main thread: the text counts as settled up to now. */
internal fun updateTimestamp(owner: EditorSpanTracker) {
    owner.settledNanos = System.nanoTime()
    owner.updateEditorState()
}
