package H3;

/**
 * z0.ComposeUtils' tab-row slot that no first-commit file holds: kind 2, the row's divider
 * (WindowLambdas.tabDivider), which draws nothing: the frame draws its own line under the tabs (u7.l_2.c). The tabs
 * themselves are app.ui2.ScreenContentBuilder kind 3.
 */
public final class WindowTabs implements kotlin.jvm.functions.Function2 {
   public final int kind;

   public WindowTabs(Object windows, Object current, Object theme, Object onSelect, int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      if((((Integer)changed).intValue() & 3) == 2 && c.x()) {
         c.L();
      }
      return x6.n_2.a;
   }
}
