/*
 * Keeps a text selection as a span on an editable text. The span's raw start and end, each
 * combined with a stored affinity, are the selection ends, and the bidi ranges computed from them
 * are cached in selections. Edit callbacks often only set selectionDirty, and a later side-effect
 * callback rebuilds the cache and queues keyed tasks on the text. Keyboard moves in moveCursor and
 * extendSelection compute a target offset from the editor context and pass through
 * applySelectionDefaults and applySelection to setSelection. setSelection either updates state in
 * place or re-sets the span, and onAttach then replays the parked request.
 */
package app.cursor;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.MarkSpan;
import app.richtext.PositionTracker;
import app.richtext.SpanListener2;
import app.richtext.TextChangeListener;
import app.richtext.TextDirectionSpan;
import app.richtext.TrackedIndex;
import app.tasks.TextTasks;
import app.text.EditorContext;
import app.text.EditorView;
import app.text2.Affinity;
import app.text2.BidiRuns;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.LayoutItem;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import app.text2.WrappedLayoutItem;
import app.util.SelectionHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * The selection is itself a span on text, so its bounds follow edits; the callback methods below
 * are how the text reports inserts, replaces and changes to other spans.
 */
public final class Cursor2 extends AbstractSpan implements CounterListener, SpanListener2, TextChangeListener, FormatterHost {
    /**
     * A single property reference, built in the static initializer, that every
     * contextDelegate.getValue call here passes.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Ranges from TextEditorUtils.getBidiRanges for the current ends; null until updateSelection
     * first runs, and getSelections throws in that case.
     */
    public IntRange[] selections;
    /**
     * Remembered horizontal goal for vertical moves; onReplace and onClear null it, and the
     * same-bounds branch of setSelection overwrites it with the requested goal.
     */
    public Float goalX;
    /**
     * Names the end that extendSelection moves; every reader here treats null as
     * CursorAnchor.START.
     */
    public CursorAnchor anchorEdge;
    /**
     * Set from SelectionHelper.now() by same-bounds setSelection, onDetach and onClear.
     */
    public long lastMoveTime;


    /**
     * Non-null only while setSelection re-sets this span, so onAttach and onDetach can replay the
     * requested ends, goal, anchor and tracking flag.
     */
    public PendingSelection pendingSelection;
    /**
     * Set by onInsert; the next side-effect callback (applyChanges, adjustForEdit, onSpanInserted,
     * an introducing adjustForReplace) or onReplace rebuilds the ranges and clears it.
     */
    public boolean selectionDirty;
    /**
     * The text's record for this span, whose start and end are the raw bounds; set in onAttach and
     * nulled in onClear.
     */
    public LayoutItem attachedLayout;
    public final EditableSpanned text;
    public final int priority = -65532;
    /**
     * Key under which updateSelection and onClear queue their tasks on the text; it embeds the
     * stable id.
     */
    public final String tag = "Cursor[" + getStableId() + ']';
    /**
     * Combined with the raw bounds by TextIndex.applyAffinity; both begin as DOWNSTREAM.
     */
    public Affinity startAffinity;
    public Affinity endAffinity;
    /**
     * Yields the editor context; moveCursor, extendSelection and trackMove return early when it
     * gives null.
     */
    public final ReferenceDelegate contextDelegate;
    /**
     * Key for the span event tasks queued in onAttach and onDetach.
     */
    public final CursorSpan4 layoutWatcher;

    /**
     * A cursor stays bound to this one text; onAttach throws if the span is set on any other.
     */
    public Cursor2(EditableSpanned text) {
        this.text = text;
        startAffinity = endAffinity = Affinity.DOWNSTREAM;
        contextDelegate = new ReferenceDelegate(new M6.x_2(0), text, 2);
        layoutWatcher = new CursorSpan4(text, this);
    }

    @Override
    public int getKind() {
        return priority;
    }

