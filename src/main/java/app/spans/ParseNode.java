package app.spans;

public abstract class ParseNode {
   /**
    * A short label; the subclasses shown also return it from toString.
    */
   public abstract String describe();

   // Only compiled patterns carry a strength; other nodes never answer it
   public int getStrength() {
      throw new UnsupportedOperationException();
   }

   // Only compiled patterns carry a direction; other nodes never answer it
   public boolean isReversed() {
      throw new UnsupportedOperationException();
   }
}
