/*
 * Value holder that places a DirtyMark between a start and an end. It has field-wise equality, a
 * hash built from the same fields, and a readable toString.
 */
package app.spans;

import app.compose.ComposeErrors;

public final class DirtyMarkData {
   public final DirtyMark mark;
   public final int start;
   public final int end;

   public DirtyMarkData(DirtyMark mark, int start, int end) {
      super();
      M6.k_2.f("mark", mark);
      this.mark = mark;
      // Start and end are stored as given; nothing here checks their order or sign, so start may
      // exceed end.
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DirtyMarkData) {
            DirtyMarkData data = (DirtyMarkData)other;
            if (M6.k_2.a(this.mark, data.mark) && this.start == data.start && this.end == data.end) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the three fields with multiplier 31: a mark hash of 5, start 2 and end 7 give
      // (5*31+2)*31+7 = 4874.
      return (this.mark.hashCode() * 31 + this.start) * 31 + this.end;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("DirtyMarkData(mark=")).append(this.mark).append(", start=").append(this.start).append(", end=");
      return ComposeErrors.appendClosed(builder, this.end, ')');
   }
}
