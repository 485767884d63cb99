/*
 * Replays one of two calls from stored arguments. The first constructor sets mode 0, which leads
 * to ComposeHelpers.registerEntry, and the second sets mode 1, which leads to
 * AppUtils.SettingsItem. scope and entry are untyped, so each branch casts them back to its own
 * constructor's types.
 */
package app.ui3;

import app.ui.support.ComposeHelpers;
import app.ui4.AppUtils;

public final class MenuHeaderContent implements L6.e_2 {
   public final int mode;
   public final Object scope;
   public final Comparable entry;
   public final L6.f action;
   /**
    * The two modes use changed and index in opposite roles. Mode 0 sends changed through V.d_2.Z
    * and passes index raw. Mode 1 sends index through V.d_2.Z and passes changed raw as the int
    * before action.
    */
   public final int changed;
   public final int index;

   public MenuHeaderContent(NodeRoute docListState, MenuEntry docEntry, L6.f detailContent, int changed, int hostRef) {
      this.mode = 0;
      this.scope = docListState;
      this.entry = docEntry;
      this.action = detailContent;
      this.changed = changed;
      this.index = hostRef;
   }

   public MenuHeaderContent(NodePath param, String str, int hintOverride, L6.f item, int isChecked) {
      this.mode = 1;
      this.scope = param;
      this.entry = str;
      this.changed = hintOverride;
      this.action = item;
      this.index = isChecked;
   }

   @Override
   public final Object g(Object composer, Object snapshot) {
      switch (this.mode) {
         case 0: {
            V.p_2 composerImpl = (V.p_2) composer;
            ((Integer) snapshot).getClass();

            int updatedChanged = V.d_2.Z(this.changed | 1);
            MenuEntry menuEntry = (MenuEntry) this.entry;
            L6.f content = this.action;
            int indexValue = this.index;
            ComposeHelpers.registerEntry((NodeRoute) scope, menuEntry, (kotlin.jvm.functions.Function3) content, composerImpl, updatedChanged, indexValue);
            return x6.n_2.a;
         }
         default: {
            V.p_2 composerImpl = (V.p_2) composer;
            ((Integer) snapshot).getClass();

            int updatedChanged = V.d_2.Z(this.index | 1);
            L6.f content = this.action;
            AppUtils.SettingsItem((NodePath) scope, (String) this.entry, this.changed, content, composerImpl, updatedChanged);
            return x6.n_2.a;
         }
      }
   }
}
