/*
 * Exposes one static ComposableSlot that wraps the shared ComposableLambdas.CHIP_STYLE callback
 * under a fixed integer key.
 */
package app.ui2;

import app.compose.ComposableSlot;

public abstract class ChipStyles {
   public static final ComposableSlot chipStyle;

   static {
      ComposableLambdas chipContent = ComposableLambdas.CHIP_STYLE;
      chipStyle = new ComposableSlot(-1021023691, chipContent, false);
   }
}
