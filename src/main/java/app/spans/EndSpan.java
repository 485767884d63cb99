/*
 * Compiled pattern for the end of a BeginEndRule region. Its matching, strength and precedence
 * come from the region or from constants rather than from arguments, and equality and hashing
 * depend on region and rule alone.
 */
package app.spans;

import app.compose.ComposeErrors;
import app.textmate.BeginEndRule;
import regex.Matcher2;
import regex.Pattern;
import regex.Precedence;

public final class EndSpan extends CompiledPattern {
   public EndSpan(BeginEndRule region, Pattern rule) {
      super();
      M6.k_2.f("region", region);
      this.region = region;
      this.rule = rule;
      this.label = ComposeErrors.appendTextClosed(new StringBuilder("End["), region.ruleKey, ']');
      // Fixed at 100, the top of the 0 to 100 range that CollationRule accepts, and not taken from
      // any argument.
      this.strength = 100;
      // The first two end priorities keep match order, the third ignores it
      int ordinal = region.endPriority.ordinal();
      Precedence precedence;
      // Worked cases: ordinal 1 gives ORDER, ordinal 2 gives NONE, and any ordinal above 2 makes
      // the constructor throw E5.m_2.
      if (ordinal != 0 && ordinal != 1) {
         if (ordinal != 2) {
            throw new E5.m_2();
         }

         precedence = Precedence.NONE;
      } else {
         precedence = Precedence.ORDER;
      }

      this.precedence = precedence;
   }

   public final BeginEndRule region;
   public final Pattern rule;
   public final String label;
   public final int strength;
   public final Precedence precedence;

   @Override
   public final String describe() {
      return this.label;
   }

   @Override
   public final int getStrength() {
      return this.strength;
   }

   @Override
   public final boolean isReversed() {
      // Always false; unlike CollationRule, there is no way to set it.
      return false;
   }

   @Override
   public final Precedence getPrecedence() {
      return this.precedence;
   }

   @Override
   public final Matcher2 matcher2(String text) {
      M6.k_2.f("text", text);
      // Matching uses the rule of the region's end matcher.
      return this.region.endMatcher.rule.matcher(text);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndSpan)) {
         return false;
      } else {
         EndSpan span = (EndSpan)other;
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
      // Same scheme as StartSpan: the region hash times 31, plus the rule hash, or plus 0 when
      // rule is null.
      return this.region.hashCode() * 31 + (this.rule == null ? 0 : this.rule.hashCode());
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
