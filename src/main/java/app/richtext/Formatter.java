package app.richtext;

import app.collections.CollectionUtils;
import app.cursor.Cursor2;
import app.cursor.CursorEditAction;
import app.cursor.CursorSpan3;
import app.cursor.TextEditorUtils;
import app.iteration.LazySequence;
import app.measure.SpanUtilsKt;
import app.sequences.SequenceUtils;
import app.strings.StringUtils;
import app.text.EditorContext;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.KeyCode;
import app.text2.KeyEvent2;
import app.text2.ModifierKey;
import app.text2.TextLinesKt;
import app.text2.VerticalMotion;
import app.watch.TextWatchers;
import editor.DispatchLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class Formatter extends AbstractSpan implements SpanListener2, CounterListener, KeyHandler, SpanCloseListener, FormatterHost {
    public final EditableSpanned text;
    public int nesting;
    public final int kind;
    public final ArrayList activeSpans;
    public final ArrayList listeners;
    public final ArrayList observers;
    public List pending;

    public Formatter(EditableSpanned editableSpanned) {
        super();
        this.text = editableSpanned;
        this.kind = 71;
        ArrayList new_list = new ArrayList();
        this.activeSpans = new_list;
        ArrayList new_list_2 = new ArrayList();
        this.listeners = new_list_2;
        ArrayList new_list_3 = new ArrayList();
        this.observers = new_list_3;
        TextWatchers.attach(editableSpanned, this);
        Object obj = new ArrayList();
        TextEditorUtils.runOnEditor(editableSpanned, new CursorEditAction(editableSpanned, 2, (Collection) obj));
        addSpans((Collection) obj);
    }

    // Sets a copy of the span on the range unless a matching span already covers it.
    public static final void applyToRange(Formatter formatter, FormatSpan formatSpan, int start, int end, int flags) {
        kotlin.sequences.Sequence spans = formatter.text.getSpansInRange(start, end, formatSpan.getClass());
        kotlin.sequences.Sequence inRange = SequenceUtils.filter(spans, new RangePredicate(start, end, 0));
        RangePredicate excluded = new RangePredicate(start, end, 1);
        DispatchLambda matching = new DispatchLambda(2, formatSpan);
        Iterator iterator = kotlin.sequences.SequencesKt.filterNot(inRange, excluded).iterator();
        boolean found;
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            Object obj = iterator.next();
            if (((Boolean) matching.invoke(obj)).booleanValue()) {
                found = true;
                break;
            }
        }
        if (!found) {
            AbstractSpan copy = formatSpan.clone();
            formatter.text.setSpan(copy, start, end, flags);
        }
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final int hashCode() {
        return -479407958;
    }

    public final void addSpans(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            addSpan((FormatSpan) it.next(), false);
        }
    }

    public final void refreshSpans(EditableSpanned editableSpanned, boolean z) {
        List list;
        ArrayList new_list = new ArrayList();
        TextEditorUtils.runOnEditor(editableSpanned, new CursorEditAction(editableSpanned, 2, (Collection) new_list));
        addSpans((Collection) new_list);
        if (!z) {
            return;
        }
        ArrayList arrayList = this.activeSpans;
        if (new_list.isEmpty()) {
            list = CollectionUtils.toList(arrayList);
        } else {
            ArrayList new_list_2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    list = new_list_2;
                    break;
                }
                Object obj = it.next();
                if (!new_list.contains(obj)) {
                    new_list_2.add(obj);
                }
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            removeSpan((FormatSpan) it.next(), false);
        }
    }

    public final void addSpan(FormatSpan formatSpan, boolean z) {
        ArrayList arrayList = this.activeSpans;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FormatSpan formatSpan2 = (FormatSpan) next;
            if (formatSpan2.equals(formatSpan)) {
                return;
            }
            if (formatSpan2.getClass().equals(formatSpan.getClass())) {
                it.remove();
                notifyObservers(formatSpan2);
            }
        }
        arrayList.add(formatSpan);
        Iterator it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            // the cursor span listener takes no action on an added span
            ((CursorSpan3) it2.next()).getClass();
        }
        if (z) {
            this.nesting++;
            try {
                TextEditorUtils.runOnEditor(this.text, new FormatSpanApplier(this, formatSpan, 1));
            } finally {
                this.nesting--;
            }
        }
    }

    public final void removeSpan(FormatSpan formatSpan, boolean formatter) {
        if (!this.activeSpans.remove(formatSpan)) {
            return;
        }
        if (formatter) {
            this.nesting++;
            try {
                TextEditorUtils.runOnEditor(this.text, new FormatSpanApplier(this, formatSpan, 0));
            } finally {
                this.nesting--;
            }
        }
        notifyObservers(formatSpan);
    }

    public final void toggleAction(AbstractStyleSpan abstractStyleSpan) {
        Object obj;
        Object next;
        Iterator it = this.activeSpans.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            next = it.next();
            if (abstractStyleSpan.getClass().isInstance((FormatSpan) next)) {
                obj = next;
                break;
            }
        }
        FormatSpan formatSpan = (FormatSpan) obj;
        if (formatSpan != null && formatSpan.equals(abstractStyleSpan)) {
            removeSpan(formatSpan, true);
        } else {
            removeSpan(abstractStyleSpan, true);
            addSpan(abstractStyleSpan, true);
        }
    }

    public final void clearActive() {
        ArrayList arrayList = this.activeSpans;
        if (!this.observers.isEmpty()) {
            Iterator it = new LinkedList((Collection) arrayList).iterator();
            arrayList.clear();
            Iterator it2 = it;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                notifyObservers((FormatSpan) next);
            }
        } else {
            arrayList.clear();
        }
    }

    public final void notifyObservers(FormatSpan formatSpan) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            // the cursor span observer takes no action on a removed span
            ((CursorSpan3) it.next()).getClass();
        }
    }

    public final void applySpanRange(FormatSpan formatSpan, int i, int i2) {
        int lineStart;
        int lineEnd;
        boolean is_newline_max;
        int kind;
        int begin = formatSpan.getKind() & 15;
        if (begin != 5) {
            if (begin == 6) {
                lineStart = TextLinesKt.lineStart(i, (CharSequence) this.text);
                int j = i2 - 1;
                if (j < i) {
                    j = i;
                }
                lineEnd = TextLinesKt.lineEnd(j, (CharSequence) this.text);
                Character end = StringUtils.charAtOrNull(lineEnd - 1, (CharSequence) this.text);
                is_newline_max = end != null && end.charValue() == 11;
            } else {
                lineStart = i;
                lineEnd = i2;
                is_newline_max = false;
            }
        } else {
            lineStart = TextLinesKt.paragraphStart(i, (CharSequence) this.text);
            int j_2 = i2 - 1;
            if (j_2 < i) {
                j_2 = i;
            }
            lineEnd = TextLinesKt.paragraphEnd(j_2, (CharSequence) this.text);
            is_newline_max = TextLinesKt.isParagraphBreakAt(lineEnd - 1, (CharSequence) this.text);
        }
        int length = this.text.length();
        if (lineStart < length && lineEnd == length) {
            if (begin == 6 && (length == 0 || this.text.charAt(length - 1) == '\u000b')) {
                kind = 4096;
            } else if (begin == 5 && TextLinesKt.isLineStartAt(length, (CharSequence) this.text)) {
                kind = 4096;
            } else {
                kind = 0;
            }
        } else {
            kind = 0;
        }
        applyToRange(this, formatSpan, lineStart, lineEnd, kind);
        if (i < i2 && i2 == lineEnd && is_newline_max) {
            applyToRange(this, formatSpan, i2, i2, 0);
        }
    }

    @Override
    public final void markAttached(EditableSpanned editableSpanned, boolean z) {
    }

    @Override
    public final void applyChanges(EditableSpanned editableSpanned, boolean z) {
    }

    @Override
    public final void onInsert(EditableSpannable editableSpannable, int i, int i2, int i3) {
        boolean k;
        k = false;
        if (i2 > 0 && i3 == 0 && SpanUtilsKt.isUserAction(editableSpannable)) {
            k = true;
        }
        if (k) {
            kotlin.sequences.Sequence l = editableSpannable.state.getSpans(i, i + 1, FormatSpan.class);
            this.pending = SequenceUtils.toList(l);
        } else {
            this.pending = null;
        }
    }

    @Override
    public final void onRemove(EditableSpannable editableSpannable) {
        if (this.pending == null) {
            return;
        }
        clearActive();
        addSpans((Collection) this.pending);
        this.pending = null;
    }

    @Override
    public final void onReplace(EditableSpannable editableSpannable, int i, int i2, int i3) {
        int ty = i + i3;
        if (!SpanUtilsKt.isUserAction(editableSpannable)) {
            return;
        }
        List list = this.pending;
        ArrayList arrayList;
        if (list != null) {
            Iterator iterator = list.iterator();
            arrayList = new ArrayList();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                FormatSpan ev = (FormatSpan) obj;
                if (ev instanceof AbstractStyleSpan || editableSpannable.containsSpan(ev)) {
                    arrayList.add(obj);
                }
            }
        } else {
            arrayList = null;
        }
        this.pending = arrayList;
        if (i >= ty) {
            return;
        }
        Iterator it = CollectionUtils.toList(this.activeSpans).iterator();
        while (it.hasNext()) {
            applySpanRange((FormatSpan) it.next(), i, ty);
        }
    }

    @Override
    public final boolean handleKeyEvent(EditorContext editorContext, EditableSpanned editableSpanned, KeyEvent2 keyEvent) {
        if (keyEvent.action != VerticalMotion.DOWN) {
            return false;
        }
        List modifiers = (List) keyEvent.modifiers;
        KeyCode keyCode = keyEvent.key;
        if (keyCode == KeyCode.B && modifiers.contains(ModifierKey.CTRL)) {
            toggleAction(new BoldSpan());
        } else if (keyCode == KeyCode.I && modifiers.contains(ModifierKey.CTRL)) {
            toggleAction(new ItalicStyle());
        } else if (keyCode == KeyCode.U && modifiers.contains(ModifierKey.CTRL)) {
            toggleAction(new UnderlineAction());
        } else if (keyCode == KeyCode.S && modifiers.contains(ModifierKey.CTRL)) {
            toggleAction(new StrikethroughSpan());
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void adjustForEdit(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
        if (this.nesting <= 0 && !z) {
            if (abstractSpan instanceof Cursor2) {
                boolean k = false;
                if (((CharSequence) editableSpanned).length() > 0) {
                    k = true;
                }
                refreshSpans(editableSpanned, k);
            } else if (abstractSpan instanceof FormatSpan && TextEditorUtils.hasRangeIntersection(editableSpanned, i, i2)) {
                refreshSpans(editableSpanned, true);
            }
        }
    }

    @Override
    public final void onSpanInserted(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
        if (this.nesting <= 0 && !z) {
            if (abstractSpan instanceof Cursor2) {
                clearActive();
            } else if (abstractSpan instanceof FormatSpan && TextEditorUtils.hasRangeIntersection(editableSpanned, i, i2)) {
                refreshSpans(editableSpanned, true);
            }
        }
    }

    @Override
    public final void adjustForReplace(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, int i4, int i5, int kind, boolean z) {
        if (this.nesting <= 0 && !z) {
            if (abstractSpan instanceof Cursor2) {
                refreshSpans(editableSpanned, true);
                return;
            }
            if (abstractSpan instanceof FormatSpan && TextEditorUtils.hasRangeIntersection(editableSpanned, i4, i5)) {
                refreshSpans(editableSpanned, true);
            }
        }
    }

    @Override
    public final String toString() {
        return "Formatter";
    }
}
