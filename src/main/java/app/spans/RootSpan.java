/*
 * Root parse node. Any two RootSpans are equal and share one fixed hash, so INSTANCE can stand for
 * the root everywhere, and RuleParent.ROOT is built on it.
 */
package app.spans;

public final class RootSpan extends ParseNode {
   public static final RootSpan INSTANCE = new RootSpan();

   @Override
   public final String describe() {
      return "Root";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other && !(other instanceof RootSpan)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 867098664;
   }

   @Override
   public final String toString() {
      return "Root";
   }
}
