/*
 * Builds the top bar as one column node. WindowTitleBar comes first and, unless mode is a
 * FullscreenState, WindowTabContent follows with the theme, window list, current window and
 * changeCurrentWindow. All state comes from the constructor's fields; invoke reads them and
 * changes none. When the changed flags and c.x() allow it, the whole bar is skipped through c.L().
 */
package H3;

import app.ui2.FullscreenState;
import app.ui2.RailItem;
import app.ui2.Scope;
import app.ui2.Window2;
import app.ui2.WindowScope;

import java.util.List;

import z0.ComposeUtils;

/**
 * z0.ComposeUtils.WindowGroupScaffold's top bar: a column of WindowTitleBar and, unless the mode is
 * fullscreen, WindowTabContent (the tabs of the group's windows; a tab selects through
 * changeCurrentWindow).
 */
public final class ScaffoldTopBar implements kotlin.jvm.functions.Function2 {
   public final Scope mode;
   public final WindowScope windowScope;
   public final Window2 current;
   public final String title;
   public final L6.e_2 navigationIcon;
   public final List windows;
   public final RailItem theme;
   public final L6.c_2 changeCurrentWindow;

   public ScaffoldTopBar(Scope mode, WindowScope windowScope, Window2 current, String title, L6.e_2 navigationIcon, List windows, RailItem theme, L6.c_2 changeCurrentWindow) {
      this.mode = mode;
      this.windowScope = windowScope;
      this.current = current;
      this.title = title;
      this.navigationIcon = navigationIcon;
      this.windows = windows;
      this.theme = theme;
      this.changeCurrentWindow = changeCurrentWindow;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      // Mask 3 equal to 2 means bit 2 is set and bit 1 is clear. Changed 2 with c.x() true skips
      // the bar; changed 0 or 3 always builds it.
      if((((Integer)changed).intValue() & 3) == 2 && c.x()) {
         c.L();
      }
      else {
         i0.o_2 modifier = i0.o_2.a;
         C.x_2 measurePolicy = C.v_2.a(C.j_2.c, i0.b_2.F, c, 0);
         int compositeKey = c.P;
         V.i0_2 locals = c.m();
         i0.r_2 materialized = i0.a_2.d(c, modifier);
         H0.j_2.a_3.getClass();
         H0.n_2 nodeFactory = H0.i.b;
         c.V();
         if(c.O) {
            c.l(nodeFactory);
         }
         else {
            c.e0();
         }
         V.d_2.V(H0.i.f, c, measurePolicy);
         V.d_2.V(H0.i.e, c, locals);
         H0.h_2 setCompositeKey = H0.i.i;
         if(c.O || !M6.k_2.a(c.G(), compositeKey)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKey, c, compositeKey, setCompositeKey);
         }
         V.d_2.V(H0.i.c, c, materialized);
         // Called before the tab branch, so the title row is the column's first child in both
         // modes.
         ComposeUtils.WindowTitleBar(this.windowScope, this.current, this.title, this.navigationIcon, c, 0);
         // Either branch opens a group with its own key through c.R and closes it with c.p(false).
         // Both paths therefore make the same calls, and only the key tells fullscreen from
         // tabbed.
         if(!(this.mode instanceof FullscreenState)) {
            c.R(-1263957261);
            ComposeUtils.WindowTabContent(this.theme, this.windows, this.current, this.changeCurrentWindow, c, 0);
            c.p(false);
         }
         else {
            c.R(-1263850830);
            c.p(false);
         }
         // Runs after both branches, whether or not tabs were drawn.
         c.p(true);
      }
      return x6.n_2.a;
   }
}
