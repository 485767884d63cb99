/*
 * Stores the nine arguments of EditorSettingsKt.renderCheckboxItem and replays them when invoked
 * with a composer and an Integer. The Integer is only cast to check its type. changed is passed on
 * with its lowest bit forced on through V.d_2.Z, and index is passed unchanged as the final
 * argument.
 */
package app.ui3;

import app.settings.EditorSettingsKt;

public final class MenuCheckboxContent implements L6.e_2 {

   public final StateHolder owner;
   public final L6.e_2 leading;
   public final L6.a_2 onClick;
   public final i0.r_2 shape;
   public final L6.e_2 trailing;
   public final L6.e_2 icon;
   public final boolean enabled;
   /**
    * Forwarded after OR-ing in 1, so 4 reaches V.d_2.Z as 5.
    */
   public final int changed;
   public final int index;

   public MenuCheckboxContent(StateHolder collection, L6.e_2 content1,
         L6.a_2 onClick, i0.r_2 content, L6.e_2 content2, L6.e_2 content3,
         boolean valueCheck, int entriesSize, int methodCount) {
      this.owner = collection;
      this.leading = content1;
      this.onClick = onClick;
      this.shape = content;
      this.trailing = content2;
      this.icon = content3;
      this.enabled = valueCheck;
      this.changed = entriesSize;
      this.index = methodCount;
   }

   @Override
   public final Object g(Object composer, Object snapshot) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) snapshot).getClass();

      int updatedChanged = V.d_2.Z(this.changed | 1);
      boolean isEnabled = this.enabled;
      int indexValue = this.index;
      EditorSettingsKt.renderCheckboxItem(this.owner, this.leading, this.onClick, this.shape, this.trailing, this.icon, isEnabled, composerImpl, updatedChanged, indexValue);
      return x6.n_2.a;
   }
}
