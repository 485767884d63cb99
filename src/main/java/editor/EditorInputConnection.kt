/*
 * Connects the soft keyboard to a span-based editable text model. On construction it seeds the
 * EditorInfo's initial selection and attaches itself as a span over the whole text, and
 * closeConnection detaches it again. Its span-listener callbacks react only to Cursor2 spans,
 * running selection-sync lambdas through runSilently. Editing calls go through user-action or
 * batch lambdas and return false in read mode. The composing region is the SingletonSpan.INSTANCE
 * span. Selection changes are sent to the InputMethodManager at once, or held in
 * selectionChangedPending while batchEditCount is above zero and sent when the outermost
 * endBatchEdit runs.
 */
package editor

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.view.inputmethod.InputMethodManager
import app.cursor.Cursor2
import app.cursor.TextEditorUtils
import app.math.ConstraintUtils
import app.edit.UserActions as SpanUtilsKt
import app.richtext.AbstractSpan
import app.richtext.FormatterHost
import app.richtext.SingletonSpan
import app.richtext.SpanListener2
import app.selection.getEndExclusive
import app.text2.Affinity
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.TextIndex
import app.text.EditorView

class EditorInputConnection(
    @JvmField val editable: EditableSpannable,
    @JvmField val view: EditorView,
    info: EditorInfo
) : AbstractSpan(), InputConnection, SpanListener2, FormatterHost {

    /**
     * Nesting depth of beginBatchEdit/endBatchEdit calls. While it is above zero, selection
     * reports are deferred. closeConnection resets it to 0.
     */
    @JvmField var batchEditCount: Int = 0
    /**
     * Constant value returned by getKind.
     */
    val connectionId: Int = 71
    @JvmField val inputMethodManager: InputMethodManager =
        view.getContext().getSystemService("input_method") as InputMethodManager
    /**
     * Set by requestCursorUpdates from the monitor bit of the requested mode.
     */
    @JvmField var cursorUpdatesRequested: Boolean = false

    // Set when a selection change happened during a batch edit and still has to be reported.
    @JvmField var selectionChangedPending: Boolean = false

    init {
        // Each side of the initial selection is reported as -1 when the editable has no selection
        // to read it from.
        var start = -1
        val selectionEnd = TextEditorUtils.getSelectionEnd(editable)
        if (selectionEnd != null) {
            start = TextIndex.toIntOffset(selectionEnd.index)
        }
        info.initialSelStart = start

        var end = -1
        val selectionStart = TextEditorUtils.getSelectionStart(editable)
        if (selectionStart != null) {
            end = TextIndex.toIntOffset(selectionStart.index)
        }
        info.initialSelEnd = end

        // Attaches this object as a span covering the whole text with flags 0. closeConnection
        // removes it again.
        editable.setSpanOverAll(this, 0)
    }

    override fun markAttached(spanned: EditableSpanned, flag: Boolean) {
    }

    /**
     * Only Cursor2 spans matter here. Edits to any other span are ignored.
     */
    override fun adjustForEdit(spanned: EditableSpanned, span: AbstractSpan, start: Int, end: Int, flags: Int, flag: Boolean) {
        if (span is Cursor2) {
            spanned.runSilently(
                CursorSyncLambda(this, 0, spanned)
            )
        }
    }

    override fun applyChanges(spanned: EditableSpanned, flag: Boolean) {
    }

    override fun adjustForReplace(
        spanned: EditableSpanned,
        span: AbstractSpan,
        oldStart: Int,
        oldEnd: Int,
        oldFlags: Int,
        newStart: Int,
        newEnd: Int,
        newFlags: Int,
        flag: Boolean
    ) {
        // On a Cursor2 replace, the new range is passed on together with mode 1, while
        // onSpanInserted passes mode 0.
        if (span is Cursor2) {
            spanned.runSilently(
                SelectionUpdateLambda(this, newStart, newEnd, spanned, 1)
            )
        }
    }

    /**
     * The depth has no upper limit, and the call always reports success.
     */
    override fun beginBatchEdit(): Boolean {
        batchEditCount += 1
        return true
    }

    override fun getKind(): Int = connectionId

    override fun clearMetaKeyStates(metaState: Int): Boolean = true

    /**
     * Drops any pending batch depth before detaching, so a connection closed mid-batch does not
     * stay in deferred mode.
     */
    override fun closeConnection() {
        batchEditCount = 0
        editable.removeSpan(this)
    }

    override fun commitCompletion(completion: CompletionInfo): Boolean = false

    override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        view.getReadMode()
        return false
    }

    override fun commitCorrection(correctionInfo: CorrectionInfo): Boolean = false

    /**
     * Commit is done as set-then-finish composing: the text takes the same insertion path as
     * composing text, and the composing span is then removed so the text stays as plain text.
     */
    override fun commitText(input: CharSequence, newCursorPosition: Int): Boolean {
        if (view.getReadMode()) {
            return false
        }
        setComposingText(input, newCursorPosition)
        finishComposingText()
        return true
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (view.getReadMode()) {
            return false
        }
        // The deletion runs as one user action. Note that DeleteRangeLambda takes afterLength
        // before this and beforeLength after it.
        SpanUtilsKt.runAsUserAction(editable,
            DeleteRangeLambda(afterLength, this, beforeLength)
        )
        // After deleting, the new selection is reported with the composing span bounds. If either
        // side of the selection is missing, nothing is reported and nothing is marked pending.
        val selectionEnd = TextEditorUtils.getSelectionEnd(editable)
        if (selectionEnd != null) {
            val offset = TextIndex.toIntOffset(selectionEnd.index)
            val selectionStart = TextEditorUtils.getSelectionStart(editable)
            if (selectionStart != null) {
                val startOffset = TextIndex.toIntOffset(selectionStart.index)
                if (batchEditCount == 0) {
                    inputMethodManager.updateSelection(view, offset, startOffset, editable.getSpanStart(SingletonSpan.INSTANCE), editable.getSpanEnd(SingletonSpan.INSTANCE))
                } else {
                    selectionChangedPending = true
                }
            }
        }
        return true
    }

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean = false

    /**
     * Returns false both for an unbalanced call (depth already 0) and when the outermost batch
     * closes, and true while still nested. Example: two begins give depth 2. The first end leaves
     * 1 and returns true. The second leaves 0, flushes any pending selection and returns false.
     */
    override fun endBatchEdit(): Boolean {
        if (batchEditCount == 0) {
            return false
        }
        batchEditCount -= 1
        if (batchEditCount == 0) {
            // The pending flag is cleared before reading the selection, so a missing selection
            // side drops this report instead of retrying it later.
            if (selectionChangedPending) {
                selectionChangedPending = false
                var end: Int? = null
                var start: Int? = null
                val selectionEnd = TextEditorUtils.getSelectionEnd(editable)
                if (selectionEnd != null) {
                    end = TextIndex.toIntOffset(selectionEnd.index)
                }
                val selectionStart = TextEditorUtils.getSelectionStart(editable)
                if (selectionStart != null) {
                    start = TextIndex.toIntOffset(selectionStart.index)
                }
                if (end != null && start != null) {
                    inputMethodManager.updateSelection(view, end, start, editable.getSpanStart(SingletonSpan.INSTANCE), editable.getSpanEnd(SingletonSpan.INSTANCE))
                }
            }
            return false
        }
        return true
    }

    /**
     * Ending composition only removes the composing marker span. The text itself stays.
     */
    override fun finishComposingText(): Boolean {
        editable.removeSpan(SingletonSpan.INSTANCE)
        return true
    }

    /**
     * Returns 0 when the editable gives no cursor offset.
     */
    override fun getCursorCapsMode(reqModes: Int): Int {
        val intOffset = TextEditorUtils.toOffsetOrNull(editable)
        if (intOffset != null) {
            return TextUtils.getCapsMode(editable, TextIndex.toIntOffset(intOffset.index), reqModes)
        }
        return 0
    }

    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? =
        null

    override fun getHandler(): Handler? = null

    /**
     * Concatenates, in order and with no separator, the text of every selection range of the last
     * Cursor2 span. Example: ranges covering "ab" and "cd" give "abcd". With no Cursor2 or no
     * ranges, reduceOrNull yields null and "" is returned.
     */
    override fun getSelectedText(flags: Int): CharSequence? {
        val span = editable.getLastSpan(Cursor2::class.java) as Cursor2?
        val selections = span?.getSelections() ?: TextEditorUtils.EMPTY_RANGES
        val result = ArrayList<CharSequence?>(selections.size)
        for (range in selections) {
            result.add(editable.subSequence(range.start, range.getEndExclusive()))
        }
        val joined = result.reduceOrNull { acc, sequence -> "" + acc + sequence }
        return joined ?: ""
    }

    override fun getTextAfterCursor(n: Int, flags: Int): CharSequence? {
        val start = TextEditorUtils.getSelectionStart(editable)
        if (start != null) {
            val startOffset = TextIndex.toIntOffset(start.index)
            // The end is clamped to the text length. Example: length 10, start 8, n 5 gives
            // endIndex 13, clamped to 10, so 2 characters are returned.
            var endIndex = startOffset + n
            val len = editable.state.getLength()
            if (endIndex > len) {
                endIndex = len
            }
            return editable.state.textInRange(startOffset, endIndex)
        }
        return ""
    }

    override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence? {
        val end = TextEditorUtils.getSelectionEnd(editable)
        if (end != null) {
            val endOffset = TextIndex.toIntOffset(end.index)
            // The start is clamped at 0. Example: end 3, n 5 gives -2, clamped to 0, so 3
            // characters are returned.
            var startOffset = endOffset - n
            if (startOffset < 0) {
                startOffset = 0
            }
            return editable.state.textInRange(startOffset, endOffset)
        }
        return ""
    }

    /**
     * Builds a snapshot for the IME. The selection range is added only when both sides are known,
     * and the composing text only when SingletonSpan.INSTANCE is attached.
     */
    fun reportCursorAnchorInfo() {
        var end: Int? = null
        var start: Int? = null
        val selectionEnd = TextEditorUtils.getSelectionEnd(editable)
        if (selectionEnd != null) {
            end = TextIndex.toIntOffset(selectionEnd.index)
        }
        val selectionStart = TextEditorUtils.getSelectionStart(editable)
        if (selectionStart != null) {
            start = TextIndex.toIntOffset(selectionStart.index)
        }
        val builder = CursorAnchorInfo.Builder()
        if (end != null && start != null) {
            builder.setSelectionRange(end, start)
        }
        val span = SingletonSpan.INSTANCE
        if (editable.containsSpan(span)) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            builder.setComposingText(spanStart, editable.state.textInRange(spanStart, spanEnd))
        }
        val anchorInfo = builder.build()
        inputMethodManager.updateCursorAnchorInfo(view, anchorInfo)
    }

    /**
     * Context menu actions are accepted without doing anything.
     */
    override fun performContextMenuAction(id: Int): Boolean = true

    /**
     * The editorAction code is not used. The same EditorActionLambda runs for every action, as one
     * user action.
     */
    override fun performEditorAction(editorAction: Int): Boolean {
        if (view.getReadMode()) {
            return false
        }
        SpanUtilsKt.runAsUserAction(editable,
            EditorActionLambda(0, this)
        )
        return true
    }

    override fun performPrivateCommand(action: String, data: Bundle?): Boolean = false

    override fun reportFullscreenMode(enabled: Boolean): Boolean = true

    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
        // 2 is InputConnection.CURSOR_UPDATE_MONITOR
        cursorUpdatesRequested = (cursorUpdateMode and 2) != 0
        // A snapshot is sent right away, whatever the mode bits are.
        reportCursorAnchorInfo()
        return true
    }

    /**
     * The key event is converted and the engine's result is returned. Unlike the text-editing
     * calls, this does not check read mode.
     */
    override fun sendKeyEvent(event: KeyEvent): Boolean {
        val inputEvent = EditorUtils.fromKeyEvent(event)
        return view.getEngine().handleKey(inputEvent)
    }

    override fun setComposingRegion(start: Int, end: Int): Boolean {
        if (view.getReadMode()) {
            return false
        }
        // Reversed bounds are ordered and both are clamped to [0, length]. Example: start 12, end
        // 4 on length 8 gives the region 4..8.
        val minC = ConstraintUtils.clamp(minOf(start, end), 0, editable.state.getLength())
        val maxC = ConstraintUtils.clamp(maxOf(start, end), 0, editable.state.getLength())
        editable.setSpan(SingletonSpan.INSTANCE, minC, maxC, 0)
        return true
    }

    override fun setComposingText(input: CharSequence, newCursorPosition: Int): Boolean {
        if (view.getReadMode()) {
            return false
        }
        // The composing text and newCursorPosition are applied inside one runBatch on the
        // editable.
        editable.runBatch(
            SpanSelectionLambda(
                input,
                this,
                newCursorPosition,
                0
            )
        )
        return true
    }

    /**
     * No read-mode check here, so the IME can move the selection even in read mode. Bounds are
     * ordered and clamped as in setComposingRegion.
     */
    override fun setSelection(start: Int, end: Int): Boolean {
        val minC = ConstraintUtils.clamp(minOf(start, end), 0, editable.state.getLength())
        val maxC = ConstraintUtils.clamp(maxOf(start, end), 0, editable.state.getLength())
        // Both ends get downstream affinity before the selection is set on the editable.
        val affinity = Affinity.DOWNSTREAM
        TextEditorUtils.setSelection(
            editable,
            TextIndex.applyAffinity(minC, affinity),
            TextIndex.applyAffinity(maxC, affinity), true
        )
        // Reports the clamped bounds directly, or defers them while a batch edit is open.
        if (batchEditCount == 0) {
            inputMethodManager.updateSelection(view, minC, maxC, editable.getSpanStart(SingletonSpan.INSTANCE), editable.getSpanEnd(SingletonSpan.INSTANCE))
        } else {
            selectionChangedPending = true
        }
        return true
    }

    override fun onSpanInserted(spanned: EditableSpanned, span: AbstractSpan, start: Int, end: Int, flags: Int, flag: Boolean) {
        // A newly inserted Cursor2 span triggers a selection sync over its range, with mode 0.
        if (span is Cursor2) {
            spanned.runSilently(
                SelectionUpdateLambda(this, start, end, spanned, 0)
            )
        }
    }
}
