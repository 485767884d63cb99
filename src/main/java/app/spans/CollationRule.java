/*
 * Concrete compiled pattern that pairs a key with a regex Pattern, a strength, a direction flag
 * and a Precedence. describe and toString give the key, and matcher2 asks the pattern for a
 * matcher over the given text.
 */
package app.spans;

import app.common.Strings;
import regex.Matcher2;
import regex.Pattern;
import regex.Precedence;

public class CollationRule extends BasePattern {
   // Bits 8 and 16 of the mask select the defaults for reversed and precedence
   public CollationRule(String key, Pattern pattern, int strength, boolean reversed, Precedence precedence, int mask) {
      super();
      boolean isReversed;
      // Bit value 8 forces reversed to false whatever was passed. For example, mask 24 sets both
      // default bits and gives reversed false with precedence LENGTH, while mask 0 keeps both
      // arguments.
      if ((mask & 8) != 0) {
         isReversed = false;
      } else {
         isReversed = reversed;
      }

      Precedence order;
      if ((mask & 16) != 0) {
         order = Precedence.LENGTH;
      } else {
         order = precedence;
      }

      M6.k_2.f("key", key);
      M6.k_2.f("pattern", pattern);
      // This runs on the resolved order, so when bit 16 is set the precedence argument never
      // reaches M6.k_2.f.
      M6.k_2.f("precedence", order);
      this.key = key;
      this.pattern = pattern;
      this.strength = strength;
      this.reversed = isReversed;
      this.precedence = order;
      // Valid strengths run from 0 to 100 inclusive: 100 passes, while 101 and -1 throw
      // IllegalArgumentException after the fields are already set.
      if (strength < 0 || strength >= 101) {
         String message = Strings.withPrefix(strength, "Invalid strength ");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public final String key;
   public final Pattern pattern;
   public final int strength;
   public final boolean reversed;
   public final Precedence precedence;

   @Override
   public final String describe() {
      return this.key;
   }

   @Override
   public final int getStrength() {
      return this.strength;
   }

   @Override
   public final boolean isReversed() {
      return this.reversed;
   }

   @Override
   public final Precedence getPrecedence() {
      return this.precedence;
   }

   @Override
   public final Matcher2 matcher2(String text) {
      M6.k_2.f("text", text);
      return this.pattern.matcher(text);
   }

   @Override
   public String toString() {
      return this.key;
   }
}
