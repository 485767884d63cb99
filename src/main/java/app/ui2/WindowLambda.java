package app.ui2;

/**
 * A window's slots, written from their calls: z0.ComposeUtils.WindowGroupScaffold's bottom bar (kind 0: the current
 * window's renderContent, empty unless a window draws it; the window may be null) and floating button (kind 1: Window2
 * holds no such part, so it draws nothing); ScreenContentBuilder kind 3's tab text (kind 2, the window's
 * renderOverlay) and icon (kind 3, renderPane).
 */
public final class WindowLambda implements kotlin.jvm.functions.Function2 {
   public final Window2 window;
   public final int kind;

   public WindowLambda(Window2 window, int kind) {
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
      else if(this.kind == 2) {
         this.window.renderOverlay(c);
      }
      else if(this.kind == 3) {
         this.window.renderPane(c);
      }
      return x6.n_2.a;
   }
}
