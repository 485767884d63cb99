package app.richtext

import app.editor2.EditorResultCallback
import app.measure.shouldCopySpan
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.ReadOnlySpannedText
import app.work.EditorHolder
import com.daltalin.editor.EditorWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Tracks changes to the text and its spans so that work can wait until they have settled,
 * and reports busy/idle changes to the editor window.
 */
class EditorSpanTracker(
    private val mainThread: Thread,
    @JvmField val text: EditableSpannable, var pendingSpan: Any?, @JvmField internal val settings: EditorResultCallback,
    // Receives the busy state of this tracker.
    private val editorHolder: EditorHolder?,
) : AbstractSpan(), CounterListener, SpanListener2, SpanCloseListener, FormatterHost {

    /**
     * Runs before the timestamps below are initialised; both still read 0 here, so isIdle() is
     * true and this starts false.
     */
    private var editorBusy: Boolean = !isIdle()

    override fun getKind(): Int = 7

    /** Time of the most recent tracked change, in nanoseconds. */
    @Volatile var lastChangeNanos: Long = 0L
    /** Change time up to which the text counts as settled. */
    @JvmField @Volatile var settledNanos: Long = 0L
    /** Set once the tracker is detached; ends waiting and the poll loop. */
    @Volatile var disposed: Boolean = false

    init {
        // A text handed in from outside (a kept window's unsaved text) is a change the file does not have yet.
        if ((editorHolder?.value as EditorWindow?)?.hasInitialTextOrSaved() == true) { lastChangeNanos = System.nanoTime(); updateEditorState() }
    }

    /**
     * Starts polling on construction; it stops only when onClear cancels the job.
     */
    private val job = CoroutineScope(Dispatchers.IO).launch { pollPendingRate(this@EditorSpanTracker) }

    /**
     * Records the time of a tracked span change and updates the busy state.
     */
    override fun adjustForEdit(sb: EditableSpanned, span: AbstractSpan, spanStart: Int, spanEnd: Int, oldFlags: Int, delete: Boolean) {
        // Only changes accepted by shouldCopySpan mark the text busy.
        if (shouldCopySpan(span, oldFlags)) { lastChangeNanos = System.nanoTime(); updateEditorState() }
    }

    override fun onSpanInserted(sb: EditableSpanned, span: AbstractSpan, spanStart: Int, spanEnd: Int, flags: Int, delete: Boolean) {
        if (shouldCopySpan(span, flags)) { lastChangeNanos = System.nanoTime(); updateEditorState() }
    }

    override fun adjustForReplace(
        sb: EditableSpanned, span: AbstractSpan,
        oldStart: Int, oldEnd: Int, oldFlags: Int, newStart: Int, newEnd: Int,
        newFlags: Int, delete: Boolean,
    ) {
        if (shouldCopySpan(span, oldFlags) || shouldCopySpan(span, newFlags)) {
            lastChangeNanos = System.nanoTime(); updateEditorState()
        }
    }

    /**
     * Closing counts as a change, so the tracker turns busy until the next settle.
     */
    override fun onRemove(c: EditableSpannable) { lastChangeNanos = System.nanoTime(); updateEditorState() }

    override fun onReplace(c: EditableSpannable, spanStart: Int, spanEnd: Int, oldCode: Int) {
        // Throws IllegalStateException off the main thread.
        check(Thread.currentThread() == mainThread) { "Can only be called on the main thread" }
    }

    override fun onAttach(sb: EditableSpanned, spanStart: Int, spanEnd: Int, oldCode: Int, delete: Boolean) {
        // Attaching to any text other than the one given at construction throws
        // IllegalStateException.
        check(text === sb) { "This object can't be reused" }
    }

    /**
     * Afterwards awaitIdle returns false whenever it is not already idle, and the poll loop ends.
     */
    override fun onClear(sb: EditableSpanned) { disposed = true; job.cancel() }

    override fun markAttached(sb: EditableSpanned, isInDirectEdit: Boolean) {}
    override fun onInsert(c: EditableSpannable, spanStart: Int, spanEnd: Int, oldCode: Int) {}

    /** True when no tracked change is newer than the settled time. */
    fun isIdle(): Boolean = lastChangeNanos <= settledNanos
    override fun applyChanges(sb: EditableSpanned, isInDirectEdit: Boolean) {
        check(Thread.currentThread() == mainThread) { "Can only be called on the main thread" }
    }

    /** Equality is by identity. */
    override fun equals(other: Any?): Boolean = this === other

    /** Hashes by the class name. */
    override fun hashCode(): Int = EditorSpanTracker::class.java.simpleName.hashCode()

    fun updateEditorState() {
        val nowBusy = !isIdle()
        // Only busy/idle transitions reach the window.
        if (editorBusy == nowBusy) return
        // Without a holder editorBusy is left unchanged, so the same transition is tried again on
        // the next change.
        editorHolder?.let {
            (it.value as EditorWindow).hasInitialText.value = nowBusy
            editorBusy = nowBusy
        }
    }

    override fun toString(): String = EditorSpanTracker::class.java.simpleName

    /**
     * Returns true at once when idle and false once disposed. Otherwise gets the text on the main thread,
     * runs the session on the IO dispatcher and, if it completed, updates the timestamp on the main thread.
     */
    suspend fun awaitIdle(): Boolean {
        if (isIdle()) return true
        if (disposed) return false
        // The continuation is created on Main, the session runs on IO, and the timestamp is
        // updated back on Main.
        val gate = withContext(Dispatchers.Main, CreateTextContinuation(this, null) as suspend CoroutineScope.() -> ReadOnlySpannedText)
        val completed = Ref.ObjectRef<Boolean?>()
        withContext(Dispatchers.IO, MeasureContinuation(this, completed, gate, null) as suspend CoroutineScope.() -> Long)
        // The timestamp advances only when the session completed; the result reports the same.
        if (completed.element == true) withContext(Dispatchers.Main, UpdateTimestampContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        return completed.element == true
    }


    companion object {
        const val INITIAL_FLAGS: Int = 0
    }
}
