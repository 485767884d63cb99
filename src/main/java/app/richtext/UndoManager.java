/*
 * Keeps the undo and redo history of edits to spanned text. Each text edit is bracketed by
 * onInsert and onReplace: the first arms the text's ChangeRecorder with the affected range and
 * captured text, span callbacks report changes of UndoableSpan spans to it, and onReplace turns
 * the edit into a TextAction with the span changes attached as a SpanAction. Span changes recorded
 * outside an edit are pushed from applyChanges. pushUndo groups actions arriving within 500 ms
 * into one Action[] entry, and Ctrl+Z and Ctrl+Shift+Z move whole entries between the two stacks.
 */
package app.richtext;

import app.batch.BatchStep;

import app.factory.ListBuilderFactory;
import app.span.SpanRegistry;
import app.text.EditorContext;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.KeyCode;
import app.text2.KeyEvent2;
import app.text2.ModifierKey;
import app.text2.VerticalMotion;
import app.time.Clock;
import app.util.CollectionUtils;
import app.util.ListBuilders;
import app.util.ListOps;
import app.util2.Intrinsics;
import editor.TaskRunner;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class UndoManager extends AbstractSpan implements CounterListener, SpanListener2, KeyHandler, FormatterHost {
   public final int flags = 7;
   /**
    * True stops recording: the edit and span callbacks return early and pushUndo throws. Changed
    * only through setRecording.
    */
   public boolean disabled;
   /**
    * Each element is an Action[] group that is undone or redone as one unit; the newest group is
    * at the tail.
    */
   public final LinkedList undoStack = new LinkedList();
   public final LinkedList redoStack = new LinkedList();
   /**
    * Time of the last pushUndo, compared against mergeWindowMs to decide whether the next action
    * joins the last group.
    */
   public long lastChangeTime;
   public final long mergeWindowMs = 500L;
   
   public boolean equals(Object other) {
      return this == other;
   }
   
   public int hashCode() {
      return 1821095057;
   }
   
   @Override
   public int getKind() {
      return this.flags;
   }
   
   /**
    * Returns the recorder attached to the text, attaching a new one if there is none.
    */
   public static ChangeRecorder getRecorder(EditableSpanned text) {
      ChangeRecorder recorder = (ChangeRecorder) text.getSpan(ChangeRecorder.class);
      if (recorder == null) {
         recorder = new ChangeRecorder(text);
         SpanRegistry.attach(text, recorder);
      }
      return recorder;
   }
   
   @Override
   public void onAttach(EditableSpanned self, int docStart, int docEnd, int mode, boolean isInitialPaste) {
      // Attaching fails with a thrown exception when the text already holds any ConflictingSpan.
      Iterator iterator = self.getAllSpans(ConflictingSpan.class).iterator();
      
      if (iterator.hasNext()) {
         throw org.apache.commons.compress.harmony.pack200.a_2.v(iterator);
      }
   }
   
   @Override
   public void onInsert(EditableSpannable self, int startPos, int count, int insertionLen) {
      ChangeRecorder recorder = getRecorder(self);
      // Recording is switched on even while disabled; the range and snapshot below are updated
      // only when enabled.
      recorder.recording = true;
      if (disabled) {
         return;
      }
      recorder.start = startPos;
      // Example: replacing 3 characters at 5 with 7 new ones sets the range to 5..12 and the
      // snapshot to the text at 5..8.
      recorder.end = insertionLen + startPos;
      String snapshot = self.state.textInRange(startPos, count + startPos);
      Intrinsics.checkNotNullParameter("<set-?>", snapshot);
      recorder.snapshot = snapshot;
   }
   
   @Override
   public void onReplace(EditableSpannable self, int startPos, int count, int insertionLen) {
      ChangeRecorder recorder = getRecorder(self);
      // Ends the recording window first, so span changes reported from now on are no longer
      // filtered by the edit's range.
      recorder.recording = false;
      if (disabled) {
         return;
      }
      ArrayList changes = recorder.modifications;
      // An edit that removes and inserts nothing and changed no span adds no history.
      if (count != 0 || insertionLen != 0 || !changes.isEmpty()) {
         TextAction action;
         // The changes are copied because the shared list is cleared right after; the TextAction
         // covers startPos..startPos+insertionLen and keeps the text captured by onInsert.
         action = new TextAction(self, startPos, startPos + insertionLen, recorder.snapshot, !changes.isEmpty() ? new SpanAction(self, CollectionUtils.copyList(changes)) : null);
         pushUndo(action);
         changes.clear();
      }
   }
   
   @Override
   public void markAttached(EditableSpanned self, boolean isInitial) {
      // Attaches the recorder if the text has none yet
      getRecorder(self);
   }
   
   @Override
   public void applyChanges(EditableSpanned self, boolean isInitialPaste) {
      ChangeRecorder recorder = getRecorder(self);
      if (disabled) {
         return;
      }
      // During an edit the span changes are left for onReplace to attach to the TextAction;
      // outside one they become a standalone SpanAction.
      if (!recorder.recording) {
         ArrayList changes = recorder.modifications;
         if (!changes.isEmpty()) {
            pushUndo(new SpanAction(self, CollectionUtils.copyList(changes)));
            changes.clear();
         }
      }
   }
   
   @Override
   public void onSpanInserted(EditableSpanned self, AbstractSpan span, int start, int end, int flags, boolean inRange) {
      Intrinsics.checkNotNullParameter("span", span);
      if (!disabled && span instanceof UndoableSpan) {
         // A newly inserted span has no old position, so -1, -1, 0 is passed, which
         // addModification always keeps.
         getRecorder(self).addModification(span, start, end, flags, -1, -1, 0);
      }
   }
   
   @Override
   public void adjustForReplace(EditableSpanned self, AbstractSpan span, int newStart, int newEnd, int newFlags, int oldStart, int oldEnd, int oldFlags, boolean inRange) {
      Intrinsics.checkNotNullParameter("span", span);
      if (!disabled && span instanceof UndoableSpan) {
         getRecorder(self).addModification(span, newStart, newEnd, newFlags, oldStart, oldEnd, oldFlags);
      }
   }
   
   @Override
   public void adjustForEdit(EditableSpanned self, AbstractSpan span, int start, int end, int flags, boolean inRange) {
      Intrinsics.checkNotNullParameter("span", span);
      if (!disabled && span instanceof UndoableSpan) {
         // Here the given position is the old one and the new side is -1, -1, 0.
         getRecorder(self).addModification(span, -1, -1, 0, start, end, flags);
      }
   }
   
   @Override
   public void onRemove(EditableSpannable self) {
   }
   
   @Override
   public boolean handleKeyEvent(EditorContext activity, EditableSpanned self, KeyEvent2 event) {
      Intrinsics.checkNotNullParameter("context", activity);
      Intrinsics.checkNotNullParameter("text", self);
      if (event.action != VerticalMotion.DOWN && event.action != VerticalMotion.MULTIPLE) {
         return false;
      } else {
         KeyCode keyCode = KeyCode.Z;
         // Ctrl+Shift+Z is tested first because the Ctrl+Z test below does not exclude Shift and
         // would otherwise undo instead of redo.
         if (event.key == keyCode && event.modifiers.contains(ModifierKey.CTRL) && event.modifiers.contains(ModifierKey.SHIFT)) {
            moveLastEntry(redoStack, undoStack);
         } else {
            if (event.key != keyCode || !event.modifiers.contains(ModifierKey.CTRL)) {
               return false;
            }
            
            moveLastEntry(undoStack, redoStack);
         }
         
         // True even when the stack was empty and nothing moved, since moveLastEntry's result is
         // not checked.
         return true;
      }
   }
   
   /**
    * Pushes an action onto the undo stack and clears the redo stack. An action that follows
    * the previous one within the merge window joins the last entry; span actions on the same
    * text are combined into one.
    */
   public final void pushUndo(Action action) {
      if (disabled) {
         throw new IllegalStateException("recording is disabled");
      }
      long elapsed = Clock.now() - lastChangeTime;
      long mergeWindow = this.mergeWindowMs;
      LinkedList undoStack = this.undoStack;
      Action[] entries;

      merge: {
         // Example: with mergeWindowMs 500, an action 200 ms after the last push joins the last
         // group, while one 600 ms later starts a new group of its own.
         if (elapsed < mergeWindow) {
            Action[] lastEntries = (Action[]) CollectionUtils.peekLast(undoStack);
            entries = null;
            Action lastAction;
            if (lastEntries != null && lastEntries.length != 0) {
               lastAction = lastEntries[lastEntries.length - 1];
            } else {
               lastAction = null;
            }

            // Two span actions on the same text merge into one SpanAction that replaces the last
            // group's final action in place, so entries stays null and no group is added.
            if (action instanceof SpanAction && lastAction instanceof SpanAction) {
               SpanAction spanAction = (SpanAction) action;
               EditableSpanned text = spanAction.text;
               SpanAction lastSpanAction = (SpanAction) lastAction;
               if (text == lastSpanAction.text) {
                  SpanAction merged = new SpanAction(text, CollectionUtils.plus((Collection) spanAction.changes, (Iterable) lastSpanAction.changes));
                  Action[] lastGroup = (Action[]) CollectionUtils.getLast(undoStack);
                  lastGroup[ListBuilders.lastIndex(lastGroup)] = merged;
                  break merge;
               }
            }

            java.util.List list = ListBuilderFactory.create();
            // Otherwise the last group is taken off the stack, the action appended and the
            // enlarged group pushed back; with an empty stack it becomes a new one-action group.
            Action[] polled = (Action[]) ListOps.pollLast(undoStack);
            if (polled != null) {
               ListOps.appendAll(list, polled);
            }

            list.add(action);
            entries = (Action[]) ListBuilderFactory.build(list).toArray(new Action[0]);
         } else {
            entries = new Action[]{action};
         }
      }

      if (entries != null) {
         undoStack.add(entries);
      }

      // Every push, merged or not, empties the redo stack and restarts the merge window.
      redoStack.clear();
      lastChangeTime = Clock.now();
   }
   
   public final boolean moveLastEntry(LinkedList from, LinkedList to) {
      Action[] entries = (Action[]) ListOps.pollLast(from);
      if (entries == null) {
         return false;
      } else {
         // Collects each distinct text of the group's actions, compared by identity and kept in
         // first-seen order.
         ArrayList texts = new ArrayList();
         int length = entries.length;
         
         for (int index = 0; index < length; index++) {
            EditableSpanned text = entries[index].getText();
            Iterator iterator = texts.iterator();
            
            while (true) {
               if (iterator.hasNext()) {
                  if ((EditableSpanned) iterator.next() != text) {
                     continue;
                  }
               } else {
                  texts.add(text);
               }

               break;
            }
         }

         TaskRunner entryHandler = new TaskRunner(this, entries, to, 1);
         // A group with no actions yields no texts and throws here; the group has already been
         // taken off the source stack.
         if (texts.isEmpty()) {
            throw new IllegalStateException("this function can't be called on an empty list");
         }

         LinkedList linkedList = new LinkedList();
         CollectionUtils.addAllTo(texts, linkedList);
         // The first text runs a batch whose BatchStep holds the remaining texts and the
         // TaskRunner built from this manager, the group and the target stack.
         if (!linkedList.isEmpty()) {
            ((EditableSpanned) linkedList.pop()).runBatch(new BatchStep(linkedList, 5, entryHandler));
         } else {
            entryHandler.invoke();
         }

         return true;
      }
   }
   
   public String toString() {
      return "Undo manager";
   }
   
   /**
    * Stops (true) or restarts (false) the recording of actions. Existing undo/redo stacks
    * are kept.
    *
    * @param isActive true to stop recording, false to start it again
    */
   public final void setRecording(boolean isActive) {
      // Requesting the state that is already set throws: true when already stopped, false when
      // already running.
      if (disabled == isActive) {
         throw new IllegalArgumentException((isActive ? "already stopped" : "already started").toString());
      } else {
         disabled = isActive;
      }
   }
}
