/*
 * Draws the text cursor handle and the two selection handles for an editor, and turns touches on
 * those handles into cursor moves, selection changes and a floating action menu. accept() handles
 * input events by type: a start-drag records in dragMode which handle moves and, for a selection
 * handle, keeps the opposite end in dragAnchor. Later drag events move that handle's drawable
 * under the finger and hit-test a point above it to set the cursor or call selectTo, and a drop
 * clears dragMode. draw() paints through drawHandle, which places each drawable at its text offset
 * unless a drag is in progress. Span and size callbacks restart the blink animation and dismiss or
 * reposition the menu held in popup.
 */
package editor;

import app.collections.ArrayUtils;
import app.collections.EmptyItemList;
import app.collections.ListUtils;
import units.DimensionUnit;
import app.common.Timing;
import app.cursor.Cursor2;
import app.cursor.CursorSettings;
import app.cursor.CursorSpan2;
import app.cursor.TextEditorUtils;
import app.errors.UnexpectedCaseException;
import app.filters.FilteredSequence;
import app.functions.KeyFunction;
import app.render.ColorValue;
import app.geometry.Offset;
import input.InputEvent;
import app.layers.SpanLayers;
import app.measure.SpanUtilsKt;
import app.pair.ValuePair;
import kotlin.ranges.IntRange;
import app.richtext.AbstractSpan;
import app.richtext.CursorHolder;
import app.richtext.SpanFilter;
import app.richtext.SpanListener2;
import app.richtext.SpanVisitor;
import app.sequences.FlatMappedSequence;
import app.sequences.ItemSequence;
import app.sequences.SequenceIteratorFn;
import app.sequences.SequenceUtils;
import app.text.EditorContext;
import app.text.EditorView;
import app.text.OnSizeChangedListener;
import app.text.Renderer;
import app.text.RenderingEngine;
import app.text.TextRenderer;
import app.text2.BidiRuns;
import app.text2.ClickEvent;
import app.text2.DragEvent;
import app.text2.DropEvent;
import app.text2.EditableSpanned;
import app.text2.LongClickEvent;
import app.text2.StartDragEvent;
import app.text2.TextIndex;
import app.ui.support.PopupHolder;
import app.util2.Checks;
import app.views.MainThread;
import app.views.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CursorDrawer extends CursorSpan2 implements SpanVisitor, SpanFilter, CursorHolder, SpanListener2, OnSizeChangedListener {
   /**
    * When set, shouldShowHandles reports true whatever the selection, drag or menu state is.
    */
   public boolean suppressed;
   /**
    * Which handle is being dragged, or null when no drag is active. Set by StartDragEvent and
    * cleared on drop or when the cursor span is edited. While non-null, drawHandle leaves drawable
    * bounds to the drag code and showPopupMenu does nothing.
    */
   public DragTarget dragMode;
   /**
    * The selection end that stays fixed while the other selection handle is dragged; selectTo
    * measures the new selection from it.
    */
   public TextIndex dragAnchor;
   /**
    * The action menu currently built; showPopupMenu dismisses the previous one before replacing
    * it, so at most one stays open.
    */
   public PopupHolder popup;
   /**
    * accept ignores a click on the cursor handle for opening the menu while Timing.now() is within
    * 500 ms of this value.
    */
   public long lastEventTime;
   public final EditorView view;
   public final EditorContext context;
   public final EditableSpanned text;
   public final Cursor2 cursor;
   public final TextPaint paint;
   /**
    * Width and height of every handle drawable in pixels, 25 dp.
    */
   public final int handleSize;
   /**
    * Two animators played one after the other; callers restart the sequence with end() followed by
    * start().
    */
   public final AnimatorSet blinkAnimator;
   public final Drawable cursorDrawable;
   public final Drawable selectionStartDrawable;
   public final Drawable selectionEndDrawable;
   /**
    * The selection drawable drawHandle last chose for the selection start; in bidirectional text
    * it can be either of the two, and accept hit-tests and moves this one.
    */
   public Drawable startDrawable;
   /**
    * Same as startDrawable, for the selection end.
    */
   public Drawable endDrawable;
   /**
    * Extra margin in pixels, 20 dp, added on every side of a handle's bounds when testing touches.
    */
   public final int touchSlop;

   /**
    * All four arguments must be non-null. Builds the paint with a 2 dp stroke, starts the blink
    * sequence at once and loads the three handle drawables.
    */
   public CursorDrawer(EditorView view, EditorContext context, EditableSpanned text, Cursor2 cursor) {
      super();
      Checks.checkParameter("view", view);
      Checks.checkParameter("context", context);
      Checks.checkParameter("text", text);
      Checks.checkParameter("cursor", cursor);
      this.view = view;
      this.context = context;
      this.text = text;
      this.cursor = cursor;
      TextPaint paint = new TextPaint();
      ScreenMetrics metrics = context.metrics;
      paint.setStrokeWidth(ViewUtils.convertUnits(metrics.density, 2.0F, DimensionUnit.DP, DimensionUnit.PX));
      this.paint = paint;
      this.handleSize = (int) context.dp(25);
      AnimatorSet a = new AnimatorSet();
      ValueAnimator blink = ValueAnimator.ofInt(0, 0);
      blink.setDuration(5000L);
      blink.addUpdateListener(new BlinkAnimationListener(this, 0));
      ValueAnimator blinkOff = ValueAnimator.ofInt(0, 100);
      blinkOff.setDuration(10L);
      blinkOff.addUpdateListener(new BlinkAnimationListener(this, 1));
      // The 5000 ms animator runs first, then the 10 ms one.
      a.play(blink).before(blinkOff);
      a.start();
      this.blinkAnimator = a;
      // mutate() gives this instance its own drawable state, so the color filter and bounds set
      // later do not carry over to other users of the same resource.
      this.cursorDrawable = view.getContext().getResources().getDrawable(2131230910).mutate();
      this.selectionStartDrawable = view.getContext().getResources().getDrawable(2131230984).mutate();
      this.selectionEndDrawable = view.getContext().getResources().getDrawable(2131231009).mutate();
      // Until the first draw picks a direction, the start end uses the start-style drawable and
      // the end uses the end-style one.
      this.startDrawable = this.selectionStartDrawable;
      this.endDrawable = this.selectionEndDrawable;
      this.touchSlop = (int) context.dp(20);
   }

   // Moves the selection so that it spans from the drag anchor to the given index.
   public static final void selectTo(int index, CursorDrawer drawer, EditableSpanned text) {
      // Does nothing without an anchor, or when either position converted by absoluteIndex lies
      // outside 0..length. The smaller position becomes the selection start; for example anchor 10
      // and index 4 give setSelection(4, 10), and index 15 gives (10, 15). When index equals the
      // anchor nothing changes, so dragging never collapses the selection to empty. Raw index
      // values are passed on; only the comparisons use absoluteIndex.
      TextIndex anchor = drawer.dragAnchor;
      if (anchor != null) {
         int length = text.length();
         int anchorIndex = anchor.index;
         int anchorPosition = TextIndex.absoluteIndex(anchorIndex);
         if (anchorPosition >= 0 && anchorPosition <= length) {
            int currentLength = text.length();
            int targetPosition = TextIndex.absoluteIndex(index);
            if (targetPosition >= 0 && targetPosition <= currentLength) {
               if (TextIndex.absoluteIndex(index) > TextIndex.absoluteIndex(anchorIndex)) {
                  TextEditorUtils.setSelection(text, anchorIndex, index, true);
               } else if (TextIndex.absoluteIndex(index) < TextIndex.absoluteIndex(anchorIndex)) {
                  TextEditorUtils.setSelection(text, index, anchorIndex, true);
               }
            }
         }
      }
   }

   @Override
   public final void applyChanges(EditableSpanned text, boolean isDeleted) {
   }

   @Override
   public final void adjustForEdit(EditableSpanned text, AbstractSpan watchedSpan, int start, int end, int what, boolean flag) {
      Checks.checkParameter("span", watchedSpan);
      // Removing the cursor cancels any drag, dismisses the menu without firing text events, and
      // restarts the blink. end() before start() makes the restart begin from the first phase.
      if (watchedSpan == this.cursor) {
         this.dragMode = null;
         text.runSilently(new PopupDismissTask(this, 4));
         AnimatorSet set = this.blinkAnimator;
         set.end();
         set.start();
      } else if (watchedSpan instanceof RenderingEngine) {
         text.runSilently(new DeferredAction2(1, this, text));
      }
   }

   /**
    * Keeps an open menu next to a plain cursor after the viewport resizes. It returns early when
    * there is a selection or no text renderer at the cursor. The cursor point must fall inside the
    * rectangle that starts at the engine's selectionStart and selectionEnd fields (used here as
    * scroll offsets) and spans width by height. For example, scroll 0 and width 1080 accept x =
    * 500. When the menu is showing, showPopupMenu rebuilds it at the new place.
    */
   @Override
   public final void onSizeChanged(int width, int height) {
      Cursor2 cursor = this.cursor;
      if (cursor.hasSelection()) {
         return;
      }
      int offset = cursor.startOffset();
      EditorContext context = this.context;
      Renderer found = context.rendererAt(this.text, offset);
      // rendererAt may return a renderer that is not a TextRenderer; that case counts as no
      // renderer.
      TextRenderer renderer = found instanceof TextRenderer ? (TextRenderer) found : null;
      if (renderer == null) {
         return;
      }
      int x = (int) renderer.getCursorPoint(cursor.startOffset()).x;
      int lineY = renderer.getLineY();
      RenderingEngine engine = context.engine;
      int scrollX = engine.selectionStart;
      int scrollY = engine.selectionEnd;
      if (scrollX <= x && x <= scrollX + width && scrollY <= lineY && lineY <= scrollY + height) {
         PopupHolder popup = this.popup;
         if (popup != null && ((PopupWindow) popup.window).isShowing()) {
            this.showPopupMenu();
         }
      }
   }

   @Override
   public final void markAttached(EditableSpanned text, boolean isDeleted) {
   }

   @Override
   public final void adjustForReplace(
      EditableSpanned text,
      AbstractSpan watchedSpan,
      int oldStart,
      int start,
      int oldEnd,
      int end,
      int what,
      int flag,
      boolean isMarker
   ) {
      // Only cursor moves that SpanUtilsKt.isUserAction reports as user actions dismiss the menu
      // and restart the blink.
      Checks.checkParameter("span", watchedSpan);
      if (watchedSpan == this.cursor && SpanUtilsKt.isUserAction(text)) {
         text.runSilently(new PopupDismissTask(this, 1));
         AnimatorSet set = this.blinkAnimator;
         set.end();
         set.start();
      }
   }

   @Override
   public final void visitBegin(EditorContext context, EditableSpanned text, CanvasRenderer canvas) {
      // The visitor begin, span and end hooks only check their arguments; the painting happens in
      // visitSpanEnd and draw.
      Checks.checkParameter("context", context);
      Checks.checkParameter("text", text);
      Checks.checkParameter("canvas", canvas);
   }

   @Override
   public final void onAttach(EditableSpanned owner, int what, int start, int end, boolean isMarker) {
      // Registers for size changes with the engine; onClear removes the registration.
      this.context.engine.addListener(this);
      owner.runSilently(new DeferredAction2(0, this, owner));
   }

   @Override
   public final boolean equals(Object other) {
      // Identity equality; hashCode returns a constant, which stays consistent with it because
      // equal means the same instance.
      return this == other;
   }

   @Override
   public final void visitSpan(EditorContext context, EditableSpanned text, Renderer span, CanvasRenderer canvas) {
      Checks.checkParameter("context", context);
      Checks.checkParameter("text", text);
      Checks.checkParameter("canvas", canvas);
   }

   @Override
   public final void onClear(EditableSpanned owner) {
      // Removes only the first registration of this drawer from the engine's listener list, then
      // dismisses any menu. The popup field keeps its holder.
      ArrayList listeners = this.context.engine.listeners;
      Iterator iterator = listeners.iterator();
      while (iterator.hasNext()) {
         OnSizeChangedListener listener = (OnSizeChangedListener) iterator.next();
         if (listener == this) {
            iterator.remove();
            break;
         }
      }
      PopupHolder popup = this.popup;
      if (popup != null) {
         ((PopupWindow) popup.window).dismiss();
      }
   }

   @Override
   public final Cursor2 getCursor() {
      return this.cursor;
   }

   @Override
   public final int hashCode() {
      return 324226282;
   }

   @Override
   public final void visitEnd(EditorContext context, EditableSpanned text, CanvasRenderer canvas) {
      Checks.checkParameter("context", context);
      Checks.checkParameter("text", text);
      Checks.checkParameter("canvas", canvas);
   }

   @Override
   public final void draw(CanvasRenderer canvas, CursorSettings state) {
      // Paints only when the text is editable, handles should show and the engine's active span is
      // a TextRenderer for this drawer's text. The color comes from state.handleColor when
      // present, otherwise from the engine's cursor color.
      Checks.checkParameter("canvas", canvas);
      EditorContext context = this.context;
      if (!context.isReadOnly() && this.shouldShowHandles()) {
         RenderingEngine engine = context.engine;
         Renderer active = engine.activeSpan;
         TextRenderer renderer = active instanceof TextRenderer ? (TextRenderer) active : null;
         if ((renderer != null ? renderer.text : null) != this.text) {
            return;
         }
         ColorValue handleColor;
         int color;
         if (state != null && (handleColor = state.handleColor) != null) {
            color = handleColor.value;
         } else {
            color = engine.cursorColor;
         }
         this.paint.setColor(color);
         Canvas target = canvas.canvas;
         // The wrapped Android canvas must be non-null.
         Checks.checkNotNull(target);
         // A plain cursor gets one handle; a selection gets one at each end.
         if (!this.cursor.hasSelection()) {
            this.drawHandle(target, SelectionHandle.CURSOR);
         } else {
            this.drawHandle(target, SelectionHandle.SELECTION_START);
            this.drawHandle(target, SelectionHandle.SELECTION_END);
         }
      }
   }

   @Override
   public final void visitSpanEnd(EditorContext context, EditableSpanned text, Renderer span, CanvasRenderer canvas) {
      SpanLayers.drawSpanLayers(context, text, span, canvas);
   }

   /**
    * CURSOR and SELECTION_START sit at startOffset and SELECTION_END at endOffset. It skips
    * offsets without a visible text renderer. The top edge is the cursor point's y plus the
    * renderer height, and the handle is handleSize tall below it.
    */
   public final void drawHandle(Canvas canvas, SelectionHandle mode) {
      Cursor2 cursor = this.cursor;
      int offset;
      switch (mode) {
         case CURSOR:
         case SELECTION_START:
            offset = cursor.startOffset();
            break;
         case SELECTION_END:
            offset = cursor.endOffset();
            break;
         default:
            throw new UnexpectedCaseException();
      }
      EditableSpanned text = this.text;
      Renderer found = this.context.rendererAt(text, offset);
      TextRenderer renderer = found instanceof TextRenderer ? (TextRenderer) found : null;
      if (renderer == null) {
         return;
      }
      if (!renderer.isVisible()) {
         return;
      }
      Offset cursorPoint = renderer.getCursorPoint(offset);
      int x = (int) cursorPoint.x;
      int top = (int) (renderer.height() + cursorPoint.y);
      int size = this.handleSize;
      int half = size / 2;
      int bottom = top + size;
      int left;
      int right;
      Drawable drawable;
      switch (mode) {
         case CURSOR:
            // Cursor handle centred on x: with size 50 and x = 200 it spans 175..225.
            left = x - half;
            right = x + half;
            drawable = this.cursorDrawable;
            break;
         default: {
            BidiRuns startRun = TextEditorUtils.getBidiRunAt(text, cursor.startOffset());
            BidiRuns endRun = TextEditorUtils.getBidiRunAt(text, cursor.endOffset());
            boolean pointsLeft;
            switch (mode) {
               case CURSOR:
                  throw new AssertionError();
               case SELECTION_START:
                  // When the ends lie in different bidi runs, the start run's direction decides;
                  // within one run, the run's leading-boundary test on (start, end) decides.
                  pointsLeft = !startRun.equals(endRun) ? startRun.isRtl() : startRun.isLeadingBoundary(cursor.startOffset(), cursor.endOffset());
                  break;
               case SELECTION_END:
                  // Mirrors the start case: the start run's LTR direction decides across runs, and
                  // the leading-boundary test with the offsets swapped decides within one run.
                  pointsLeft = !startRun.equals(endRun) ? startRun.isLtr() : startRun.isLeadingBoundary(cursor.endOffset(), cursor.startOffset());
                  break;
               default:
                  throw new UnexpectedCaseException();
            }

            // A left-pointing handle uses the start-style drawable and ends at x, for example
            // 150..200 for x = 200 and size 50; otherwise it uses the end-style drawable and spans
            // x..x+size.
            if (pointsLeft) {
               drawable = this.selectionStartDrawable;
               right = x;
               x -= size;
            } else {
               right = size + x;
               drawable = this.selectionEndDrawable;
            }

            // Records the drawable actually placed at each end, so touches and drags in accept act
            // on what is on screen.
            switch (mode) {
               case CURSOR:
                  throw new AssertionError();
               case SELECTION_START:
                  this.startDrawable = drawable;
                  break;
               case SELECTION_END:
                  this.endDrawable = drawable;
                  break;
               default:
                  throw new UnexpectedCaseException();
            }
            left = x;
            break;
         }
      }

      // SRC_ATOP tints the drawable with the paint color while keeping the drawable's own alpha
      // shape.
      drawable.setColorFilter(this.paint.getColor(), PorterDuff.Mode.SRC_ATOP);
      // While a handle is dragged its bounds follow the finger instead of the text
      if (this.dragMode == null) {
         drawable.setBounds(left, top, right, bottom);
      }
      drawable.draw(canvas);
   }

   /**
    * Tests against the bounds last set by drawHandle or a drag, grown by touchSlop on every side.
    * For example, bounds 150,300,200,350 with slop 20 accept x in 130..220 and y in 280..370.
    */
   public final boolean isTouchOnHandle(int x, int y, Drawable handle) {
      int left = handle.getBounds().left;
      int slop = this.touchSlop;
      int top = handle.getBounds().top - slop;
      int right = handle.getBounds().right + slop;
      int bottom = handle.getBounds().bottom + slop;
      return left - slop <= x && x <= right && top <= y && y <= bottom;
   }

   /**
    * Returns false only for a plain cursor (or no cursor) while no drag is active, no menu is
    * showing and suppressed is unset.
    */
   public final boolean shouldShowHandles() {
      boolean show = true;
      if (!this.suppressed) {
         Cursor2 cursor = this.cursor;
         if ((cursor == null || !cursor.hasSelection()) && this.dragMode == null) {
            PopupHolder popup = this.popup;
            if (popup == null || !((PopupWindow) popup.window).isShowing()) {
               show = false;
            }
         }
      }
      return show;
   }

   /**
    * Does nothing during a drag, or for a plain cursor in read-only text. It builds a bar of
    * action buttons, moves those that do not fit into an overflow menu, replaces any previous menu
    * and places the new window near the cursor.
    */
   public final void showPopupMenu() {
      if (this.dragMode != null) {
         return;
      }
      Cursor2 cursor = this.cursor;
      boolean hasSelection = cursor.hasSelection();
      EditorContext context = this.context;
      if (!hasSelection && context.isReadOnly()) {
         return;
      }
      View view = this.view;
      Context viewContext = view.getContext();
      EditableSpanned textArg = this.text;
      Checks.checkParameter("context", context);
      Checks.checkParameter("text", textArg);
      PopupHolder holder = new PopupHolder();
      View content = View.inflate(viewContext, 2131558483, null);
      holder.content = content;
      // Size 0 with mode 0 is an unspecified measure spec, so each view is measured at its natural
      // size.
      int specMode = View.MeasureSpec.makeMeasureSpec(0, 0);
      int maxWidth = context.engine.viewportWidth;
      int moreButtonWidth = (int) context.dp(48);
      ViewGroup checkpoint = (LinearLayout) content.findViewById(2131362028);
      Cursor2 textCursor = (Cursor2) textArg.getLastSpan(Cursor2.class);
      IntRange[] selections;
      if (textCursor != null) {
         selections = textCursor.getSelections();
      } else {
         selections = TextEditorUtils.EMPTY_RANGES;
      }
      List selectedRanges;
      // Without selection ranges on the text's last cursor span there are no actions.
      if (selections.length == 0) {
         selectedRanges = EmptyItemList.INSTANCE;
      } else {
         ArrayList actions = new ArrayList<>();
         // MODE_ZERO needs an active selection, and MODE_ONE also needs editable text; MODE_TWO is
         // always added.
         if (TextEditorUtils.hasActiveSelection(textArg)) {
            actions.add(EditorUtils.MODE_ZERO);
            if (!context.isReadOnly()) {
               actions.add(EditorUtils.MODE_ONE);
            }
         }
         actions.add(EditorUtils.MODE_TWO);
         ItemSequence sequence = ArrayUtils.asSequence(selections);
         SpanProcessor mapper = new SpanProcessor(textArg, 0);
         FlatMappedSequence flattened = new FlatMappedSequence(sequence, mapper, SequenceIteratorFn.DEFAULT);
         FilteredSequence filtered = new FilteredSequence(flattened, new KeyFunction(21), 1);
         ActionComparator comparator = new ActionComparator(0);
         ArrayList collected = new ArrayList<>();
         SequenceUtils.collectInto(filtered, collected);
         ListUtils.sortWith(collected, comparator);
         for (Object item : collected) {
            if (item != null) {
               throw new ClassCastException();
            }
            Checks.checkParameter("it", null);
            actions.add(new ActionLabel(4));
         }
         IntRange only;
         // MODE_THREE is left out only when a single range covers the whole text; for example,
         // text of length 40 with one range starting at 0 whose Timing.end is 40.
         if (selections.length != 1 || (only = selections[0]).getFirst() != 0 || Timing.end(only) != textArg.length()) {
            actions.add(EditorUtils.MODE_THREE);
         }
         selectedRanges = actions;
      }

      // Actions that do not fit into the bar go to the overflow menu
      ArrayList overflow = new ArrayList<>();
      int count = ((Collection) selectedRanges).size();
      for (int i = 0; i < count; i++) {
         ActionLabel action = (ActionLabel) selectedRanges.get(i);
         Button button = new Button(viewContext);
         button.setText(action.getLabel(viewContext));
         button.setAllCaps(false);
         button.setSingleLine(true);
         button.setBackground(ViewUtils.rippleBackground(viewContext));
         button.setMinWidth(0);
         button.setMinimumWidth(0);
         int padding = (int) context.dp(10);
         button.setPadding(padding, 0, padding, 0);
         button.setOnClickListener(new ActionClickListener(action, viewContext, textArg, holder));
         button.measure(specMode, specMode);
         Checks.checkNotNull(checkpoint);
         int usedWidth = 0;
         for (int child = 0; child < checkpoint.getChildCount(); child++) {
            View childAt = checkpoint.getChildAt(child);
            if (childAt == null) {
               throw new IndexOutOfBoundsException();
            }
            usedWidth += childAt.getMeasuredWidth();
         }
         // Sums the widths already in the bar. If the width left after this button is at most the
         // 48 dp more button and later actions exist, this action and all following ones go to
         // overflow. For example, 1000 max, 800 used and a 100 wide button leave 100, which is at
         // most 144. The last action is never moved.
         if (maxWidth - usedWidth - button.getMeasuredWidth() <= moreButtonWidth && i + 1 < selectedRanges.size()) {
            overflow.addAll((Collection) selectedRanges.subList(i, selectedRanges.size()));
            break;
         }
         int measuredWidth = button.getMeasuredWidth();
         int measuredHeight = button.getMeasuredHeight();
         checkpoint.addView(button, new LinearLayout.LayoutParams(measuredWidth, measuredHeight));
      }
      // The more button has the fixed 48 dp width and matches the bar height; its click listener
      // receives the overflowing actions.
      if (!overflow.isEmpty()) {
         ImageButton more = new ImageButton(viewContext);
         more.setImageResource(2131230994);
         more.setColorFilter(-16777216);
         more.setBackground(ViewUtils.rippleBackground(viewContext));
         more.setOnClickListener(new PopupMenuClickListener(viewContext, more, overflow, textArg, holder));
         checkpoint.addView(more, new LinearLayout.LayoutParams(moreButtonWidth, -1));
      }
      ((View) holder.content).measure(specMode, specMode);
      View contentView = (View) holder.content;
      PopupWindow window = new PopupWindow(contentView, -2, -2);
      window.setOutsideTouchable(true);
      holder.window = window;
      PopupDismissTask dismissTask = new PopupDismissTask(this, 0);
      PopupWindow popupWindow = (PopupWindow) holder.window;
      popupWindow.setOnDismissListener(dismissTask::invoke);
      // The old menu is dismissed before the field changes, and its dismiss listener fires at that
      // point.
      PopupHolder previous = this.popup;
      if (previous != null) {
         ((PopupWindow) previous.window).dismiss();
      }
      this.popup = holder;
      int[] location = {0, 0};
      view.getLocationInWindow(location);
      int locationX = location[0];
      int locationY = location[1];
      Renderer found = context.rendererAt(textArg, cursor.startOffset());
      TextRenderer renderer = found instanceof TextRenderer ? (TextRenderer) found : null;
      ValuePair position;
      // x centres the menu on the cursor's window position and is clamped at 0; for example,
      // anchor 300 and width 400 give 100, and anchor 100 gives -100, which becomes 0. y puts the
      // menu's bottom at the line top.
      if (renderer != null && renderer.hasLayout()) {
         Offset cursorPoint = renderer.getCursorPoint(cursor.startOffset());
         RenderingEngine engine = context.engine;
         float scrollX = engine.selectionStart;
         // The menu's x is clamped at 0 so it does not start off the left edge.
         float anchorX = (cursorPoint.x - scrollX) + locationX;
         int lineTop = MenuActions.round(renderer.getLineY() - engine.selectionEnd) + locationY;
         int x = (int) (anchorX - contentView.getMeasuredWidth() / 2);
         if (x < 0) {
            x = 0;
         }
         int y = lineTop - contentView.getMeasuredHeight();
         // Not enough room above the line: show the menu below the handle
         if (y < context.dp(15)) {
            y = MenuActions.round(renderer.getHeight()) + lineTop + MenuActions.round(this.handleSize);
         }
         // When the selection end reaches the renderer's end, the menu is centred horizontally in
         // the view while keeping the computed y.
         if (TextIndex.absoluteIndex(cursor.endOffset()) >= renderer.end && cursor.hasSelection()) {
            Integer left = (view.getWidth() - contentView.getMeasuredWidth()) / 2;
            Integer top = y;
            position = new ValuePair(left, top);
         } else {
            Integer left = x;
            Integer top = y;
            position = new ValuePair(left, top);
         }
      } else {
         // Without a laid-out text renderer, the menu is centred horizontally at the view's window
         // top.
         Integer left = (view.getWidth() - contentView.getMeasuredWidth()) / 2;
         Integer top = locationY;
         position = new ValuePair(left, top);
      }
      int showX = ((Number) position.first).intValue();
      int showY = ((Number) position.second).intValue();
      // The window created above is not showing yet, so this path places it with showAtLocation;
      // update only resizes a window that is already up.
      if (!popupWindow.isShowing()) {
         try {
            popupWindow.showAtLocation(contentView, 0, showX, showY);
         } catch (WindowManager.BadTokenException e) {
            // the view is no longer attached, so there is nothing to show
         }
      } else {
         popupWindow.update(showX, showY, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
      }
   }

   @Override
   public final boolean accept(EditorContext editor, EditableSpanned text, InputEvent event) {
      // Records both selection ends before handling the event so haptic feedback can follow a
      // change. Returns whether this drawer consumed the event; a delayed task is posted in every
      // case.
      Checks.checkParameter("context", editor);
      Checks.checkParameter("text", text);
      RenderingEngine engine = editor.engine;
      Cursor2 cursor = this.cursor;
      boolean hadSelection = cursor.hasSelection();
      TextIndex endBefore = TextEditorUtils.getSelectionEnd(text);
      Integer oldEnd = endBefore != null ? Integer.valueOf(TextIndex.absoluteIndex(endBefore.index)) : null;
      TextIndex startBefore = TextEditorUtils.getSelectionStart(text);
      Integer oldStart = startBefore != null ? Integer.valueOf(TextIndex.absoluteIndex(startBefore.index)) : null;
      boolean handled;
      if (event instanceof ClickEvent) {
         ClickEvent click = (ClickEvent) event;
         // With handles hidden, a click exactly on the cursor position restarts the blink and is
         // consumed. Otherwise a click on the cursor handle opens the menu unless it is already
         // showing or came too soon; clicks on selection handles are consumed without action.
         if (!this.shouldShowHandles()) {
            TextIndex hit = engine.hitTest(click.x, click.y);
            if (hit != null && TextIndex.absoluteIndex(hit.index) == TextIndex.absoluteIndex(cursor.startOffset())) {
               AnimatorSet set = this.blinkAnimator;
               set.end();
               set.start();
               handled = true;
            } else {
               handled = false;
            }
         } else if (!hadSelection && this.isTouchOnHandle((int) click.x, (int) click.y, this.cursorDrawable)) {
            PopupHolder popup = this.popup;
            if (!(popup != null && ((PopupWindow) popup.window).isShowing() || Timing.now() - this.lastEventTime <= 500L)) {
               this.showPopupMenu();
            }
            handled = true;
         } else if (hadSelection && this.isTouchOnHandle((int) click.x, (int) click.y, this.startDrawable)) {
            handled = true;
         } else {
            handled = hadSelection && this.isTouchOnHandle((int) click.x, (int) click.y, this.endDrawable);
         }
      } else if (event instanceof LongClickEvent) {
         // The menu is dismissed through a posted task and the long click is left unhandled for
         // other handlers.
         editor.post(new PopupDismissTask(this, 2));
         handled = false;
      } else if (event instanceof StartDragEvent) {
         StartDragEvent startDrag = (StartDragEvent) event;
         int x = (int) startDrag.x;
         int y = (int) startDrag.y;
         // The start handle is tested before the end handle, so where their slop areas overlap the
         // start wins. The anchor is the end that stays put.
         if (!this.shouldShowHandles()) {
            handled = false;
         } else if (!hadSelection && this.isTouchOnHandle(x, y, this.cursorDrawable)) {
            this.dragMode = DragTarget.DRAGGING_CURSOR;
            handled = true;
         } else if (hadSelection && this.isTouchOnHandle(x, y, this.startDrawable)) {
            this.dragMode = DragTarget.DRAGGING_SELECTION_START;
            int anchor = cursor.endOffset();
            this.dragAnchor = new TextIndex(anchor);
            handled = true;
         } else if (!hadSelection || !this.isTouchOnHandle(x, y, this.endDrawable)) {
            handled = false;
         } else {
            this.dragMode = DragTarget.DRAGGING_SELECTION_END;
            int anchor = cursor.startOffset();
            this.dragAnchor = new TextIndex(anchor);
            handled = true;
         }
      } else if (event instanceof DragEvent) {
         // Builds a square 1.5 handle sizes wide, centred on the finger. With handleSize 50, span
         // is 75 and half 37.5; newX 300 gives left 262 and right 337 after truncation.
         float span = this.handleSize * 1.5F;
         float half = span / 2;
         DragEvent drag = (DragEvent) event;
         float newX = drag.newX;
         int right = (int) ((int) (newX - half) + span);
         float rightEdge = right;
         int left = (int) (rightEdge - span);
         int bottom = (int) ((int) (drag.newY - half) + span);
         int top = (int) (bottom - span);
         // The finger covers the handle, so hit-test a bit above it
         float lift = editor.dp(25);
         DragTarget target = this.dragMode;
         if (target == null) {
            handled = false;
         } else {
            switch (target) {
               case DRAGGING_CURSOR: {
                  this.cursorDrawable.setBounds(left, top, right, bottom);
                  TextIndex hit = engine.hitTest(newX, top - lift);
                  if (hit != null) {
                     TextEditorUtils.setCursor(text, hit.index);
                  }
                  handled = true;
                  break;
               }
               case DRAGGING_SELECTION_START: {
                  this.startDrawable.setBounds(left, top, right, bottom);
                  float hitY = top - lift;
                  Drawable handle = this.startDrawable;
                  TextIndex hit;
                  // A start-style drawable spans x-size..x, so its right edge marks the text
                  // position; an end-style one spans x..x+size, so its left edge does.
                  if (handle == this.selectionStartDrawable) {
                     hit = engine.hitTest(rightEdge, hitY);
                  } else {
                     if (handle != this.selectionEndDrawable) {
                        throw new AssertionError();
                     }
                     hit = engine.hitTest(left, hitY);
                  }
                  if (hit != null) {
                     selectTo(hit.index, this, text);
                  }
                  handled = true;
                  break;
               }
               case DRAGGING_SELECTION_END: {
                  this.endDrawable.setBounds(left, top, right, bottom);
                  float hitY = top - lift;
                  Drawable handle = this.endDrawable;
                  TextIndex hit;
                  // Same edge rule as for the start handle, keyed on which drawable the end
                  // currently uses.
                  if (handle == this.selectionEndDrawable) {
                     hit = engine.hitTest(left, hitY);
                  } else {
                     if (handle != this.selectionStartDrawable) {
                        throw new AssertionError();
                     }
                     hit = engine.hitTest(rightEdge, hitY);
                  }
                  if (hit != null) {
                     selectTo(hit.index, this, text);
                  }
                  handled = true;
                  break;
               }
               default:
                  throw new UnexpectedCaseException();
            }
         }
      } else if (!(event instanceof DropEvent) || this.dragMode == null) {
         handled = false;
      } else {
         this.dragMode = null;
         handled = true;
      }

      // Feedback fires when either selection end moved, comparing positions converted by
      // absoluteIndex and counting null as a value.
      TextIndex endAfter = TextEditorUtils.getSelectionEnd(text);
      if (Checks.areEqual(oldEnd, endAfter != null ? Integer.valueOf(TextIndex.absoluteIndex(endAfter.index)) : null)) {
         TextIndex startAfter = TextEditorUtils.getSelectionStart(text);
         if (!Checks.areEqual(oldStart, startAfter != null ? Integer.valueOf(TextIndex.absoluteIndex(startAfter.index)) : null)) {
            this.view.performHapticFeedback(9);
         }
      } else {
         this.view.performHapticFeedback(9);
      }

      // Every event posts a TaskRunner to the main thread, to run 500 ms later.
      TaskRunner task = new TaskRunner(event, text, this, 0);
      Handler handler = MainThread.handler;
      Checks.checkNotNull(handler);
      handler.postDelayed(new ActionRunnable(task, 2), 500L);
      return handled;
   }

   @Override
   public final String toString() {
      return "Android cursor drawer";
   }

   @Override
   public final void onSpanInserted(EditableSpanned text, AbstractSpan watchedSpan, int start, int end, int what, boolean flag) {
      Checks.checkParameter("span", watchedSpan);
      // Inserting the cursor span dismisses the menu through a silent task and restarts the blink
      // sequence.
      if (watchedSpan == this.cursor) {
         text.runSilently(new PopupDismissTask(this, 3));
         AnimatorSet set = this.blinkAnimator;
         set.end();
         set.start();
      }
   }
}
