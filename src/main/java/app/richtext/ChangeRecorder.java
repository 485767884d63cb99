/*
 * Buffers span changes for UndoManager, which sets recording and the start..end range and snapshot
 * around each text edit, feeds span changes to addModification, and later copies and clears
 * modifications into a SpanAction.
 */
package app.richtext;

import app.text2.EditableSpanned;
import app.util2.Intrinsics;
import java.util.ArrayList;

public final class ChangeRecorder extends AbstractSpan implements FormatterHost {
   public final int flags;
   public boolean recording;
   public int start;
   public int end;
   public String snapshot;
   public final ArrayList modifications;
   
   public ChangeRecorder(EditableSpanned text) {
      this.flags = 71;
      this.start = -1;
      this.end = -1;
      this.snapshot = "";
      this.modifications = new ArrayList();
   }
   
   @Override
   public int getKind() {
      return this.flags;
   }
   
   public final void addModification(AbstractSpan span, int newStart, int newEnd, int newFlags, int oldStart, int oldEnd, int oldFlags) {
      Intrinsics.checkNotNullParameter("span", span);
      // New spans (oldStart -1) and changes made while not recording are always kept.
      if (recording && oldStart != -1) {
         int start = this.start;
         int end = this.end;
         // With a recorded range of 5..10, a span previously at 10..12 touches it and is kept,
         // while one at 12..15 is dropped below.
         if (end != oldStart && oldEnd != start) {
            if (start > end) {
               throw new IllegalArgumentException(("the start " + start + " is greater than the end " + end).toString());
            }

            if (oldStart > oldEnd) {
               throw new IllegalArgumentException(("The start2 " + oldStart + " is greater than the end2 " + oldEnd).toString());
            }

            // Changes that neither match nor overlap the recorded range are ignored
            if ((start != oldStart || end != oldEnd) && (start >= oldEnd || end <= oldStart)) {
               return;
            }
         }
      }

      // SpanChange takes the old position before the new one, the reverse of this method's
      // parameter order.
      this.modifications.add(new SpanChange(span, oldStart, oldEnd, oldFlags, newStart, newEnd, newFlags));
   }
}
