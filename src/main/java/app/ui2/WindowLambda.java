package app.ui2;

/**
 * ScreenContentBuilder kind 3's tab slots, written from its calls: kind 2 the tab's text (the window's
 * renderOverlay), kind 3 its icon (renderPane).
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
      else if(this.kind == 2) {
         this.window.renderOverlay(c);
      }
      else {
         this.window.renderPane(c);
      }
      return x6.n_2.a;
   }
}
