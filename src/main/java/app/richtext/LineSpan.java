package app.richtext;

import editor.DeferredAction;
import editor.DispatchLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.measure.SpanUtilsKt;
import runtime.Guards;
import strings.Messages;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextLinesKt;

public final class LineSpan extends AbstractSpan implements SpanTypeProvider, TreeSpanMarker, CounterListener, SpanListener2, FormatterHost {
    public final EditableSpanned text;
    public final Class spanClass;
    public final TreeSpan attachedSpan;
    public SpanListener[] listeners;
    public int oldStart;
    public int newEnd;
    public int oldLimit;
    public int oldLength;
    public int newLength;
    public boolean hasLineSeparator;
    public long attachNanos;
    public final ArrayList ranges;
    public final ArrayList pendingLines;
    public int dirtyStart;
    public int dirtyEnd;
    public boolean needsUpdate;

    @Override
    public final void markAttached(EditableSpanned spanned, boolean first) {
        if (text != spanned) {
            spanned.removeSpan(this);
            throw new IllegalStateException("A LineSpan shouldn't be manually attached to a text");
        }
        attachNanos = System.nanoTime();
    }

    @Override
    public final void onRemove(EditableSpannable spannable) {
    }

    @Override
    public final void onReplace(EditableSpannable spannable, int start, int removedLength, int insertedLength) {
        oldStart = -1;
        newEnd = -1;
        oldLimit = -1;
        oldLength = -1;
        newLength = -1;
        hasLineSeparator = false;
    }

    @Override
    public final void onInsert(EditableSpannable spannable, int start, int removedLength, int insertedLength) {
        oldStart = start;
        newEnd = start + insertedLength;
        int limit = oldLimit = start + removedLength;
        oldLength = removedLength;
        newLength = insertedLength;
        // a vertical tab inside the replaced text switches line lookups to vertical-tab boundaries
        for (; start < limit; start++) {
            if (spannable.content.charAt(start) == '\u000b') {
                hasLineSeparator = true;
            }
        }
    }

    @Override
    public final void onNodeChanged(TreeNode node) {
        if (!(node instanceof PlainNode)) {
            return;
        }
        needsUpdate = true;
    }

