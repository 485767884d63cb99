/*
 * Value holder for a start..end pair, compared and hashed by both fields.
 */
package app.richtext;

public final class Modification {
   public int start;
   public int end;
   
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Modification)) {
         return false;
      } else {
         Modification modification = (Modification)other;
         if (this.start != modification.start) {
            return false;
         } else {
            return this.end == modification.end;
         }
      }
   }
   
   public int hashCode() {
      // For start 2 and end 5 this gives 2*31+5 = 67.
      return this.start * 31 + this.end;
   }
   
   public String toString() {
      return "Modification(start=" + this.start + ", end=" + this.end + ")";
   }
}
