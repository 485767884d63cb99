/*
 * Stores the arguments of ComposeHelpers.actionItem and replays them when invoked with a composer
 * and an Integer that is only type-checked. changed is forwarded through V.d_2.Z with bit 0 set,
 * and index is forwarded as given. leading, trailing and onClick are cast to Kotlin Function2,
 * Function2 and Function0 at call time, so a value that lacks its interface throws
 * ClassCastException.
 */
package app.ui3;

import app.ui.support.ComposeHelpers;

public final class MenuSectionContent implements L6.e_2 {

   public final NodeRoute scope;
   public final String label;
   public final L6.e_2 leading;
   public final L6.e_2 trailing;
   public final int style;
   public final boolean enabled;
   public final L6.a_2 onClick;
   public final int changed;
   public final int index;

   public MenuSectionContent(NodeRoute route, String str, L6.e_2 leading, L6.e_2 trailing, int style, boolean enabled, L6.a_2 onClick, int changed, int index) {
      this.scope = route;
      this.label = str;
      this.leading = leading;
      this.trailing = trailing;
      this.style = style;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed = changed;
      this.index = index;
   }

   @Override
   public final Object g(Object composer, Object paramObject) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) paramObject).getClass();

      int updatedChanged = V.d_2.Z(this.changed | 1);
      L6.a_2 clickAction = this.onClick;
      int indexValue = this.index;
      ComposeHelpers.actionItem(this.scope, this.label, (kotlin.jvm.functions.Function2) this.leading, (kotlin.jvm.functions.Function2) this.trailing, this.style, this.enabled, (kotlin.jvm.functions.Function0) clickAction, composerImpl, updatedChanged, indexValue);
      return x6.n_2.a;
   }
}