    @Override
    public final void adjustForEdit(EditableSpanned spanned, AbstractSpan span, int start, int end, int flags, boolean hasChanges) {
        M6.k_2.f("span", span);
        if (span instanceof InvokeHighState && !spanClass.isInstance(span)) {
            if (!hasChanges) {
                addRange(start, end);
            } else {
                int editStart = oldStart;
                int removedLength = oldLength;
                int insertedLength = newLength;
                boolean boundaryType = SpanUtilsKt.isBoundaryType(flags);
                boolean validBoundary = SpanUtilsKt.isValidSpanBoundary(start, end, flags, spanned);
                int editOldEnd = editStart + removedLength;
                int editNewEnd = editStart + insertedLength;
                int delta = insertedLength - removedLength;
                if (end >= editStart) {
                    int floor = -2;
                    int lineStart = -1;
                    int lineEnd;
                    if (start <= editOldEnd) {
                        if (editStart <= start && start <= editOldEnd && editStart <= end && end <= editOldEnd) {
                            // the span lay entirely inside the replaced text
                            if (!boundaryType && !validBoundary) {
                                int mode = flags & 0xf;
                                if (mode != 5) {
                                    if (mode != 6) {
                                        lineEnd = -1;
                                        addRange(lineStart, lineEnd);
                                        return;
                                    }
                                    lineStart = TextLinesKt.lastIndexOfVerticalTab(-1, spanned);
                                    if (-2 < lineStart) {
                                        floor = lineStart;
                                    }
                                    lineEnd = TextLinesKt.indexOfVerticalTab(floor, spanned);
                                    addRange(lineStart, lineEnd);
                                    return;
                                }
                                lineStart = TextLinesKt.lineStartOf(-1, spanned);
                                if (-2 < lineStart) {
                                    floor = lineStart;
                                }
                                lineEnd = TextLinesKt.lineEndOf(floor, spanned);
                                addRange(lineStart, lineEnd);
                                return;
                            }
                            if (boundaryType) {
                                start = editStart;
                            } else {
                                start = editNewEnd;
                            }
                            if (!validBoundary) {
                                end = editStart;
                            } else {
                                end = editNewEnd;
                            }
                        } else if (start < editStart && end > editOldEnd) {
                            end += delta;
                        } else if (editStart <= start && start <= editOldEnd) {
                            if (boundaryType) {
                                start = editStart;
                            } else {
                                start = editNewEnd;
                            }
                            end += delta;
                        } else if (editStart <= end && end <= editOldEnd) {
                            if (!validBoundary) {
                                end = editStart;
                            } else {
                                end = editNewEnd;
                            }
                        }
                    } else {
                        start += delta;
                        end += delta;
                    }
                    if (!boundaryType && !validBoundary && start == end) {
                        int emptyMode = flags & 0xf;
                        if (emptyMode == 5) {
                            lineStart = TextLinesKt.lineStartOf(-1, spanned);
                            if (-2 < lineStart) {
                                floor = lineStart;
                            }
                            lineEnd = TextLinesKt.lineEndOf(floor, spanned);
                        } else if (emptyMode == 6) {
                            lineStart = TextLinesKt.lastIndexOfVerticalTab(-1, spanned);
                            if (-2 < lineStart) {
                                floor = lineStart;
                            }
                            lineEnd = TextLinesKt.indexOfVerticalTab(floor, spanned);
                        } else {
                            lineEnd = -1;
                        }
                        addRange(lineStart, lineEnd);
                        return;
                    }
                    int lineMode = flags & 0xf;
                    if (lineMode != 5) {
                        if (lineMode == 6) {
                            start = TextLinesKt.lastIndexOfVerticalTab(start, spanned);
                            if (--end < start) {
                                end = start;
                            }
                            end = TextLinesKt.indexOfVerticalTab(end, spanned);
                        }
                    } else {
                        start = TextLinesKt.lineStartOf(start, spanned);
                        if (--end < start) {
                            end = start;
                        }
                        end = TextLinesKt.lineEndOf(end, spanned);
                    }
                } else {
                    int lineMode = flags & 0xf;
                    if (lineMode == 5) {
                        start = TextLinesKt.lineStartOf(start, spanned);
                        if (--end < start) {
                            end = start;
                        }
                        end = TextLinesKt.lineEndOf(end, spanned);
                    } else if (lineMode == 6) {
                        start = TextLinesKt.lastIndexOfVerticalTab(start, spanned);
                        if (--end < start) {
                            end = start;
                        }
                        end = TextLinesKt.indexOfVerticalTab(end, spanned);
                    }
                }
                addRange(start, end);
            }
        }
    }

