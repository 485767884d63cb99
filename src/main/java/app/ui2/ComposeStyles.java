/*
 * Builds six static ComposableSlot fields once, during class initialization. Each field pairs a
 * fixed integer key with a shared callback from ButtonLambdas or ComposableLambdas.
 */
package app.ui2;

import app.compose.ComposableSlot;

public abstract class ComposeStyles {
   public static final ComposableSlot primaryButton;
   public static final ComposableSlot secondaryButton;
   public static final ComposableSlot outlinedButton;
   public static final ComposableSlot textButton;
   public static final ComposableSlot iconButton;
   public static final ComposableSlot fabButton;

   static {
      // primaryButton, outlinedButton and iconButton wrap ButtonLambdas indices 0, 1 and 2, and
      // all three of those render the same string resource.
      ButtonLambdas primaryContent = ButtonLambdas.BUTTON_LABEL;
      primaryButton = new ComposableSlot(-1603408091, primaryContent, false);
      ComposableLambdas secondaryContent = ComposableLambdas.SECONDARY_BUTTON;
      secondaryButton = new ComposableSlot(-78625903, secondaryContent, false);
      ButtonLambdas outlinedContent = ButtonLambdas.BUTTON_ICON;
      outlinedButton = new ComposableSlot(-525575729, outlinedContent, false);
      // textButton wraps the ComposableLambdas instance named OUTLINED_BUTTON.
      ComposableLambdas textContent = ComposableLambdas.OUTLINED_BUTTON;
      textButton = new ComposableSlot(-1607034821, textContent, false);
      ButtonLambdas iconContent = ButtonLambdas.BUTTON_TEXT;
      iconButton = new ComposableSlot(-1980075845, iconContent, false);
      ComposableLambdas fabContent = ComposableLambdas.FAB_BUTTON;
      fabButton = new ComposableSlot(-1145569329, fabContent, false);
   }
}
