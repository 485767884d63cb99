package app.cursor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import editor.ClipboardSupport;
import app.text.EditorContext;
import app.text2.Affinity;
import app.text2.BidiRuns;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import java.text.BreakIterator;
import app.util.SelectionHelper;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * The selection of a text, as its cursor span (Cursor2) holds it. A text has no cursor until the
 * first selection is set on it; setSelection creates it then. Indexes are packed TextIndex ints.
 */
public final class TextEditorUtils {
    public static final IntRange[] EMPTY_RANGES = new IntRange[0];

    /**
     * The cursor of the text, or null when none was set.
     */
    public static Cursor2 getCursor(EditableSpanned text) {
        return (Cursor2) text.getLastSpan(Cursor2.class);
    }

    public static TextIndex getSelectionStart(EditableSpanned text) {
        Cursor2 cursor = getCursor(text);
        return cursor != null ? cursor.startPosition() : null;
    }

    public static TextIndex getSelectionEnd(EditableSpanned text) {
        Cursor2 cursor = getCursor(text);
        return cursor != null ? cursor.endPosition() : null;
    }

    /**
     * The caret, or null when there is no cursor or it selects a range.
     */
    public static TextIndex toOffsetOrNull(EditableSpanned text) {
        TextIndex start = getSelectionStart(text);
        TextIndex end = getSelectionEnd(text);
        if (start == null || end == null || !TextIndex.sameOffset(start.index, end.index)) {
            return null;
        }
        return end;
    }

    public static boolean hasActiveSelection(EditableSpanned text) {
        TextIndex start = getSelectionStart(text);
        TextIndex end = getSelectionEnd(text);
        return start != null && end != null && !TextIndex.sameOffset(start.index, end.index);
    }

    /**
     * The edge that stays where it was is the anchor (see Cursor2.updateSelectionRange).
     */
    public static void setSelection(EditableSpanned text, int start, int end, boolean trackMove) {
        Cursor2 cursor = getCursor(text);
        if (cursor == null) {
            cursor = new Cursor2(text);
        }
        cursor.updateSelectionRange(start, end, trackMove);
    }

    /** Selects the range (packed indexes first..last), or drops the cursor when it is null. */
    public static void updateSelection(EditableSpanned text, IntRange range) {
        if (range != null) {
            setSelection(text, range.getFirst(), range.getLast(), true);
            return;
        }
        Cursor2 cursor = getCursor(text);
        if (cursor != null) {
            text.removeSpan(cursor);
        }
    }

    public static void setCursor(EditableSpanned text, int index) {
        setSelection(text, index, index, true);
    }

    /**
     * Puts the caret at a plain offset, before the character there.
     */
    public static void moveCursor(EditableSpanned text, int offset) {
        setCursor(text, TextIndex.applyAffinity(offset, Affinity.DOWNSTREAM));
    }

    public static void selectAll(EditableSpanned text) {
        setSelection(text, TextIndex.applyAffinity(0, Affinity.DOWNSTREAM), TextIndex.applyAffinity(text.length(), Affinity.UPSTREAM), false);
    }

    /**
     * Runs the action on each selected range (start, end), later ranges following the edits of
     * earlier ones. Without a cursor nothing runs.
     */
    public static void runOnEditor(EditableSpanned text, Function2 action) {
        Cursor2 cursor = getCursor(text);
        if (cursor != null) {
            cursor.forEachSelectedRange(action);
        }
    }