    @Override
    public final void adjustForReplace(EditableSpanned spanned, AbstractSpan span, int oldSpanStart, int oldSpanEnd, int oldFlags, int newSpanStart, int newSpanEnd, int newFlags, boolean hasChanges) {
        M6.k_2.f("span", span);
        if (span instanceof InvokeHighState && !spanClass.isInstance(span)) {
            if (!hasChanges) {
                addRange(oldSpanStart, oldSpanEnd);
                addRange(newSpanStart, newSpanEnd);
            } else {
                int newMode = newFlags & 0xf;
                if (newMode == 5 || newMode == 6) {
                    int editStart = oldStart;
                    int removedLength = oldLength;
                    int insertedLength = newLength;
                    boolean boundaryType = SpanUtilsKt.isBoundaryType(oldFlags);
                    boolean validBoundary = SpanUtilsKt.isValidSpanBoundary(oldSpanStart, oldSpanEnd, oldFlags, spanned);
                    int editOldEnd = editStart + removedLength;
                    int editNewEnd = editStart + insertedLength;
                    int delta = insertedLength - removedLength;
                    // the old range is moved through the edit; an unchanged line range needs no update
                    adjust: {
                        if (oldSpanEnd < editStart) {
                            int mode = oldFlags & 0xf;
                            if (mode != 5) {
                                if (mode == 6) {
                                    oldSpanStart = TextLinesKt.lastIndexOfVerticalTab(oldSpanStart, spanned);
                                    int last = oldSpanEnd - 1;
                                    oldSpanEnd = TextLinesKt.indexOfVerticalTab(last < oldSpanStart ? oldSpanStart : last, spanned);
                                }
                            } else {
                                oldSpanStart = TextLinesKt.lineStartOf(oldSpanStart, spanned);
                                int last = oldSpanEnd - 1;
                                oldSpanEnd = TextLinesKt.lineEndOf(last < oldSpanStart ? oldSpanStart : last, spanned);
                            }
                            if (oldSpanStart == newSpanStart && oldSpanEnd == newSpanEnd && oldFlags == newFlags) {
                                return;
                            }
                        } else {
                            int lineStart = -1;
                            if (oldSpanStart > editOldEnd) {
                                oldSpanStart += delta;
                                oldSpanEnd += delta;
                            } else if (editStart <= oldSpanStart && oldSpanStart <= editOldEnd && editStart <= oldSpanEnd && oldSpanEnd <= editOldEnd) {
                                if (!boundaryType && !validBoundary) {
                                    int mode = oldFlags & 0xf;
                                    int lineEnd;
                                    if (mode != 5) {
                                        if (mode != 6) {
                                            lineEnd = -1;
                                        } else {
                                            lineStart = TextLinesKt.lastIndexOfVerticalTab(-1, spanned);
                                            lineEnd = TextLinesKt.indexOfVerticalTab(-2 < lineStart ? lineStart : -2, spanned);
                                        }
                                    } else {
                                        lineStart = TextLinesKt.lineStartOf(-1, spanned);
                                        lineEnd = TextLinesKt.lineEndOf(-2 < lineStart ? lineStart : -2, spanned);
                                    }
                                    if (lineStart == newSpanStart && lineEnd == newSpanEnd && oldFlags == newFlags) {
                                        return;
                                    }
                                    break adjust;
                                }
                                if (boundaryType) {
                                    oldSpanStart = editStart;
                                } else {
                                    oldSpanStart = editNewEnd;
                                }
                                if (!validBoundary) {
                                    editNewEnd = editStart;
                                }
                                oldSpanEnd = editNewEnd;
                            } else if (oldSpanStart < editStart && oldSpanEnd > editOldEnd) {
                                oldSpanEnd += delta;
                            } else if (editStart <= oldSpanStart && oldSpanStart <= editOldEnd) {
                                oldSpanEnd += delta;
                                oldSpanStart = boundaryType ? editStart : editNewEnd;
                            } else if (editStart <= oldSpanEnd && oldSpanEnd <= editOldEnd) {
                                if (!validBoundary) {
                                    editNewEnd = editStart;
                                }
                                oldSpanEnd = editNewEnd;
                            }
                            if (!boundaryType && !validBoundary && oldSpanStart == oldSpanEnd) {
                                int emptyMode = oldFlags & 0xf;
                                int lineEnd;
                                if (emptyMode != 5) {
                                    if (emptyMode != 6) {
                                        lineEnd = -1;
                                    } else {
                                        lineStart = TextLinesKt.lastIndexOfVerticalTab(-1, spanned);
                                        lineEnd = TextLinesKt.indexOfVerticalTab(-2 < lineStart ? lineStart : -2, spanned);
                                    }
                                } else {
                                    lineStart = TextLinesKt.lineStartOf(-1, spanned);
                                    lineEnd = TextLinesKt.lineEndOf(-2 < lineStart ? lineStart : -2, spanned);
                                }
                                if (lineStart == newSpanStart && lineEnd == newSpanEnd && oldFlags == newFlags) {
                                    return;
                                }
                            } else {
                                int lineMode = oldFlags & 0xf;
                                if (lineMode != 5) {
                                    if (lineMode == 6) {
                                        oldSpanStart = TextLinesKt.lastIndexOfVerticalTab(oldSpanStart, spanned);
                                        if (--oldSpanEnd < oldSpanStart) {
                                            oldSpanEnd = oldSpanStart;
                                        }
                                        oldSpanEnd = TextLinesKt.indexOfVerticalTab(oldSpanEnd, spanned);
                                    }
                                } else {
                                    oldSpanStart = TextLinesKt.lineStartOf(oldSpanStart, spanned);
                                    if (--oldSpanEnd < oldSpanStart) {
                                        oldSpanEnd = oldSpanStart;
                                    }
                                    oldSpanEnd = TextLinesKt.lineEndOf(oldSpanEnd, spanned);
                                }
                                if (oldSpanStart == newSpanStart && oldSpanEnd == newSpanEnd && oldFlags == newFlags) {
                                    return;
                                }
                            }
                        }
                    }
                    addRange(newSpanStart, newSpanEnd);
                }
            }
        }
    }

