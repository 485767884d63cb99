/*
 * Stores the arguments of EditorSettingsKt.renderTextItem and replays them when invoked with a
 * composer and an Integer that is only type-checked. The three callbacks are forwarded in the
 * order onPress, onRelease, onLongPress. changed goes through V.d_2.Z with bit 0 set, and index is
 * forwarded as given.
 */
package app.ui3;

import app.settings.EditorSettingsKt;

public final class MenuTextItemContent implements L6.e_2 {

   public final d0.b_2 modifier;
   public final String text;
   public final float elevation;
   public final B.k_2 icon;
   public final L6.a_2 onPress;
   public final L6.a_2 onRelease;
   public final L6.a_2 onLongPress;
   /**
    * For example, 2 is forwarded as 3 after OR-ing in 1.
    */
   public final int changed;
   public final int index;

   public MenuTextItemContent(d0.b_2 modifier, String text, float elevation, B.k_2 icon, L6.a_2 onPress, L6.a_2 onRelease, L6.a_2 onLongPress, int changed, int index) {
      this.modifier = modifier;
      this.text = text;
      this.elevation = elevation;
      this.icon = icon;
      this.onPress = onPress;
      this.onRelease = onRelease;
      this.onLongPress = onLongPress;
      this.changed = changed;
      this.index = index;
   }

   @Override
   public final Object g(Object composer, Object paramObject) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) paramObject).getClass();

      int updatedChanged = V.d_2.Z(this.changed | 1);
      d0.b_2 itemModifier = this.modifier;
      L6.a_2 longPressAction = this.onLongPress;
      int indexValue = this.index;
      EditorSettingsKt.renderTextItem(itemModifier, this.text, this.elevation, this.icon, this.onPress, this.onRelease, longPressAction, composerImpl, updatedChanged, indexValue);
      return x6.n_2.a;
   }
}
