/*
 * Immutable record of one span change for the undo history: the span plus its old and new start,
 * end and flags. UndoManager passes -1, -1, 0 as the old position for a newly inserted span and as
 * the new position in adjustForEdit, so those values mark the absent side.
 */
package app.richtext;

import app.util2.Intrinsics;

public final class SpanChange {
   public final AbstractSpan span;
   public final int oldStart;
   public final int oldEnd;
   public final int oldFlags;
   public final int newStart;
   public final int newEnd;
   public final int newFlags;
   
   public SpanChange(AbstractSpan span, int oldStart, int oldEnd, int oldFlags, int newStart, int newEnd, int newFlags) {
      Intrinsics.checkNotNullParameter("span", span);
      this.span = span;
      this.oldStart = oldStart;
      this.oldEnd = oldEnd;
      this.oldFlags = oldFlags;
      this.newStart = newStart;
      this.newEnd = newEnd;
      this.newFlags = newFlags;
   }
   
   /**
    * Two changes are equal only when their spans compare equal and all six ints match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpanChange)) {
         return false;
      } else {
         SpanChange change = (SpanChange)other;
         if (!Intrinsics.areEqual(this.span, change.span)) {
            return false;
         } else if (this.oldStart != change.oldStart) {
            return false;
         } else if (this.oldEnd != change.oldEnd) {
            return false;
         } else if (this.oldFlags != change.oldFlags) {
            return false;
         } else if (this.newStart != change.newStart) {
            return false;
         } else if (this.newEnd != change.newEnd) {
            return false;
         } else {
            return this.newFlags == change.newFlags;
         }
      }
   }
   
   /**
    * Folds the span's hash and the six ints with multiplier 31 in field order; the span is
    * non-null, as the constructor checks.
    */
   public int hashCode() {
      return (((((this.span.hashCode() * 31 + this.oldStart) * 31 + this.oldEnd) * 31 + this.oldFlags) * 31 + this.newStart) * 31 + this.newEnd) * 31 + this.newFlags;
   }
   
   public String toString() {
      return "SpanChange(span=" + this.span + ", oldStart=" + this.oldStart + ", oldEnd=" + this.oldEnd
            + ", oldFlags=" + this.oldFlags + ", newStart=" + this.newStart + ", newEnd=" + this.newEnd
            + ", newFlags=" + this.newFlags + ")";
   }
}
