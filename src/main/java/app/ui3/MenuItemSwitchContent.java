/*
 * Replays one of two calls from stored arguments. Mode 0, set by the first constructor, leads to
 * ComposeHelpers.renderTextLabel, and mode 1, set by the second, leads to AppUtils.SettingsEntry.
 * leading and trailing hold different types per mode and are cast back in g.
 */
package app.ui3;

import app.ui.support.ComposeHelpers;
import app.ui4.AppUtils;

public final class MenuItemSwitchContent implements L6.e_2 {

   public final int mode;
   public final Object owner;
   public final String title;
   public final x6.c_2 leading;
   /**
    * In mode 0 this is a plain argument and flags goes through V.d_2.Z. In mode 1 this value goes
    * through V.d_2.Z and flags is passed raw as the last argument.
    */
   public final int depth;
   public final x6.c_2 trailing;
   public final int flags;

   public MenuItemSwitchContent(NodeRoute itemView,
         String title, L6.e_2 leading, int droid,
         d0.b_2 latest, int enabled) {
      this.mode = 0;
      this.owner = itemView;
      this.title = title;
      this.leading = leading;
      this.depth = droid;
      this.trailing = latest;
      this.flags = enabled;
   }

   public MenuItemSwitchContent(NodePath param, String str, L6.f item, L6.c_2 enabled, int hintOverride, int isChecked) {
      this.mode = 1;
      this.owner = param;
      this.title = str;
      this.leading = item;
      this.depth = hintOverride;
      this.trailing = enabled;
      this.flags = isChecked;
   }

   /**
    * The Integer argument is only type-checked, before either branch runs.
    */
   @Override
   public final Object g(Object composer, Object snapshot) {
      int m = this.mode;
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) snapshot).getClass();

      switch(m) {
         case 0: {
            int updatedChanged = V.d_2.Z(this.flags | 1);
            d0.b_2 trailingContent = (d0.b_2) this.trailing;
            ComposeHelpers.renderTextLabel((NodeRoute) this.owner, this.title, (L6.e_2) this.leading, this.depth, trailingContent, composerImpl, updatedChanged);
            return x6.n_2.a;
         }
         default: {
            int updatedChanged = V.d_2.Z(this.depth | 1);
            L6.c_2 onChange = (L6.c_2) this.trailing;
            int flagValue = this.flags;
            AppUtils.SettingsEntry((NodePath) this.owner, this.title, (L6.f) this.leading, onChange, composerImpl, updatedChanged, flagValue);
            return x6.n_2.a;
         }
      }
   }
}
