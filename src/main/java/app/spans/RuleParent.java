/*
 * Immutable link in a chain of parse contexts. Each RuleParent holds an enclosing RuleParent, the
 * ParseNode it applies and an integer level, and ROOT, with no parent, sits at the top. Hashing
 * recurses up the chain through the parent field.
 */
package app.spans;

import app.compose.ComposeErrors;

public final class RuleParent {
   /**
    * ROOT's null parent is the case hashCode maps to 0, which ends the recursion.
    */
   public static final RuleParent ROOT = new RuleParent(null, RootSpan.INSTANCE, 0);
   public final RuleParent parent;
   public final ParseNode rule;
   public final int level;

   public RuleParent(RuleParent parent, ParseNode rule, int level) {
      super();
      M6.k_2.f("rule", rule);
      this.parent = parent;
      this.rule = rule;
      this.level = level;
   }

   // Copy of the given parent with another level
   public static RuleParent withLevel(RuleParent source, int level) {
      // Parent and rule are reused unchanged, so only the level differs. For example, ROOT with
      // level 2 keeps a null parent and RootSpan but no longer equals ROOT, because level takes
      // part in equals.
      RuleParent parent = source.parent;
      ParseNode rule = source.rule;
      M6.k_2.f("rule", rule);
      return new RuleParent(parent, rule, level);
   }

   public final ParseNode getRule() {
      return this.rule;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RuleParent)) {
         return false;
      } else {
         RuleParent that = (RuleParent)other;
         if (!M6.k_2.a(this.parent, that.parent)) {
            return false;
         } else if (!M6.k_2.a(this.rule, that.rule)) {
            return false;
         } else {
            return this.level == that.level;
         }
      }
   }

   @Override
   public final int hashCode() {
      RuleParent parent = this.parent;
      int parentHash;
      if (parent == null) {
         parentHash = 0;
      } else {
         parentHash = parent.hashCode();
      }

      // For ROOT this is (0*31 + 867098664)*31 + 0, using RootSpan's fixed hash; the
      // multiplication overflows and wraps as Java int arithmetic does.
      return (parentHash * 31 + this.rule.hashCode()) * 31 + this.level;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Parent[")).append(this.rule).append(", ");
      return ComposeErrors.appendClosed(builder, this.level, ']');
   }
}
