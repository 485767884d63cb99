/*
 * Parse node for the start pattern of a BeginEndRule region. It is identified by region and rule
 * together, so equal nodes hash alike and can act as keys.
 */
package app.spans;

import app.compose.ComposeErrors;
import app.textmate.BeginEndRule;
import regex.Pattern;

public final class StartSpan extends ParseNode {
   public StartSpan(BeginEndRule region, Pattern rule) {
      super();
      M6.k_2.f("region", region);
      this.region = region;
      this.rule = rule;
      // The label depends only on the region's ruleKey, so two nodes whose rules differ give the
      // same describe and toString text even though they are unequal.
      this.label = ComposeErrors.appendTextClosed(new StringBuilder("Start["), region.ruleKey, ']');
   }

   public final BeginEndRule region;
   public final Pattern rule;
   public final String label;

   @Override
   public final String describe() {
      return this.label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartSpan)) {
         return false;
      } else {
         StartSpan span = (StartSpan)other;
         // Region is checked before rule, and both must match.
         if (!M6.k_2.a(this.region, span.region)) {
            return false;
         } else if (!M6.k_2.a(this.rule, span.rule)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The constructor does not check rule, so a null rule hashes as zero.
      return this.region.hashCode() * 31 + (this.rule == null ? 0 : this.rule.hashCode());
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