    /**
     * Whether the range start..end meets one of the selected ranges (touching counts).
     */
    public static boolean hasRangeIntersection(EditableSpanned text, int start, int end) {
        Cursor2 cursor = getCursor(text);
        if (cursor == null || cursor.selections == null) {
            return false;
        }
        for (IntRange range : cursor.selections) {
            if (range.getFirst() <= end && SelectionHelper.endOf(range) >= start) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces each selected range with the string and leaves the caret after the last insertion.
     */
    public static void insertAtCursor(EditableSpannable text, String string) {
        int[] caret = {-1};
        runOnEditor(text, (start, end) -> {
            text.replace((Integer) start, (Integer) end, string);
            caret[0] = (Integer) start + string.length();
            return kotlin.Unit.INSTANCE;
        });
        if (caret[0] >= 0) {
            moveCursor(text, caret[0]);
        }
    }

    public static void insertText(EditableSpannable text, String string) {
        insertAtCursor(text, string);
    }

    /**
     * Deletes the text between two offsets (a key's character before or after a caret); the cursor
     * follows the edit.
     */
    public static void moveCursorAcrossSpan(Cursor2 cursor, int start, int end) {
        ((EditableSpannable) cursor.text).delete(start, end);
    }

    /**
     * Deletes each selected range, leaving a caret where the selection started.
     */
    public static void moveCursorOutOfSpan(Cursor2 cursor) {
        EditableSpannable text = (EditableSpannable) cursor.text;
        runOnEditor(text, (start, end) -> {
            text.delete((Integer) start, (Integer) end);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The context of the editor the text is shown in (the host of its cursor span's context), or
     * null while it is shown in none.
     */
    static Context editorContextOf(EditableSpanned text) {
        CursorSpan3 span = (CursorSpan3) text.getLastSpan(CursorSpan3.class);
        if (span == null || !(span.context.host instanceof ClipboardSupport)) {
            return null;
        }
        return ((ClipboardSupport) span.context.host).context;
    }

    static ClipboardManager clipboardOf(EditableSpanned text) {
        Context context = editorContextOf(text);
        return context != null ? (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE) : null;
    }

    /**
     * Puts the selected text on the clipboard (the ranges joined by line breaks); nothing without
     * a selection.
     */
    public static void copySelectionToClipboard(EditableSpanned text) {
        Cursor2 cursor = getCursor(text);
        ClipboardManager clipboard = clipboardOf(text);
        if (cursor == null || !cursor.hasSelection() || clipboard == null) {
            return;
        }
        StringBuilder selected = new StringBuilder();
        for (IntRange range : cursor.getSelections()) {
            if (selected.length() > 0) {
                selected.append('\n');
            }
            selected.append(text.subSequence(range.getFirst(), SelectionHelper.endOf(range)));
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, selected.toString()));
    }

    /**
     * Cut: copies the selection to the clipboard, then deletes it.
     */
    public static void copySpannableToClipboard(EditableSpannable text) {
        Cursor2 cursor = getCursor(text);
        if (cursor == null || !cursor.hasSelection() || clipboardOf(text) == null) {
            return;
        }
        copySelectionToClipboard(text);
        moveCursorOutOfSpan(cursor);
    }

    /**
     * Replaces the selection (or inserts at the caret) with the clipboard's text.
     */
    public static void pasteFromClipboard(EditableSpannable text) {
        ClipboardManager clipboard = clipboardOf(text);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence pasted = clip.getItemAt(0).coerceToText(editorContextOf(text));
        if (pasted.length() > 0) {
            insertAtCursor(text, pasted.toString());
        }
    }

    /**
     * The selected logical ranges between two packed indexes (in either order): one range, empty
     * for a caret.
     */
    public static IntRange[] getBidiRanges(int start, int end, EditableSpanned text) {
        int from = Math.min(TextIndex.absoluteIndex(start), TextIndex.absoluteIndex(end));
        int to = Math.max(TextIndex.absoluteIndex(start), TextIndex.absoluteIndex(end));
        return new IntRange[]{new IntRange(from, to - 1)};
    }

    /**
     * The bidi runs of the line holding the offset.
     */
    public static BidiRuns getBidiRunAt(EditableSpanned text, int offset) {
        return new BidiRuns(text, TextLinesKt.lineStartOf(offset, text), TextLinesKt.lineEndWithoutNewline(offset, text), null);
    }

    /**
     * The caret after the character (grapheme) at the packed index, in logical order.
     */
    public static int findNextCharacterBoundary(EditorContext context, EditableSpanned text, int index) {
        int offset = TextIndex.absoluteIndex(index);
        if (offset >= text.length()) {
            return TextIndex.applyAffinity(text.length(), Affinity.DOWNSTREAM);
        }
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(text.toString());
        return TextIndex.applyAffinity(characters.following(offset), Affinity.DOWNSTREAM);
    }

    /**
     * The caret before the character (grapheme) at the packed index, in logical order.
     */
    public static int findPreviousCharacterBoundary(EditorContext context, EditableSpanned text, int index) {
        int offset = TextIndex.absoluteIndex(index);
        if (offset <= 0) {
            return TextIndex.applyAffinity(0, Affinity.DOWNSTREAM);
        }
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(text.toString());
        return TextIndex.applyAffinity(characters.preceding(Math.min(offset, text.length())), Affinity.DOWNSTREAM);
    }

    /**
     * The x of the caret at the packed index: the width of its line's text before it.
     */
    public static float getCharacterWidth(Paint paint, EditableSpanned text, int index) {
        int offset = TextIndex.absoluteIndex(index);
        return paint.measureText(text, TextLinesKt.lineStartOf(offset, text), offset);
    }

    /**
     * UP: the caret on the line above nearest to goalX (the caret's own x when null); the text
     * start from the first line.
     */
    public static int findOffsetByMaxHeight(EditorContext context, EditableSpanned text, int index, Float goalX) {
        int offset = TextIndex.absoluteIndex(index);
        int lineStart = TextLinesKt.lineStartOf(offset, text);
        if (lineStart == 0) {
            return TextIndex.applyAffinity(0, Affinity.DOWNSTREAM);
        }
        float x = goalX != null ? goalX : getCharacterWidth(context.getCharacterPaint(text, offset), text, index);
        return nearestInLine(context, text, lineStart - 1, x);
    }

    /**
     * DOWN: the caret on the line below nearest to goalX (the caret's own x when null); the text
     * end from the last line.
     */
    public static int findOffsetByMinHeight(EditorContext context, EditableSpanned text, int index, Float goalX) {
        int offset = TextIndex.absoluteIndex(index);
        int lineEnd = TextLinesKt.lineEndWithoutNewline(offset, text);
        if (lineEnd >= text.length()) {
            return TextIndex.applyAffinity(text.length(), Affinity.DOWNSTREAM);
        }
        float x = goalX != null ? goalX : getCharacterWidth(context.getCharacterPaint(text, offset), text, index);
        return nearestInLine(context, text, lineEnd + 1, x);
    }

    static int nearestInLine(EditorContext context, EditableSpanned text, int lineOffset, float x) {
        int start = TextLinesKt.lineStartOf(lineOffset, text);
        int end = TextLinesKt.lineEndWithoutNewline(lineOffset, text);
        Paint paint = context.getCharacterPaint(text, start);
        int best = start;
        float bestDistance = Math.abs(x);
        for (int i = start + 1; i <= end; i++) {
            float distance = Math.abs(paint.measureText(text, start, i) - x);
            if (distance < bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        return TextIndex.applyAffinity(best, Affinity.DOWNSTREAM);
    }
}
