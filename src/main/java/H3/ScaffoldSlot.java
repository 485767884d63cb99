package H3;

import app.ui2.Window2;

/**
 * z0.ComposeUtils.WindowGroupScaffold's bottom bar (kind 0: the current window's renderContent, its one slot
 * beside the body, empty unless a window draws it) and floating button (kind 1: Window2 holds no such part, so it
 * draws nothing).
 */
public final class ScaffoldSlot implements kotlin.jvm.functions.Function2 {
   public final Window2 window;
   public final int kind;

   public ScaffoldSlot(Window2 window, int kind) {
      this.window = window;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      if((((Integer)changed).intValue() & 3) == 2 && c.x()) {
         c.L();
      }
      else if(this.kind == 0 && this.window != null) {
         this.window.renderContent(c);
      }
      return x6.n_2.a;
   }
}
