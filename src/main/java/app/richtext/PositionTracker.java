/*
 * Keeps tracked text positions in step with edits to one text. onInsert stores the pending change
 * as start, old length count and new length newLength. The first later callback that runs with
 * committed set, or else onReplace, moves every live TrackedIndex once and sets dirty so that the
 * rest skip it, and onReplace then clears the pending change. Positions are held through weak
 * references, and entries whose target was collected are pruned during each pass.
 */
package app.richtext;

import app.constraint.ConstraintUtils;
import app.range.TextRange;
import app.span.SpanRegistry;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextIndex;
import app.text2.TextLinesKt;
import app.util2.Intrinsics;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PositionTracker extends AbstractSpan implements CounterListener, SpanListener2, SpanCloseListener, FormatterHost {
   
   /**
    * False only between onInsert and the first shift pass; once true, further callbacks for the
    * same change leave positions alone, so no index moves twice.
    */
   public boolean dirty;
   public final EditableSpanned text;
   /**
    * WeakReference entries to TrackedIndex objects; holding them weakly lets unused indices be
    * collected, after which their entries are removed on the next pass.
    */
   public final ArrayList references;
   /**
    * start, count and newLength describe the pending change: where it begins, how many characters
    * it replaces and how many replace them; -1 in all three means none is pending.
    */
   public int start;
   public int count;
   public int newLength;
   
   public PositionTracker(EditableSpanned text) {
      Intrinsics.checkNotNullParameter("text", text);
      this.text = text;
      this.references = new ArrayList();
      SpanRegistry.attach(text, this);
      this.start = -1;
      this.count = -1;
      this.newLength = -1;
   }
   
   @Override
   public void applyChanges(EditableSpanned text, boolean committed) {
      // Shifts positions only for a committed callback, and only if this change has not been
      // applied yet.
      if (committed && !this.dirty) {
         int newLength = this.newLength;
         int count = this.count;
         // Example: start 5, count 3 and newLength 7 give changeDelta 4, changeOldEnd 8 and
         // changeNewEnd 12.
         int changeDelta = newLength - count;
         int start = this.start;
         int changeOldEnd = count + start;
         int changeNewEnd = start + newLength;
         Iterator iterator = this.references.iterator();
         Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
         
         while (iterator.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) iterator.next()).get();
            // A cleared reference means the index was collected; removing it through the iterator
            // keeps the loop valid.
            if (tracked == null) {
               iterator.remove();
               continue;
            }
            int position = TextIndex.absoluteIndex(tracked.focusedPosition);
            int newPosition;
            // A position inside the replaced text, such as 6 in the example, has no counterpart
            // after the edit and moves to the end of the new text, 12.
            if (this.start <= position && position < changeOldEnd) {
               newPosition = changeNewEnd;
            } else {
               // Positions before the change, such as 3, stay where they are.
               if (TextIndex.absoluteIndex(tracked.focusedPosition) < changeOldEnd) {
                  continue;
               }
               // Positions at or after the old end shift by the length difference: 8 becomes 12
               // and 10 becomes 14.
               newPosition = TextIndex.absoluteIndex(tracked.focusedPosition) + changeDelta;
            }
            
            tracked.focusedPosition = TextIndex.copyWith(tracked.focusedPosition, newPosition, null, 2);
         }
         
         // Marks the change as applied, so the remaining callbacks of this edit do not shift
         // positions a second time.
         this.dirty = true;
      }
   }
   
   /**
    * Runs the same one-time shift as applyChanges when a span is inserted with committed set.
    */
   @Override
   public void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end, int flags, boolean committed) {
      Intrinsics.checkNotNullParameter("span", span);
      if (committed && !this.dirty) {
         int newLength = this.newLength;
         int count = this.count;
         int changeDelta = newLength - count;
         int changeStart = this.start;
         int changeOldEnd = count + changeStart;
         int changeNewEnd = changeStart + newLength;
         Iterator iterator = this.references.iterator();
         Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
         
         while (iterator.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) iterator.next()).get();
            if (tracked == null) {
               iterator.remove();
               continue;
            }
            int position = TextIndex.absoluteIndex(tracked.focusedPosition);
            int newPosition;
            if (this.start <= position && position < changeOldEnd) {
               newPosition = changeNewEnd;
            } else {
               if (TextIndex.absoluteIndex(tracked.focusedPosition) < changeOldEnd) {
                  continue;
               }
               newPosition = TextIndex.absoluteIndex(tracked.focusedPosition) + changeDelta;
            }
            
            tracked.focusedPosition = TextIndex.copyWith(tracked.focusedPosition, newPosition, null, 2);
         }
         
         this.dirty = true;
      }
   }
   
   @Override
   public void markAttached(EditableSpanned text, boolean committed) {
   }
   
   /**
    * Same one-time shift, triggered by a committed span replacement; the span's own positions are
    * not used.
    */
   @Override
   public void adjustForReplace(EditableSpanned text, AbstractSpan span, int newStart, int newEnd, int newFlags, int oldStart, int oldEnd, int oldFlags, boolean committed) {
      Intrinsics.checkNotNullParameter("span", span);
      if (committed && !this.dirty) {
         int newLength = this.newLength;
         int count = this.count;
         int changeDelta = newLength - count;
         int changeStart = this.start;
         int changeOldEnd = count + changeStart;
         int changeNewEnd = changeStart + newLength;
         Iterator iterator = this.references.iterator();
         Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
         
         while (iterator.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) iterator.next()).get();
            if (tracked == null) {
               iterator.remove();
               continue;
            }
            int position = TextIndex.absoluteIndex(tracked.focusedPosition);
            int newPosition;
            if (this.start <= position && position < changeOldEnd) {
               newPosition = changeNewEnd;
            } else {
               if (TextIndex.absoluteIndex(tracked.focusedPosition) < changeOldEnd) {
                  continue;
               }
               newPosition = TextIndex.absoluteIndex(tracked.focusedPosition) + changeDelta;
            }
            
            tracked.focusedPosition = TextIndex.copyWith(tracked.focusedPosition, newPosition, null, 2);
         }
         
         this.dirty = true;
      }
   }
   
   /**
    * Records the change about to be made and re-arms the shift by clearing dirty. Positions are
    * not moved here but in whichever qualifying callback comes first afterwards.
    */
   @Override
   public void onInsert(EditableSpannable text, int start, int count, int newLength) {
      this.start = start;
      this.count = count;
      this.newLength = newLength;
      int rangeEnd = count + start;
      int lineStart = TextLinesKt.lineStartOf(start, text);
      int lineEnd = TextLinesKt.lineEndOf(rangeEnd, text);
      // Only when the range ends before a line break that closes the line at lineEnd are the
      // covering lines lineStart..lineEnd passed to ConstraintUtils.markDirty.
      if (lineStart < lineEnd && rangeEnd < lineEnd && TextLinesKt.isLineBreakAt(lineEnd - 1, text)) {
         ConstraintUtils.markDirty(lineStart, lineEnd);
      } else {
         new TextRange(lineStart, lineEnd, 1);
      }
      
      this.dirty = false;
   }
   
   @Override
   public int getKind() {
      return -65465;
   }
   
   @Override
   public void onRemove(EditableSpannable text) {
   }
   
   /**
    * Applies the shift if no callback has done so yet, whether or not the change was committed,
    * using the values stored by onInsert rather than its own arguments, and then ends the pending
    * change.
    */
   @Override
   public void onReplace(EditableSpannable text, int start, int count, int newLength) {
      if (!this.dirty) {
         int changeNewLength = this.newLength;
         int changeCount = this.count;
         int changeDelta = changeNewLength - changeCount;
         int changeStart = this.start;
         int changeOldEnd = changeCount + changeStart;
         int changeNewEnd = changeStart + changeNewLength;
         Iterator iterator = this.references.iterator();
         Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
         
         while (iterator.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) iterator.next()).get();
            if (tracked == null) {
               iterator.remove();
               continue;
            }
            int position = TextIndex.absoluteIndex(tracked.focusedPosition);
            int newPosition;
            if (this.start <= position && position < changeOldEnd) {
               newPosition = changeNewEnd;
            } else {
               if (TextIndex.absoluteIndex(tracked.focusedPosition) < changeOldEnd) {
                  continue;
               }
               newPosition = TextIndex.absoluteIndex(tracked.focusedPosition) + changeDelta;
            }
            
            tracked.focusedPosition = TextIndex.copyWith(tracked.focusedPosition, newPosition, null, 2);
         }
         
         this.dirty = true;
      }
      
      // Reset to -1 so no change is pending until the next onInsert; dirty stays true, so
      // committed callbacks before then do nothing.
      this.start = -1;
      this.count = -1;
      this.newLength = -1;
   }
   
   /**
    * The same one-time shift for a committed span edit.
    */
   @Override
   public void adjustForEdit(EditableSpanned text, AbstractSpan span, int start, int end, int flags, boolean committed) {
      Intrinsics.checkNotNullParameter("span", span);
      if (committed && !this.dirty) {
         int newLength = this.newLength;
         int count = this.count;
         int changeDelta = newLength - count;
         int changeStart = this.start;
         int changeOldEnd = count + changeStart;
         int changeNewEnd = changeStart + newLength;
         Iterator iterator = this.references.iterator();
         Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
         
         while (iterator.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) iterator.next()).get();
            if (tracked == null) {
               iterator.remove();
               continue;
            }
            int position = TextIndex.absoluteIndex(tracked.focusedPosition);
            int newPosition;
            if (this.start <= position && position < changeOldEnd) {
               newPosition = changeNewEnd;
            } else {
               if (TextIndex.absoluteIndex(tracked.focusedPosition) < changeOldEnd) {
                  continue;
               }
               newPosition = TextIndex.absoluteIndex(tracked.focusedPosition) + changeDelta;
            }
            
            tracked.focusedPosition = TextIndex.copyWith(tracked.focusedPosition, newPosition, null, 2);
         }
         
         this.dirty = true;
      }
   }
}
