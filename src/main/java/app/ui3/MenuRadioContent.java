/*
 * Replays one of two calls from stored arguments. Mode 0, set by the first constructor, leads to
 * EditorSettingsKt.renderRadioItem, and mode 1, set by the second, leads to
 * ComposeHelpers.NestedDropdownMenu. Both branches send index through V.d_2.Z with bit 0 set, and
 * that is the only int either call receives.
 */
package app.ui3;

import app.settings.EditorSettingsKt;
import app.ui.support.ComposeHelpers;

public final class MenuRadioContent implements L6.e_2 {

   public final int mode;
   public final L6.a_2 onClick;
   public final i0.r_2 shape;
   public final boolean enabled;
   public final d0.b_2 modifier;
   public final int index;

   public MenuRadioContent(L6.a_2 action, i0.r_2 selectedOption, boolean isError, d0.b_2 trailingContent, int changed) {
      this.mode = 0;
      this.onClick = action;
      this.shape = selectedOption;
      this.enabled = isError;
      this.modifier = trailingContent;
      this.index = changed;
   }

   /**
    * Fills the same fields as the first constructor but takes the boolean first; only mode tells g
    * which call to make.
    */
   public MenuRadioContent(boolean items, L6.a_2 system, i0.r_2 function, d0.b_2 initialPick, int expanded) {
      this.mode = 1;
      this.enabled = items;
      this.onClick = system;
      this.shape = function;
      this.modifier = initialPick;
      this.index = expanded;
   }

   @Override
   public final Object g(Object composer, Object snapshot) {
      switch(this.mode) {
         case 0: {
            V.p_2 composerImpl = (V.p_2) composer;
            ((Integer) snapshot).getClass();
            int j = V.d_2.Z(this.index | 1);
            d0.b_2 content = this.modifier;
            // The arguments go in a different order from the fields: flags first, then onClick,
            // composer, modifier, shape and enabled.
            EditorSettingsKt.renderRadioItem(j, this.onClick, composerImpl, content, this.shape, this.enabled);
            return x6.n_2.a;
         }
         default: {
            V.p_2 composerImpl = (V.p_2) composer;
            ((Integer) snapshot).getClass();
            int j = V.d_2.Z(this.index | 1);
            d0.b_2 content = this.modifier;
            boolean isEnabled = this.enabled;
            // onClick and modifier are cast to Kotlin Function0 and Function3 here, so in mode 1
            // they must implement those interfaces.
            ComposeHelpers.NestedDropdownMenu(isEnabled, (kotlin.jvm.functions.Function0) this.onClick, this.shape, (kotlin.jvm.functions.Function3) content, composerImpl, j);
            return x6.n_2.a;
         }
      }
   }
}
