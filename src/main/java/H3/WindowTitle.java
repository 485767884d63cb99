package H3;

import app.ui2.Window2;
import app.ui2.WindowScope;

/**
 * z0.ComposeUtils.WindowTitleBar's top-bar actions (kind 0, the only one a file builds): the current
 * window's toolbar in the bar's row.
 */
public final class WindowTitle implements kotlin.jvm.functions.Function3 {
   public final Window2 window;
   public final int kind;
   public final WindowScope scope;

   public WindowTitle(Window2 window, int kind, WindowScope scope) {
      this.window = window;
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object rowScope, Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      int flags = ((Integer)changed).intValue();
      if((flags & 0x11) == 16 && c.x()) {
         c.L();
      }
      else {
         this.window.renderToolbar(this.scope, (runtime.Composer)(Object)c, 0);
      }
      return x6.n_2.a;
   }
}