    @Override
    public final void onAttach(EditableSpanned spannable, int spanStart, int spanEnd, int blockStart, boolean hasChanges) {
        DeferredAction deferredAction = new DeferredAction(spannable, this, 10);
        spannable.runSilently(deferredAction);
        throw new IllegalStateException("don't attach the span manually, use getInstance() to get an attached instance");
    }

    @Override
    public final void onSpanInserted(EditableSpanned spanned, AbstractSpan span, int offset, int end, int spanType, boolean notify) {
        M6.k_2.f("span", span);
        if (span instanceof InvokeHighState && !spanClass.isInstance(span)) {
            addRange(offset, end);
        }
    }

    @Override
    public final int getKind() {
        return -327673;
    }

    @Override
    public final Class getType() {
        return spanClass;
    }

    @Override
    public final TreeSpan getTree() {
        return attachedSpan;
    }

    @Override
    public final Class getListenerType() {
        return SpanListener.class;
    }

    @Override
    public final void collectListeners(EditableSpanned spanned, List info) {
        listeners = (SpanListener[]) ((Collection) T6.k_2.Q(T6.k_2.L(spanned.getSpans(SpanListener.class), new DispatchLambda(3, this)))).toArray(new SpanListener[0]);
    }

    @Override
    public final void attachNode(TreeNode parent, TreeNode child) {
        M6.k_2.f("parent", parent);
        if (child instanceof PlainNode) {
            needsUpdate = true;
        }
    }

    @Override
    public final void detachNode(TreeNode parent, TreeNode child) {
        M6.k_2.f("parent", parent);
        if (child instanceof PlainNode) {
            pendingLines.add(child);
            needsUpdate = true;
        }
    }

    public final void addRange(int startpoint, int endpoint) {
        if (startpoint == -1) {
            return;
        }
        int currentStart = dirtyStart;
        ArrayList list = ranges;
        if (currentStart == -1) {
            dirtyStart = startpoint;
            dirtyEnd = endpoint;
        } else {
            dirtyStart = Math.min(startpoint, currentStart);
            dirtyEnd = Math.max(endpoint, dirtyEnd);
            int size = list.size();
            int index = 0;
            while (index < size) {
                Modification modification = (Modification) list.get(index);
                int start = modification.start;
                int end = modification.end;
                if (start > end) {
                    throw new IllegalArgumentException(Messages.concat("the start ", start, " is greater than the end ", end));
                }
                if (startpoint > endpoint) {
                    throw new IllegalArgumentException(Messages.concat("The start2 ", startpoint, " is greater than the end2 ", endpoint));
                }
                if (start == startpoint && end == endpoint || start < endpoint && end > startpoint || end == startpoint || endpoint == start) {
                    modification.start = Math.min(start, startpoint);
                    modification.end = Math.max(modification.end, endpoint);
                    mergeRanges();
                    return;
                }
                index++;
            }
        }
        Modification modification = new Modification();
        modification.start = startpoint;
        modification.end = endpoint;
        list.add(modification);
        mergeRanges();
        needsUpdate = true;
    }

