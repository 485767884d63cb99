/*
 * Manages multi-cursor editing for one EditableSpanned as a single span laid over the whole text.
 * It routes key presses to CursorKeyAction and turns clicks into caret placement and long presses
 * into word selection. It keeps one drawer span per cursor per factory: the constructor covers
 * cursors already present, and onSpanInserted and adjustForEdit hand later additions and removals
 * to CursorTask. During rendering, visitEnd draws each drawer whose cursor has a layout, unless
 * the delay held in lastDrawNanos and minDrawIntervalNanos is still running; onInsert clears that
 * delay on every insert. onAttach and onClear add this object to, and remove it from, the listener
 * and observer lists of the text's Formatter.
 */
package app.cursor;

import editor.CanvasRenderer;
import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.Formatter;
import app.richtext.FormatterHost;
import app.richtext.KeyHandler;
import app.richtext.SpanCloseListener;
import app.richtext.SpanFilter;
import app.richtext.SpanListener2;
import app.richtext.SpanObserver;
import app.richtext.SpanVisitor;
import app.richtext.SpanWatcher;
import app.text.EditorContext;
import app.text.Renderer;
import app.text.TextRenderer;
import app.text2.Affinity;
import app.text2.ClickEvent;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.KeyEvent2;
import app.text2.LongClickEvent;
import app.text2.ModifierKey;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import app.text2.VerticalMotion;
import app.ui.support.ComposeHelpers;
import app.layers.SpanLayers;
import app.work.PropertyDelegate;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CursorSpan3 extends AbstractSpan implements KeyHandler, SpanFilter, SpanVisitor, SpanListener2, CounterListener, SpanWatcher, SpanObserver, CursorSpanFactory, SpanCloseListener, FormatterHost {
    /**
     * Property descriptors for the three delegated values, looked up by index: 0 is settings, 1 is
     * factories, 2 is drawers. FirstHandleDelegate and SecondHandleDelegate pass them only to
     * M6.k_2.f.
     */
    public static final S6.e_2[] properties;
    public final EditorContext context;
    public final EditableSpanned text;
    /**
     * Constant kind id that getKind returns for every instance.
     */
    public final int typeId;
    public final PropertyDelegate settings;
    /**
     * Lazily resolves the text's cached array of CursorSpanFactory spans, through kind 0 of
     * FirstHandleDelegate.
     */
    public final FirstHandleDelegate factories;
    /**
     * Lazily resolves the text's cached array of CursorSpan2 drawer spans, through kind 0 of
     * SecondHandleDelegate.
     */
    public final SecondHandleDelegate drawers;
    /**
     * Reading of the J3.l_2.g() clock that visitEnd subtracts from the current reading; compared
     * against minDrawIntervalNanos to decide whether to draw.
     */
    public long lastDrawNanos;
    public long minDrawIntervalNanos;

    static {
        M6.q_2 settingsProperty = new M6.q_2(CursorSpan3.class, "settings", "getSettings()Lcom/daltalin/text/cursor/CursorSettings;", 0);
        M6.y_2.a.getClass();
        properties = new S6.e_2[]{settingsProperty, new M6.q_2(CursorSpan3.class, "factories", "getFactories()[Lcom/daltalin/text/cursor/CursorDrawerFactory;", 0), new M6.q_2(CursorSpan3.class, "drawers", "getDrawers()[Lcom/daltalin/text/cursor/CursorDrawer;", 0)};
    }

    /**
     * The span is set over the whole text before the drawer loop runs. Each delegate gets its own
     * fresh M6.x_2 holder, so the factory cache and the drawer cache never share a slot.
     */
    public CursorSpan3(EditorContext editorContext, EditableSpanned editableSpanned) {
        super();
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        this.context = editorContext;
        this.text = editableSpanned;
        editorContext.ensureInitialized();
        this.typeId = 65470471;
        this.settings = CursorSettingsStore.createSettingsDelegate(editableSpanned);
        M6.x_2 objectRef = new M6.x_2(0);
        this.factories = new FirstHandleDelegate(objectRef, editableSpanned, 0);
        M6.x_2 objectRef2 = new M6.x_2(0);
        this.drawers = new SecondHandleDelegate(objectRef2, editableSpanned, 0);
        // -1 in both fields means no draw delay is pending.
        this.lastDrawNanos = -1;
        this.minDrawIntervalNanos = -1;
        editableSpanned.setSpanOverAll(this, 0);
        // Cursors present at construction get their drawer spans here; cursors attached later go
        // through onSpanInserted. Each cursor gets one CursorSpan2 per factory, so 2 cursors and 3
        // factories attach 6 spans.
        Iterator it = ((List) T6.k_2.Q(editableSpanned.getSpans(Cursor2.class))).iterator();
        while (it.hasNext()) {
            Cursor2 cursorController = (Cursor2) it.next();
            FirstHandleDelegate factoriesDelegate = this.factories;
            S6.e_2 factoriesProperty = properties[1];
            CursorSpanFactory[] factoryArray = (CursorSpanFactory[]) factoriesDelegate.getFirstValue(this, factoriesProperty);
            ArrayList arrayList = new ArrayList(factoryArray.length);
            int length = factoryArray.length;
            for (int i = 0; i < length; i++) {
                arrayList.add(factoryArray[i].createSpan(this.context, this.text, cursorController));
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                this.text.setSpanOverAll((CursorSpan2) it2.next(), 0);
            }
        }
    }

    @Override
    public final void applyChanges(EditableSpanned editableSpanned, boolean z) {
    }

    /**
     * The argument order (this, span, text) picks a different CursorTask constructor from the two
     * used in onSpanInserted, and runSilently runs the task.
     */
    @Override
    public final void adjustForEdit(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
        M6.k_2.f("span", abstractSpan);
        // Only a removed cursor triggers work (its drawers go); other spans are ignored.
        if (abstractSpan instanceof Cursor2) {
            editableSpanned.runSilently(new CursorTask(this, abstractSpan, editableSpanned));
        }
    }

    /**
     * Only DOWN and MULTIPLE actions are processed; any other action returns false without
     * touching the text. Ctrl and Shift are read from the event's modifier set, and the result is
     * CursorKeyAction's Boolean, so Ctrl+Left, for example, returns false.
     */
    @Override
    public final boolean handleKeyEvent(EditorContext editorContext, EditableSpanned editableSpanned, KeyEvent2 keyEvent2) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        VerticalMotion verticalMotion = VerticalMotion.DOWN;
        VerticalMotion verticalMotion2 = keyEvent2.action;
        if (verticalMotion2 != verticalMotion && verticalMotion2 != VerticalMotion.MULTIPLE) {
            return false;
        }
        return ((Boolean) SpanUtilsKt.runAsUserAction(editableSpanned, new CursorKeyAction(keyEvent2.key, keyEvent2.modifiers.contains(ModifierKey.CTRL), keyEvent2.modifiers.contains(ModifierKey.SHIFT), editableSpanned, keyEvent2))).booleanValue();
    }

    @Override
    public final void markAttached(EditableSpanned editableSpanned, boolean z) {
    }

    /**
     * On replace, this only passes the text and span to ComposeHelpers.checkSpanText; no cursor
     * work happens here.
     */
    @Override
    public final void adjustForReplace(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
        ComposeHelpers.checkSpanText(editableSpanned, abstractSpan);
    }

    // The draw delay's start and length, as the indent controller sets them after a line break.
    public final long getTimestamp() {
        return this.lastDrawNanos;
    }

    public final void setTimestamp(long timestamp) {
        this.lastDrawNanos = timestamp;
    }

    public final long getDelay() {
        return this.minDrawIntervalNanos;
    }

    public final void setDelay(long delay) {
        this.minDrawIntervalNanos = delay;
    }

    @Override
    public final void onInsert(EditableSpannable editableSpannable, int i, int i2, int i3) {
        // Each edit clears the draw delay before it happens, so the next draw runs at once unless
        // the edit sets a new one (the indent controller does after a typed line break).
        this.lastDrawNanos = -1;
        this.minDrawIntervalNanos = -1;
    }

    @Override
    public final void visitEnd(EditorContext editorContext, EditableSpanned editableSpanned, CanvasRenderer canvasRenderer) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        M6.k_2.f("canvas", canvasRenderer);
        // Skip drawing until the pending interval has elapsed.
        if (this.lastDrawNanos != -1 && J3.l_2.g() - this.lastDrawNanos < this.minDrawIntervalNanos) {
            return;
        }
        // Example: with lastDrawNanos 1000 and minDrawIntervalNanos 500, frames are skipped while
        // J3.l_2.g() is below 1500. The first draw at or after that point resets both fields, so
        // later frames draw with no delay. A timestamp paired with an interval of -1 never skips,
        // because the elapsed time is compared against -1.
        this.lastDrawNanos = -1;
        this.minDrawIntervalNanos = -1;
        // settings is read through its delegate once for each drawn drawer, and drawers whose
        // cursor has no attachedLayout are skipped.
        for (CursorSpan2 cursorSpan2 : (CursorSpan2[]) this.drawers.getSecondValue(this, properties[2])) {
            if (cursorSpan2.getCursor().attachedLayout != null) {
                cursorSpan2.draw(canvasRenderer, (CursorSettings) this.settings.getValue(this, properties[0]));
            }
        }
    }

    @Override
    public final int getKind() {
        return this.typeId;
    }

    /**
     * Attaching to any text other than the one given to the constructor throws. If the text holds
     * no Formatter span, a new Formatter is built on it. This object is then added to its
     * listeners and observers only when it is not already there by identity, so repeated attaches
     * register it once.
     */
    @Override
    public final void onAttach(EditableSpanned editableSpanned, int i, int i2, int i3, boolean z) {
        if (editableSpanned != this.text) {
            throw new IllegalStateException("This span can only be attached to the text that was passed in the constructor");
        }
        Formatter formatter = (Formatter) editableSpanned.getSpan(Formatter.class);
        if (formatter == null) {
            formatter = new Formatter(editableSpanned);
        }
        ArrayList listeners = formatter.listeners;
        boolean registered = false;
        for (Object listener : listeners) {
            if ((SpanWatcher) listener == this) {
                registered = true;
                break;
            }
        }
        if (!registered) {
            listeners.add(this);
        }
        ArrayList observers = formatter.observers;
        for (Object observer : observers) {
            if ((SpanObserver) observer == this) {
                return;
            }
        }
        observers.add(this);
    }

    /**
     * Holds only argument checks; all cursor drawing happens in visitEnd.
     */
    @Override
    public final void visitSpan(EditorContext editorContext, EditableSpanned editableSpanned, Renderer renderer, CanvasRenderer canvasRenderer) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        M6.k_2.f("canvas", canvasRenderer);
    }

    /**
     * Undoes onAttach by removing the first identity match from the Formatter's listeners and from
     * its observers; a list without this object is left unchanged. Like onAttach, it builds a new
     * Formatter when the text has none.
     */
    @Override
    public final void onClear(EditableSpanned editableSpanned) {
        Formatter formatter = (Formatter) editableSpanned.getSpan(Formatter.class);
        if (formatter == null) {
            formatter = new Formatter(editableSpanned);
        }
        Collection collection = formatter.listeners;
        M6.k_2.f("<this>", collection);
        Iterator it = collection.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            M6.k_2.f("it", (SpanWatcher) next);
            if (next == this) {
                it.remove();
                break;
            }
        }
        Collection collection2 = formatter.observers;
        M6.k_2.f("<this>", collection2);
        Iterator it2 = collection2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                return;
            }
            Object next2 = it2.next();
            M6.k_2.f("it", (SpanObserver) next2);
            if (next2 == this) {
                it2.remove();
                return;
            }
        }
    }

    @Override
    public final void visitBegin(EditorContext editorContext, EditableSpanned editableSpanned, CanvasRenderer canvasRenderer) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        M6.k_2.f("canvas", canvasRenderer);
    }

    /**
     * Per-span drawing is left entirely to SpanLayers.drawSpanLayers.
     */
    @Override
    public final void visitSpanEnd(EditorContext editorContext, EditableSpanned editableSpanned, Renderer renderer, CanvasRenderer canvasRenderer) {
        SpanLayers.drawSpanLayers(editorContext, editableSpanned, renderer, canvasRenderer);
    }

    @Override
    public final void onRemove(EditableSpannable editableSpannable) {
    }

    /**
     * Acting as a CursorSpanFactory itself, this returns a CursorDrawer for the given cursor; the
     * text argument is only checked.
     */
    @Override
    public final CursorSpan2 createSpan(EditorContext editorContext, EditableSpanned editableSpanned, Cursor2 cursorController) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        M6.k_2.f("cursor", cursorController);
        return new CursorDrawer(editorContext, cursorController);
    }

    @Override
    public final void onReplace(EditableSpannable editableSpannable, int i, int i2, int i3) {
    }

    /**
     * Handles ClickEvent and LongClickEvent and returns true once it acts on one. Any other event,
     * or a press whose nearest TextRenderer is missing or renders a different text, returns false.
     */
    @Override
    public final boolean accept(EditorContext editorContext, EditableSpanned editableSpanned, input.InputEvent inputEvent) {
        TextRenderer findNearestSpan;
        int index;
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", editableSpanned);
        boolean z = true;
        if (inputEvent instanceof ClickEvent) {
            ClickEvent clickEvent = (ClickEvent) inputEvent;
            float f = clickEvent.x;
            int i = (int) clickEvent.y;
            findNearestSpan = (TextRenderer) editorContext.engine.findNearestSpan((int) f, i);
            if (findNearestSpan == null || findNearestSpan.text != editableSpanned) {
                return false;
            }
            // A click outside the renderer's top..bottom band ignores its x: above the band the
            // index comes from getIndexAt(Float.MIN_VALUE), and below it from
            // getIndexAt(Float.MAX_VALUE).
            int h = findNearestSpan.getTop();
            if (i <= findNearestSpan.getBottom() && h <= i) {
                index = findNearestSpan.getIndexAt(f);
            } else if (i < findNearestSpan.getTop()) {
                index = findNearestSpan.getIndexAt(Float.MIN_VALUE);
            } else {
                index = findNearestSpan.getIndexAt(Float.MAX_VALUE);
            }
            TextEditorUtils.setCursor(editableSpanned, index);
            editorContext.invalidate();
        } else if (inputEvent instanceof LongClickEvent) {
            LongClickEvent longClickEvent = (LongClickEvent) inputEvent;
            float f2 = longClickEvent.x;
            int i2 = (int) f2;
            int i3 = (int) longClickEvent.y;
            findNearestSpan = editorContext.engine.findNearestSpan(i2, i3);
            if (findNearestSpan == null || findNearestSpan.text != editableSpanned) {
                return false;
            }
            x6.h_2 range;
            int indexAt = findNearestSpan.getIndexAt(f2);
            int startX = (int) findNearestSpan.getStartX();
            // A long press outside startX..endX selects nothing; the selection collapses to
            // indexAt.
            if (i2 <= (int) findNearestSpan.getEndX() && startX <= i2) {
                // Select the word under the press; a single-character word that is whitespace collapses to its start.
                BreakIterator wordInstance = BreakIterator.getWordInstance();
                wordInstance.setText(p5.p_2.f(editableSpanned));
                // following is the break boundary after the press and preceding the boundary
                // before it, and BreakIterator.DONE (-1) is replaced by the press position.
                // Example: in "ab cd", a press at 1 gives 2 and 0, which selects "ab". A press on
                // the space at 2 gives 3 and 2, and because that one-character span is whitespace,
                // the selection collapses to 2.
                int following = wordInstance.following(TextIndex.absoluteIndex(indexAt));
                if (following == -1) {
                    following = TextIndex.absoluteIndex(indexAt);
                }
                int preceding = wordInstance.preceding(following);
                if (preceding == -1) {
                    preceding = following;
                }
                if (following - preceding == 1 && TextLinesKt.isWhitespaceAt(preceding, editableSpanned)) {
                    following = preceding;
                }
                Affinity affinity = Affinity.DOWNSTREAM;
                range = new x6.h_2(new TextIndex(TextIndex.applyAffinity(preceding, affinity)), new TextIndex(TextIndex.applyAffinity(following, affinity)));
            } else {
                range = new x6.h_2(new TextIndex(indexAt), new TextIndex(indexAt));
            }
            // The range's f and u fields carry the start and end TextIndex values into
            // setSelection.
            int i4 = ((TextIndex) range.f).index;
            int i5 = ((TextIndex) range.u).index;
            editorContext.invalidate();
            TextEditorUtils.setSelection(editableSpanned, i4, i5, true);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * A new Cursor2 and a new CursorSpanFactory each start a silent CursorTask, and the argument
     * order selects the constructor. A span that is both a Cursor2 and a CursorSpanFactory starts
     * both tasks.
     */
    @Override
    public final void onSpanInserted(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
        M6.k_2.f("span", abstractSpan);
        if (abstractSpan instanceof Cursor2) {
            editableSpanned.runSilently(new CursorTask(this, editableSpanned, abstractSpan));
        }
        if (abstractSpan instanceof CursorSpanFactory) {
            editableSpanned.runSilently(new CursorTask(editableSpanned, abstractSpan, this));
        }
    }
}
