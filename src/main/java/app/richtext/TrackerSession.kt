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
        completed.element = owner.settings.l(snapshot) as Boolean
    }
}

/** On the main thread: the text counts as settled up to now. */
internal fun updateTimestamp(owner: EditorSpanTracker) {
    owner.settledNanos = System.nanoTime()
    owner.updateEditorState()
}
