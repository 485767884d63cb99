/*
 * Stores the arguments of EditorSettingsKt.renderSlider and replays them when invoked with a
 * composer and an Integer that is only type-checked. The field index is forwarded through V.d_2.Z
 * with bit 0 set, and no other int reaches the call.
 */
package app.ui3;

import app.settings.EditorSettingsKt;

public final class MenuSliderContent implements L6.e_2 {

   public final float size;
   public final d0.b_2 modifier;
   public final L6.a_2 onClick;
   public final int index;

   public MenuSliderContent(float dialogProgress, d0.b_2 groceryAdapter, L6.a_2 hostState, int insetBottom) {
      this.size = dialogProgress;
      this.modifier = groceryAdapter;
      this.onClick = hostState;
      this.index = insetBottom;
   }

   @Override
   public final Object g(Object composer, Object snapshot) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) snapshot).getClass();

      int updatedChanged = V.d_2.Z(this.index | 1);
      d0.b_2 modifier = this.modifier;
      L6.a_2 onClick = this.onClick;
      EditorSettingsKt.renderSlider(this.size, modifier, onClick, composerImpl, updatedChanged);
      return x6.n_2.a;
   }
}
