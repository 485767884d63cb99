/*
 * Parse node for the begin pattern of a BeginWhileRule. Two nodes are equal exactly when their
 * parent rules and Patterns are equal, and hashCode combines the same two fields, so nodes can
 * serve as hash keys.
 */
package app.spans;

import app.compose.ComposeErrors;
import app.textmate.BeginWhileRule;
import regex.Pattern;

public final class BeginSpan extends ParseNode {
   public BeginSpan(BeginWhileRule parent, Pattern rule) {
      super();
      M6.k_2.f("parent", parent);
      this.parent = parent;
      this.rule = rule;
      // The label is built once from the parent's ruleKey, and describe and toString both return
      // it. It is left out of equals and hashCode because it derives from parent alone.
      this.label = ComposeErrors.appendTextClosed(new StringBuilder("Begin["), parent.ruleKey, ']');
   }

   public final BeginWhileRule parent;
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
      } else if (!(other instanceof BeginSpan)) {
         return false;
      } else {
         BeginSpan span = (BeginSpan)other;
         // Parent is compared first, then rule, and both must match for equality.
         if (!M6.k_2.a(this.parent, span.parent)) {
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
      return this.parent.hashCode() * 31 + (this.rule == null ? 0 : this.rule.hashCode());
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
