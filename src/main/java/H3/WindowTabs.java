package H3;

import app.ui2.RailItem;
import app.ui2.Window2;

import java.util.List;

/**
 * z0.ComposeUtils.WindowTabContent's tabs. Kind 3: a Material tab for each window of the group, selected for
 * current, clicked through onSelect (editor.DeferredAction kind 12), in the app theme's colours. Kind 0 a tab's icon (the window's
 * renderPane), kind 1 its label (renderOverlay), both for the window in current. Kind 2 the row's divider
 * (WindowLambdas.tabDivider), which draws nothing: the frame draws its own line under the tabs (u7.l_2.c).
 */
public final class WindowTabs implements kotlin.jvm.functions.Function2 {
   public final List windows;
   public final Window2 current;
   public final RailItem theme;
   public final L6.c_2 onSelect;
   public final int kind;

   public WindowTabs(List windows, Window2 current, RailItem theme, L6.c_2 onSelect, int kind) {
      this.windows = windows;
      this.current = current;
      this.theme = theme;
      this.onSelect = onSelect;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      if((((Integer)changed).intValue() & 3) == 2 && c.x()) {
         c.L();
         return x6.n_2.a;
      }
      switch(this.kind) {
         case 0: {
            this.current.renderPane(c);
            break;
         }
         case 1: {
            this.current.renderOverlay(c);
            break;
         }
         case 3: {
            S.Q colors = (S.Q)(Object)this.theme.getIcon();
            int count = this.windows.size();
            for(int index = 0; index < count; index++) {
               Window2 window = (Window2)this.windows.get(index);
               c.P(-1905711034, window);
               c.R(1240981305);
               boolean invalid = c.h(this.onSelect) | c.h(window);
               Object remembered = c.G();
               if(invalid || remembered == V.l_2.a) {
                  remembered = new editor.DeferredAction(this.onSelect, 12, window);
                  c.b0(remembered);
               }
               c.p(false);
               // 268: modifier, enabled and interactionSource take their defaults.
               material3.Tabs.tab(window == this.current, (editor.DeferredAction)remembered, null, false, d0.g_2.c(-1432650620, new WindowTabs(null, window, null, null, 1), c),
                     d0.g_2.c(-1432650717, new WindowTabs(null, window, null, null, 0), c), colors.a, colors.onSurfaceVariant, null, c, 0, 268);
               c.p(false);
            }
            break;
         }
      }
      return x6.n_2.a;
   }
}