    /**
     * Throws through startOffset when unattached. After rebuilding the ranges it queues a
     * CursorUpdateTask of kind 1 under tag.
     */
    public void updateSelection() {
        EditableSpanned text = this.text;
        selections = TextEditorUtils.getBidiRanges(startOffset(), endOffset(), text);
        TextTasks.putSpanForKey(text, tag, new CursorUpdateTask(this, 1));
    }

    /**
     * The flag is set only when the insertion start lies at or before lineEndOf the span end. For
     * example, if that line ends at 40, an insert at 40 sets it and one at 41 clears it. The
     * assignment overwrites a flag that was already set rather than adding to it.
     */
    @Override
    public void onInsert(EditableSpannable text, int start, int end, int lengthChange) {
        LayoutItem layout = attachedLayout;
        if (layout == null) {
            throw new IllegalStateException("The cursor is not attached to a text");
        }
        selectionDirty = start <= TextLinesKt.lineEndOf(layout.getEnd(), text);
    }

    @Override
    public void markAttached(EditableSpanned text, boolean sideEffectOnly) {
    }

    @Override
    public void applyChanges(EditableSpanned text, boolean sideEffectOnly) {
        // Only the side-effect pass consumes a pending dirty flag.
        if (sideEffectOnly && selectionDirty) {
            updateSelection();
            selectionDirty = false;
        }
    }

    @Override
    public void adjustForReplace(EditableSpanned text, AbstractSpan span,
                                 int newStart, int newEnd,
                                 int newFlags, int oldStart,
                                 int oldEnd, int oldFlags, boolean introduce) {
        // An introducing call consumes a dirty flag and returns. If nothing is dirty, it does
        // nothing, because the branch below needs !introduce.
        if (introduce) {
            if (selectionDirty) {
                updateSelection();
                selectionDirty = false;
                return;
            }
        }
        // A direction span refreshes at most once: the old range is tried first, and the new range
        // only if the old one did not touch the selection.
        if (!introduce && span instanceof TextDirectionSpan) {
            if (refreshIfOverlaps(oldStart, oldEnd)) return;
            refreshIfOverlaps(newStart, newEnd);
        }
    }

    @Override
    public void onRemove(EditableSpannable text) {}

    /**
     * Every replace forgets goalX, so the next vertical move measures again. It queues the focus
     * task of kind 0, and for a user action it also posts kind 2 to the text state.
     */
    @Override
    public void onReplace(EditableSpannable text, int start, int end, int lengthChange) {
        if (selectionDirty) {
            updateSelection();
            selectionDirty = false;
        }
        goalX = null;
        TextTasks.putSpanForKey(this.text, "com.daltalin.text.cursor.key.focus", new CursorUpdateTask(this, 0));
        if (TextTasks.isUserAction(text))
            text.state.post(new CursorUpdateTask(this, 2));
    }

    /**
     * All ranges are first pinned by MarkSpans with flags 64, and only then are their bounds read
     * back from the span records. Each mark is removed just before its action runs, so later
     * ranges are read after earlier actions have run. A mark with no record is skipped, and its
     * action is not called.
     */
    public void forEachSelectedRange(Function2 action) {
        final IntRange[] r = getSelections();

        final ArrayList arrayList = new ArrayList(r.length);
        for (IntRange selection : r) {
            final int start = selection.getFirst();
            final int end = SelectionHelper.endOf(selection);
            final MarkSpan markSpan = new MarkSpan();
            text.setSpan(markSpan, start, end, 64);
            arrayList.add(markSpan);
        }
        final ArrayList markSpans = arrayList;
        for (Object element : markSpans) {
            final MarkSpan it = (MarkSpan) element;
            final WrappedLayoutItem span = (WrappedLayoutItem) text.getSpanInfo((AbstractSpan) it);
            if (span == null) continue;
            final int start = span.delegate.start;
            final int end = span.delegate.end;
            text.removeSpan((AbstractSpan) it);
            action.invoke(start, end);
        }
    }

