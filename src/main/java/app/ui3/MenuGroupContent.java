/*
 * Stores the arguments of ComposeHelpers.submenuItem and replays them when invoked with a composer
 * and an Integer that is only type-checked. changed is forwarded through V.d_2.Z with bit 0 set,
 * and index is forwarded as given. body and modifier are cast to Kotlin Function2 and Function3 at
 * call time, so a value that does not implement them throws ClassCastException.
 */
package app.ui3;

import app.ui.support.ComposeHelpers;

public final class MenuGroupContent implements L6.e_2 {

   public final NodeRoute scope;
   public final int mask;
   public final L6.e_2 body;
   public final int flags;
   public final d0.b_2 modifier;
   public final int changed;
   public final int index;

   public MenuGroupContent(NodeRoute route, int depth, L6.e_2 block, int flags,
         d0.b_2 defaultCtor, int changed, int bitsourceMaybe) {
      this.scope = route;
      this.mask = depth;
      this.body = block;
      this.flags = flags;
      this.modifier = defaultCtor;
      this.changed = changed;
      this.index = bitsourceMaybe;
   }

   @Override
   public final Object g(Object composer, Object snapshot) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) snapshot).getClass();

      int j = V.d_2.Z(this.changed | 1);
      d0.b_2 c = this.modifier;
      int k = this.index;
      ComposeHelpers.submenuItem(this.scope, this.mask, (kotlin.jvm.functions.Function2) this.body, this.flags, (kotlin.jvm.functions.Function3) c, composerImpl, j, k);
      return x6.n_2.a;
   }
}
