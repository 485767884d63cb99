/*
 * Stores the arguments of EditorSettingsKt.renderIconItem and replays them when invoked with a
 * composer and an Integer that is only type-checked. changed is forwarded through V.d_2.Z with bit
 * 0 set. index and the float weight are forwarded as given.
 */
package app.ui3;

import app.settings.EditorSettingsKt;

public final class MenuIconContent implements L6.e_2 {

   public final v0.e_2 state;
   public final String label;
   public final float weight;
   public final d0.b_2 modifier;
   public final int changed;
   public final int index;

   public MenuIconContent(v0.e_2 state, String descriptor, float f, d0.b_2 modifier, int changed, int index) {
      this.state = state;
      this.label = descriptor;
      this.weight = f;
      this.modifier = modifier;
      this.changed = changed;
      this.index = index;
   }

   @Override
   public final Object g(Object composer, Object paramObject) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) paramObject).getClass();

      int updatedChanged = V.d_2.Z(this.changed | 1);
      v0.e_2 state = this.state;
      d0.b_2 mod = this.modifier;
      int index = this.index;
      EditorSettingsKt.renderIconItem(state, this.label, this.weight, mod, composerImpl, updatedChanged, index);
      return x6.n_2.a;
   }
}
