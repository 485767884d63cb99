/*
 * Leveled span marking where a BeginEndRule region opens under a given RuleParent at a given
 * level. Parent, region and level together decide equality, hashing and the printed form.
 */
package app.spans;

import app.compose.ComposeErrors;
import app.textmate.BeginEndRule;

public final class RegionStartSpan extends LeveledSpan {
   public RegionStartSpan(RuleParent parent, BeginEndRule region, int level) {
      super();
      M6.k_2.f("parent", parent);
      M6.k_2.f("region", region);
      this.parent = parent;
      this.region = region;
      // Level is not checked and is compared in equals, so a start at level 0 and one at level 1
      // for the same region and parent are different spans.
      this.level = level;
   }

   public final RuleParent parent;
   public final BeginEndRule region;
   public final int level;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegionStartSpan)) {
         return false;
      } else {
         RegionStartSpan span = (RegionStartSpan)other;
         if (!M6.k_2.a(this.parent, span.parent)) {
            return false;
         } else if (!M6.k_2.a(this.region, span.region)) {
            return false;
         } else {
            return this.level == span.level;
         }
      }
   }

   @Override
   public final int getLevel() {
      return this.level;
   }

   @Override
   public final int hashCode() {
      return (this.parent.hashCode() * 31 + this.region.hashCode()) * 31 + this.level;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("RegionStartSpan(parent=")).append(this.parent).append(", region=").append(this.region).append(", level=");
      // The level and the ')' character go to ComposeErrors.appendClosed to finish the text that
      // begins with RegionStartSpan(parent=.
      return ComposeErrors.appendClosed(builder, this.level, ')');
   }
}
