/*
 * Dirty mark keyed by a Long id and a RuleMarkerTracker owner that always reports LOW priority.
 * Two marks are equal when both id and owner are equal, so duplicates collapse in hash-based
 * collections.
 */
package app.spans;

public final class LowPriorityDirtyMark extends DirtyMark {
   public final Long id;
   public final RuleMarkerTracker owner;

   public LowPriorityDirtyMark(Long id, RuleMarkerTracker owner) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LowPriorityDirtyMark)) {
         return false;
      } else {
         LowPriorityDirtyMark mark = (LowPriorityDirtyMark)other;
         if (!M6.k_2.a(this.id, mark.id)) {
            return false;
         } else {
            return M6.k_2.a(this.owner, mark.owner);
         }
      }
   }

   @Override
   public final Object getId() {
      return this.id;
   }

   @Override
   public final int hashCode() {
      // A null owner adds 0, so the hash is then just the id's hash times 31.
      return this.id.hashCode() * 31 + (this.owner == null ? 0 : this.owner.hashCode());
   }

   @Override
   public final Object getOwner() {
      return this.owner;
   }

   @Override
   public final DirtyPriority getPriority() {
      return DirtyPriority.LOW;
   }

   @Override
   public final String toString() {
      // Builds the text by string concatenation; for example, id 7 with a null owner gives
      // LowPriorityDirtyMark(id=7, owner=null).
      return "LowPriorityDirtyMark(id=" + this.id + ", owner=" + this.owner + ")";
   }
}
