/*
 * One Function2 class stands for nine shared content lambdas: each static instance fixes a mode,
 * and invoke maps that mode to a MenuIcons icon drawn with no description, or else to a
 * string-resource label. Before drawing anything, it lets the composer skip the group when the
 * changed flags report no change.
 */
package app.ui2;

import app.common.Unit;
import app.material.MaterialTextKt;
import app.runtime.Composer;
import app.util.StringResources;
import functions.ComposableFunction2;
import material.MaterialIconKt;

/**
 * The content lambdas of TopBarStyles, ComposeStyles and ChipStyles: one Function2 class, the mode picks
 * the icon (or, for the two text buttons, the label) it draws.
 */
public final class ComposableLambdas implements ComposableFunction2 {
   public static final ComposableLambdas TOP_BAR_TITLE = new ComposableLambdas(0);
   public static final ComposableLambdas TOP_BAR_ICON = new ComposableLambdas(1);
   public static final ComposableLambdas TOP_BAR_BACK = new ComposableLambdas(2);
   public static final ComposableLambdas TOP_BAR_SEARCH = new ComposableLambdas(3);
   public static final ComposableLambdas TOP_BAR_OVERFLOW = new ComposableLambdas(4);
   public static final ComposableLambdas FAB_BUTTON = new ComposableLambdas(5);
   public static final ComposableLambdas CHIP_STYLE = new ComposableLambdas(6);
   public static final ComposableLambdas SECONDARY_BUTTON = new ComposableLambdas(7);
   public static final ComposableLambdas OUTLINED_BUTTON = new ComposableLambdas(8);
   public final int mode;

   public ComposableLambdas(int mode) {
      this.mode = mode;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer)composer;
      // Low two bits equal to 2 mean the caller passed unchanged arguments; if the composer is
      // also skipping, skipToGroupEnd keeps the earlier output and nothing is drawn again.
      if ((((Number)changed).intValue() & 3) == 2 && $composer.isSkipping()) {
         $composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
      v0.e_2 icon;
      switch (this.mode) {
         // Modes 0 and 5 both draw the add icon, so the title slot and the fab show the same
         // glyph.
         case 0: icon = MenuIcons.add(); break;
         case 1: icon = MenuIcons.menu(); break;
         case 2: icon = MenuIcons.star(); break;
         case 3: icon = MenuIcons.apps(); break;
         case 4: icon = MenuIcons.settings(); break;
         case 5: icon = MenuIcons.add(); break;
         case 6: icon = MenuIcons.check(); break;
         // Any mode outside 0 to 6 lands here, 7 and 8 included, and returns before the Icon call
         // below, so it shows only the label.
         default:
            // The text buttons show the same label as the ButtonLambdas buttons beside them.
            MaterialTextKt.showText(
               StringResources.getStringRes(2131886598, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070
            );
            return Unit.INSTANCE;
      }
      MaterialIconKt.Icon(icon, null, null, 0L, $composer, 48, 12);
      return Unit.INSTANCE;
   }
}