    public final void mergeRanges() {
        ArrayList rList = ranges;
        int size = rList.size();
        int index = 0;
        while (index < size) {
            Modification resultRange1 = (Modification) rList.get(index);
            int otherIndex = y6.o_2.o(rList);
            if (++index <= otherIndex) {
                while (true) {
                    Modification resultRange2 = (Modification) rList.get(otherIndex);
                    int startRange1 = resultRange1.start;
                    int endRange1 = resultRange1.end;
                    int startRange2 = resultRange2.start;
                    int endRange2 = resultRange2.end;
                    if (startRange1 > endRange1) {
                        throw new IllegalArgumentException(Messages.concat("the start ", startRange1, " is greater than the end ", endRange1));
                    }
                    if (startRange2 > endRange2) {
                        throw new IllegalArgumentException(Messages.concat("The start2 ", startRange2, " is greater than the end2 ", endRange2));
                    }
                    if (startRange1 == startRange2 && endRange1 == endRange2 || startRange1 < endRange2 && endRange1 > startRange2 || endRange1 == startRange2 || endRange2 == startRange1) {
                        resultRange1.start = Math.min(startRange1, startRange2);
                        resultRange1.end = Math.max(resultRange1.end, resultRange2.end);
                    }
                    if (otherIndex != index) {
                        otherIndex--;
                        continue;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object other) {
        final LineSpan lineSpan = other instanceof LineSpan ? (LineSpan) other : null;
        final Class otherClass = lineSpan != null ? lineSpan.spanClass : null;
        return M6.k_2.a(spanClass, otherClass);
    }

    @Override
    public final int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public final String toString() {
        return "LineSpan(" + spanClass.getSimpleName() + ")";
    }

    public LineSpan(final EditableSpanned text, final Class type) {
        this.text = text;
        this.spanClass = type;
        toString();
        M6.k_2.f("text", text);
        Iterator iterator = text.getSpans(TreeSpan.class).iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!M6.k_2.a(((TreeSpan) next).spanClass, type));
        TreeSpan treeSpan = (TreeSpan) next;
        if (treeSpan == null) {
            treeSpan = new TreeSpan(text, type);
            text.setSpanOverAll(treeSpan, 64);
        }
        this.attachedSpan = treeSpan;
        this.listeners = new SpanListener[0];
        this.pendingLines = new ArrayList();
        this.oldStart = -1;
        this.newEnd = -1;
        this.oldLimit = -1;
        this.oldLength = -1;
        this.newLength = -1;
        this.ranges = new ArrayList();
        this.dirtyStart = -1;
        this.dirtyEnd = -1;
    }

    @Override
    public final void applyChanges(final EditableSpanned spannable, final boolean hasChanges) {
        if (hasChanges) {
            int lineStart;
            int lineEnd;
            if (this.hasLineSeparator) {
                lineStart = TextLinesKt.lastIndexOfVerticalTab(this.oldStart, spannable);
                lineEnd = TextLinesKt.indexOfVerticalTab(this.newEnd, spannable);
            } else {
                lineStart = TextLinesKt.lineStartOf(this.oldStart, spannable);
                lineEnd = TextLinesKt.lineEndOf(this.newEnd, spannable);
            }
            this.addRange(lineStart, lineEnd);
        }
        if (this.needsUpdate) {
            Guards.check();
            final ArrayList removedLines = this.pendingLines;
            for (PlainNode nodeToExamine : (ArrayList<PlainNode>) removedLines) {
                if (nodeToExamine.createdNanos < this.attachNanos) {
                    for (SpanListener listener : this.listeners) {
                        listener.onSpanRemoved(nodeToExamine);
                    }
                }
            }

            TreeNode tree = this.attachedSpan.getTree();
            final ArrayList rangeList = this.ranges;
            TreeNode treeNode = (TreeNode) y6.n_2.J(tree.children);
            if (treeNode != null) {
                walk:
                do {
                    if (treeNode instanceof PlainNode) {
                        final PlainNode line = (PlainNode) treeNode;
                        final long changedNanos = line.changedNanos;
                        final long movedNanos = line.movedNanos;
                        int start = line.getStart();
                        int end = line.getEnd();
                        long attached = this.attachNanos;
                        int previousStart;
                        int previousEnd;
                        // lines moved since attaching are compared by their old position
                        if (movedNanos >= attached) {
                            previousStart = line.oldStart;
                            previousEnd = line.oldEnd;
                        } else {
                            previousStart = start;
                            previousEnd = end;
                        }
                        notify: {
                            if (line.createdNanos < attached) {
                                int rangeStart = this.dirtyStart;
                                int rangeEnd = this.dirtyEnd;
                                if (start > end) {
                                    throw new IllegalArgumentException(Messages.concat("the start ", start, " is greater than the end ", end));
                                }
                                if (rangeStart > rangeEnd) {
                                    throw new IllegalArgumentException(Messages.concat("The start2 ", rangeStart, " is greater than the end2 ", rangeEnd));
                                }
                                if (rangeStart <= start && start < rangeEnd || start <= rangeStart && rangeStart < end || start == rangeStart || end == rangeEnd) {
                                    int size = rangeList.size();
                                    for (int i = 0; i < size; i++) {
                                        final Modification other2 = (Modification) rangeList.get(i);
                                        final int start1 = other2.start;
                                        final int end1 = other2.end;
                                        if (start > end) {
                                            throw new IllegalArgumentException(Messages.concat("the start ", start, " is greater than the end ", end));
                                        }
                                        if (start1 > end1) {
                                            throw new IllegalArgumentException(Messages.concat("The start2 ", start1, " is greater than the end2 ", end1));
                                        }
                                        if (start1 <= start && start < end1 || start <= start1 && start1 < end || start == start1 || end == end1) {
                                            for (SpanListener listener : this.listeners) {
                                                listener.onSpanChanged(line);
                                            }
                                            break notify;
                                        }
                                    }
                                }
                                if (hasChanges) {
                                    int editStart = this.oldStart;
                                    int editOldEnd = this.oldLimit;
                                    if (previousStart > previousEnd) {
                                        throw new IllegalArgumentException(Messages.concat("the start ", previousStart, " is greater than the end ", previousEnd));
                                    }
                                    if (editStart > editOldEnd) {
                                        throw new IllegalArgumentException(Messages.concat("The start2 ", editStart, " is greater than the end2 ", editOldEnd));
                                    }
                                    if ((editStart <= previousStart && previousStart < editOldEnd || previousStart <= editStart && editStart < previousEnd || previousStart == editStart || previousEnd == editOldEnd) && previousEnd != editStart) {
                                        for (SpanListener listener : this.listeners) {
                                            listener.onSpanChanged(line);
                                        }
                                        break notify;
                                    }
                                }
                                if (this.attachNanos <= movedNanos) {
                                    if (!hasChanges) {
                                        for (SpanListener listener : this.listeners) {
                                            listener.onSpanChanged(line);
                                        }
                                    } else if (end - start != previousEnd - previousStart) {
                                        for (SpanListener listener : this.listeners) {
                                            listener.onSpanChanged(line);
                                        }
                                    } else {
                                        for (SpanListener listener : this.listeners) {
                                            listener.onSpanAdded(line);
                                        }
                                    }
                                }
                            } else if (previousStart != -1 || previousEnd != -1) {
                                throw new AssertionError("A newly created line shouldn't have an old position");
                            }
                        }
                        if (this.attachNanos <= changedNanos) {
                            for (SpanListener listener : this.listeners) {
                                listener.onSpanMoved(line);
                            }
                        }
                    }
                    // depth-first walk: first child, else next sibling, else the next sibling of an ancestor
                    TreeNode nextNode = (TreeNode) y6.n_2.J(treeNode.children);
                    if (nextNode == null) {
                        nextNode = (TreeNode) treeNode.next;
                    }
                    TreeNode ancestor = treeNode;
                    for (treeNode = nextNode; treeNode == null; treeNode = (TreeNode) ancestor.next) {
                        ancestor = ancestor.parent;
                        if (ancestor == null) {
                            break;
                        }
                        if (ancestor == tree) {
                            break walk;
                        }
                    }
                } while (treeNode != null);
            }
            rangeList.clear();
            this.dirtyStart = -1;
            this.dirtyEnd = -1;
            removedLines.clear();
            this.needsUpdate = false;
            Guards.check();
        }
    }
}
