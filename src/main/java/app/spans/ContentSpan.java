/*
 * Parse node for the content of a BeginEndRule region, identified by that region alone. equals and
 * hashCode use only region, so two nodes for the same region are interchangeable as keys.
 */
package app.spans;

import app.compose.ComposeErrors;
import app.textmate.BeginEndRule;

public final class ContentSpan extends ParseNode {
   public ContentSpan(BeginEndRule region) {
      super();
      M6.k_2.f("region", region);
      this.region = region;
      // The label is computed once from the region's ruleKey and is returned by both describe and
      // toString.
      this.label = ComposeErrors.appendTextClosed(new StringBuilder("Content["), region.ruleKey, ']');
   }

   public final BeginEndRule region;
   public final String label;

   @Override
   public final String describe() {
      return this.label;
   }

   public final BeginEndRule getRegion() {
      return this.region;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentSpan)) {
         return false;
      } else {
         ContentSpan span = (ContentSpan)other;
         if (!M6.k_2.a(this.region, span.region)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.region.hashCode();
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