    public void moveCursor(MoveDirection direction) {
        EditorContext context = (EditorContext) contextDelegate.getValue(this, $$delegatedProperties[0]);
        if (context == null) return;
        EditableSpanned text = this.text;
        int start = startOffset();
        int currentOffset = endOffset();

        int targetOffset;
        // With a non-empty selection, LEFT and RIGHT collapse it, and UP and DOWN first choose
        // which edge to move from.
        if (!TextIndex.sameOffset(start, currentOffset)) {
            boolean isRTL;
            // The bidi run is read at the start for an anchor of ordinal 0 and at the end for
            // ordinal 1; a null anchorEdge counts as START.
            final CursorAnchor anchor = anchorEdge == null ? CursorAnchor.START : anchorEdge;
            int anchorOrdinal = anchor.ordinal();
            if (anchorOrdinal == 0) {
                BidiRuns runs = TextEditorUtils.getBidiRunAt(text, TextIndex.absoluteIndex(start));
                isRTL = runs.isRunRtl(runs.runIndexOf(start));
            } else {
                if (anchorOrdinal != 1)
                    throw new NoWhenBranchMatchedException();
                BidiRuns runs = TextEditorUtils.getBidiRunAt(text, TextIndex.absoluteIndex(currentOffset));
                isRTL = runs.isRunRtl(runs.runIndexOf(currentOffset));
            }
            // Pick the selection edge to collapse to or to move from
            int directionOrdinal = direction.ordinal();
            if (directionOrdinal != 0) {
                if (directionOrdinal != 1) {
                    if (directionOrdinal != 2 && directionOrdinal != 3)
                        throw new NoWhenBranchMatchedException();
                    int edgeOrdinal = anchor.ordinal();
                    if (edgeOrdinal != 0) {
                        if (edgeOrdinal != 1)
                            throw new NoWhenBranchMatchedException();
                        start = currentOffset;
                    }
                } else if (!isRTL) {
                    start = currentOffset;
                }
            } else if (isRTL) {
                start = currentOffset;
            }
            // LEFT and RIGHT stop here. Flag 12 drops both goal and anchor, so the caret sits on
            // the chosen edge, e.g. selection 5..10 in a left-to-right run with RIGHT becomes
            // 10..10.
            directionOrdinal = direction.ordinal();
            if (directionOrdinal == 0 || directionOrdinal == 1) {
                applySelectionDefaults(this, new TextIndex(start), new TextIndex(start), null, null, direction, 12);
                return;
            }
            else if (directionOrdinal != 2 && directionOrdinal != 3)
                throw new NoWhenBranchMatchedException();
        }

        // Steps from start, which is now the chosen edge or the caret: LEFT and RIGHT by character
        // boundary, UP through findOffsetByMaxHeight and DOWN through findOffsetByMinHeight, both
        // aimed at goalX.
        int ordinal = direction.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3)
                        throw new NoWhenBranchMatchedException();
                    targetOffset = TextEditorUtils.findOffsetByMinHeight(context, text, start, goalX);
                } else {
                    targetOffset = TextEditorUtils.findOffsetByMaxHeight(context, text, start, goalX);
                }
            } else {
                targetOffset = TextEditorUtils.findNextCharacterBoundary(context, text, start);
            }
        } else {
            targetOffset = TextEditorUtils.findPreviousCharacterBoundary(context, text, start);
        }
        // Vertical moves keep goalX from an earlier vertical move. When it is null, they use the
        // width of the character at the old position, so repeated DOWN presses reuse the first
        // value.
        final Float goalWidth = (direction == MoveDirection.UP || direction == MoveDirection.DOWN) ?
                (goalX != null ? goalX
                        : TextEditorUtils.getCharacterWidth(context.getCharacterPaint(text, start), text, start))
                : null;
        // Flag 8 drops only the anchor, so the goal computed above is stored.
        applySelectionDefaults(this,
                new TextIndex(targetOffset),
                new TextIndex(targetOffset),
                goalWidth,
                null, direction, 8);
    }

    /**
     * Moves the end named by anchorEdge one step and keeps the other end, flipping the anchor when
     * the moving end crosses the fixed one. With an ordinal-0 anchor, caret 10..10 and RIGHT to
     * 11, the result is 10..11 with anchor END. With an ordinal-1 anchor, 5..5 and LEFT to 4, the
     * result is 4..5 with anchor START.
     */
    public void extendSelection(MoveDirection direction) {
        EditorContext context = (EditorContext) contextDelegate.getValue(this, $$delegatedProperties[0]);
        if (context == null) return;
        EditableSpanned text = this.text;
        int startIdx = startOffset();
        int endIdx = endOffset();
        CursorAnchor anchor = anchorEdge != null ? anchorEdge : CursorAnchor.START;
        int sourceIdx = 0;
        int anchorOrdinal = anchor.ordinal();
        if (anchorOrdinal == 0) {
            sourceIdx = startIdx;
        } else {
            if (anchorOrdinal != 1)
                throw new NoWhenBranchMatchedException();
            sourceIdx = endIdx;
        }
        int targetIdx = 0;
        int directionOrdinal = direction.ordinal();
        if (directionOrdinal != 0) {
            if (directionOrdinal != 1) {
                if (directionOrdinal != 2) {
                    if (directionOrdinal != 3)
                        throw new NoWhenBranchMatchedException();
                    targetIdx = TextEditorUtils.findOffsetByMinHeight(context, text, sourceIdx, goalX);
                } else {
                    targetIdx = TextEditorUtils.findOffsetByMaxHeight(context, text, sourceIdx, goalX);
                }
            } else {
                targetIdx = TextEditorUtils.findNextCharacterBoundary(context, text, sourceIdx);
            }
        } else {
            targetIdx = TextEditorUtils.findPreviousCharacterBoundary(context, text, sourceIdx);
        }
        int edgeOrdinal = anchor.ordinal();
        if (edgeOrdinal != 0) {
            if (edgeOrdinal != 1)
                throw new NoWhenBranchMatchedException();
            CursorAnchor anchor2 = CursorAnchor.START;
            // Only a target strictly before the fixed start flips the ends; landing on it gives an
            // empty selection that keeps the anchor.
            if (TextIndex.absoluteIndex(targetIdx) < TextIndex.absoluteIndex(startIdx)) {
                int previousStart = startIdx;
                startIdx = targetIdx;
                targetIdx = previousStart;
            } else
                anchor2 = anchor;
            anchor = anchor2;
        } else if (TextIndex.absoluteIndex(targetIdx) <= TextIndex.absoluteIndex(endIdx)) {
            startIdx = targetIdx;
            targetIdx = endIdx;
        } else {
            startIdx = endIdx;
            anchor = CursorAnchor.END;
        }
        // Flag 4 drops the goal, which is already null here, so setSelection stores null. Vertical
        // extension reads goalX but does not keep it.
        applySelectionDefaults(this, new TextIndex(startIdx), new TextIndex(targetIdx), null, anchor, direction, 4);
    }

    /**
     * Returns early when both ends are unchanged. If the new start equals either current end, the
     * anchor becomes END; otherwise, if the new end equals either, it becomes START. E.g. 5..10 to
     * 5..12 gives END. When neither matches, null leaves anchorEdge as it was.
     */
    public void updateSelectionRange(int start, int end, boolean move) {
        if (TextIndex.indexEquals(start, startPosition()) && TextIndex.indexEquals(end, endPosition())) return;
        CursorAnchor anchor = null;
        if (TextIndex.indexEquals(start, startPosition()) || TextIndex.indexEquals(start, endPosition()))
            anchor = CursorAnchor.END;
        else if (TextIndex.indexEquals(end, endPosition()) || TextIndex.indexEquals(end, startPosition()))
            anchor = CursorAnchor.START;
        setSelection(start, end, null, anchor, move);
    }


    /**
     * Compares absolute offsets only, so a call that changes just the affinity bits takes the
     * in-place branch. That branch stores affinities, goal, anchor and timestamp and rebuilds the
     * ranges at once. Otherwise the request is parked while the span is re-set at the absolute
     * bounds, and onAttach calls back here, now matching the new bounds.
     */
    public void setSelection(int start, int end, Float goalWidth, CursorAnchor anchor, boolean shouldTrackMove) {
        final TextIndex pos_start = startPosition();
        boolean equals = pos_start != null && TextIndex.absoluteIndex(start) == TextIndex.absoluteIndex(pos_start.index);
        final TextIndex pos_end = endPosition();

        if (equals && pos_end != null && TextIndex.absoluteIndex(end) == TextIndex.absoluteIndex(pos_end.index)) {
            goalX = null;
            lastMoveTime = SelectionHelper.now();
            startAffinity = TextIndex.affinityOf(start);
            endAffinity = TextIndex.affinityOf(end);
            goalX = goalWidth;
            if (anchor != null) anchorEdge = anchor;
            updateSelection();
            // Tracking runs after the ranges are rebuilt, so anchorOffset reads the new ends.
            if (shouldTrackMove)
                trackMove();
            return;
        }
        pendingSelection = new PendingSelection(start, end, goalWidth, anchor, shouldTrackMove);
        text.setSpan(this, TextIndex.absoluteIndex(start), TextIndex.absoluteIndex(end), 0);
        // Cleared once setSpan returns, so later attach or detach callbacks do not replay a stale
        // request.
        pendingSelection = null;
    }

    /**
     * A null start reuses the current ends, or returns when unattached; a non-null start requires
     * a non-null end, or requireNonNull throws.
     */
    public void applySelection(TextIndex start, TextIndex end, Float goalX, CursorAnchor anchor, boolean trackMove) {
        final TextIndex oldStart = startPosition();
        final TextIndex oldEnd = endPosition();

        final int newStart, newEnd;
        if (start != null) {
            newStart = TextIndex.absoluteIndex(start.index);
            Objects.requireNonNull(end);
            newEnd = TextIndex.absoluteIndex(end.index);
        } else if (oldStart == null) {
            return;
        } else {
            newStart = TextIndex.absoluteIndex(oldStart.index);
            Objects.requireNonNull(oldEnd);
            newEnd = TextIndex.absoluteIndex(oldEnd.index);
        }

        // A marker span in the range always fails the cast
        final I6.j_2 spans = (I6.j_2) text.getSpans(newStart, newEnd, HighlightMarker.class);
        final Iterator iterator = ((T6.i) spans.b).iterator();
        if (iterator.hasNext()) {
            ((Function1) spans.c).invoke(iterator.next()).getClass();
            throw new ClassCastException();
        }

        // With a null start, the cursor's span is removed instead of reselected.
        if (start != null) {
            Objects.requireNonNull(end);
            setSelection(start.index, end.index, goalX, anchor, trackMove);
        } else
            text.removeSpan(this);
    }

    // The ends, the anchored side and applySelection keeping the side (the goal x dropped), under
    // the names the indent controller uses.
    public final TextIndex getStart() {
        return startPosition();
    }

    public final TextIndex getEnd() {
        return endPosition();
    }

    public final CursorAnchor getSide() {
        return anchorEdge;
    }

    public final void select(TextIndex start, TextIndex end, boolean trackMove) {
        applySelection(start, end, null, anchorEdge, trackMove);
    }

    /**
     * Returns null when unattached, where startOffset throws.
     */
    public TextIndex startPosition() {
        LayoutItem layout = attachedLayout;
        return layout != null ? new TextIndex(TextIndex.applyAffinity(layout.getStart(), startAffinity)) : null;
    }

    public int startOffset() {
        LayoutItem layout = attachedLayout;
        if (layout == null) {
            throw new IllegalStateException("The cursor is not attached to a text");
        }
        return TextIndex.applyAffinity(layout.getStart(), startAffinity);
    }

    /**
     * The end trackMove pins the editor focus to; the start when no anchor is set.
     */
    public int anchorOffset() {
        final CursorAnchor anchor = anchorEdge;
        if (anchor == null) return startOffset();
        switch (anchor) {
            case START:
                return startOffset();
            case END:
                return endOffset();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    public final TextIndex endPosition() {
        LayoutItem layout = this.attachedLayout;
        return layout != null ? (new TextIndex(TextIndex.applyAffinity(layout.getEnd(), endAffinity))) : null;
    }

    public int endOffset() {
        LayoutItem layout = attachedLayout;
        if (layout == null) {
            throw new IllegalStateException("The cursor is not attached to a text");
        }
        return TextIndex.applyAffinity(layout.getEnd(), endAffinity);
    }

    /**
     * Only the first range is checked. Throws until updateSelection has run.
     */
    public boolean hasSelection() {
        return !(this.getSelections().length == 0) && !this.getSelections()[0].isEmpty();
    }


    @Override
    public final void adjustForEdit(EditableSpanned text, AbstractSpan span, int start, int end, int lengthChange, boolean sideEffectOnly) {
        // Same order as onSpanInserted: a dirty flag in the side-effect pass wins. Only a
        // direction span in the main pass checks for overlap.
        if (sideEffectOnly) {
            if (selectionDirty) {
                updateSelection();
                selectionDirty = false;
                return;
            }
        }

        if (!sideEffectOnly && span instanceof TextDirectionSpan)
                refreshIfOverlaps(start, end);

    }

    /**
     * Rebuilds the ranges when start..end touches n..n2 by being equal, overlapping, or meeting at
     * one point. For selection 5..10, 10..12 and 2..5 refresh, 7..7 refreshes, and 11..12 does
     * not. Throws when unattached or when either range is reversed.
     */
    public final boolean refreshIfOverlaps(int start, int end) {
        boolean refreshed;
        final LayoutItem it;
        if (attachedLayout == null)
            throw new IllegalStateException("The cursor is not attached to a text");
        int n = attachedLayout.getStart();
        it = attachedLayout;
        if (it == null)
            throw new IllegalStateException("The cursor is not attached to a text");
        int n2 = attachedLayout.getEnd();
        if (n > n2) {
            String cause = "the start " + n + " is greater than the end " + n2;
            throw new IllegalArgumentException(cause.toString());
        }
        if (start > end) {
            String cause = "The start2 " + start + " is greater than the end2 " + end;
            throw new IllegalArgumentException(cause.toString());
        }
        if (!((n == start && n2 == end) || (n < end) && (n2 > start) || (n2 == start || end == n) )) {
            refreshed = false;
            return refreshed;
        }
        updateSelection();
        refreshed = true;
        return refreshed;
    }

    /**
     * Queues the focus task, then swaps the editor's focus index for a new TrackedIndex at the
     * anchored end and unregisters the old one first. The tracker comes from the editor text's
     * attachment, or is created when absent. The new index is registered only through a weak
     * reference, so the tracker list alone does not keep it alive.
     */
    public void trackMove() {
        final EditorContext context = (EditorContext) contextDelegate.getValue(this, $$delegatedProperties[0]);
        if (context == null) return;
        final EditorView editor = context.editor;
        if (editor == null) return;
        TextTasks.putSpanForKey(this.text, "com.daltalin.text.cursor.key.focus", new CursorUpdateTask(this, 0));
        int offset = anchorOffset();
        // Replace the editor's tracked index with one at the cursor's anchor
        TrackedIndex previous = editor.focusIndex;
        if (previous != null) {
            previous.unregister();
        }
        EditableSpanned editorText = editor.text;
        PositionTracker tracker = (PositionTracker) editorText.getAttachment(PositionTracker.class);
        if (tracker == null) {
            tracker = new PositionTracker(editorText);
        }
        TrackedIndex tracked = new TrackedIndex(tracker, offset);
        tracker.references.add(new WeakReference(tracked));
        editor.focusIndex = tracked;
    }

    @Override
    public String toString() {
        return "Cursor";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    /**
     * Folds the 64-bit stable id into an int by xor of its halves; equal objects are the same
     * instance, so their hashes match.
     */
    @Override
    public int hashCode() {
        long hash = getStableId();
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * Bit 4 drops the goal width and bit 8 the anchor before applying, e.g. 12 drops both. The
     * direction is not used, and tracking is always on.
     */
    public static void applySelectionDefaults(Cursor2 instance, TextIndex minIndex, TextIndex maxIndex, Float goalWidth, CursorAnchor anchor, MoveDirection direction, int n) {
        if ((n & 4) != 0) {
            goalWidth = null;
        }
        if ((n & 8) != 0) {
            anchor = null;
        }
        instance.applySelection(minIndex, maxIndex, goalWidth, anchor, true);
    }

    @Override
    public void onSpanInserted(EditableSpanned editableSpanned, AbstractSpan span, int start, int end, int spanFlags, boolean sideEffectOnly) {
        // Same handling as adjustForEdit, for a newly inserted span.
        if (sideEffectOnly) {
            if (selectionDirty) {
                updateSelection();
                selectionDirty = false;
                return;
            }
        }
        if (!sideEffectOnly && span instanceof TextDirectionSpan)
            refreshIfOverlaps(start, end);
    }

    /**
     * Runs each time setSelection re-sets the span. attachedLayout is refreshed before the replay,
     * because setSelection compares against the new bounds. Then it queues a span event task of
     * kind 0 under layoutWatcher.
     */
    @Override
    public final void onAttach(EditableSpanned text, int start, int end, int spanFlags, boolean sideEffectOnly) {
        if (this.text != text) {
            throw new IllegalStateException("this span can't be attached to multiple texts");
        }
        LayoutItem spans = text.getSpanInfo(this);
        Objects.requireNonNull(spans);
        attachedLayout = spans;
        if (pendingSelection != null) {
            final PendingSelection it = pendingSelection;
            CursorAnchor anchor = it.anchorEdge;
            boolean isTrackingMove = it.trackMove;
            setSelection(it.start, it.end, it.goalX, anchor, isTrackingMove);
        }
        TextTasks.putSpanForKey(text, layoutWatcher, new SpanEventTask(text, this, start, end, 0));
    }

    @Override
    public final void onDetach(EditableSpanned text, int start, int end, boolean sideEffectOnly) {
        // Replays a parked request as onAttach does and queues the matching event task of kind 1.
        lastMoveTime = SelectionHelper.now();
        if (pendingSelection != null) {
            final PendingSelection it = pendingSelection;
            CursorAnchor anchor = it.anchorEdge;
            boolean isTrackingMove = it.trackMove;
            setSelection(it.start, it.end, it.goalX, anchor, isTrackingMove);
        }
        TextTasks.putSpanForKey(text, layoutWatcher, new SpanEventTask(text, this, start, end, 1));
    }

    /**
     * After this, startPosition and endPosition return null and the offset reads throw. One
     * ClearTask of kind 0 is queued under tag, and another of kind 1 runs through runSilently.
     */
    @Override
    public final void onClear(EditableSpanned text) {
        attachedLayout = null;
        goalX = null;
        lastMoveTime = SelectionHelper.now();
        TextTasks.putSpanForKey(text, tag, new ClearTask(text, this, 0));
        text.runSilently(new ClearTask(text, this, 1));
    }

    /**
     * Throws until updateSelection has run once.
     */
    public IntRange[] getSelections() {
        IntRange[] selectionArr = selections;
        if (selectionArr == null)
            throw new UninitializedPropertyAccessException("selection");
        return selectionArr;
    }

    static {
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(Cursor2.class, "context", "getContext()Lcom/daltalin/text/rendering/Context;", 0)};
    }
}
