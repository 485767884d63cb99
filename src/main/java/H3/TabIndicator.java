package H3;

import app.ui2.RailItem;

import java.util.List;

/**
 * z0.ComposeUtils.WindowTabContent's indicator: Material's line under the selected tab, in the app theme's
 * primary colour; none while the current window is not among the tabs (selectedIndex -1).
 */
public final class TabIndicator implements kotlin.jvm.functions.Function3 {
   public final int selectedIndex;
   public final RailItem theme;

   public TabIndicator(int selectedIndex, RailItem theme) {
      this.selectedIndex = selectedIndex;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object tabPositions, Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      int flags = ((Integer)changed).intValue();
      if((flags & 6) == 0) {
         flags |= c.h(tabPositions) ? 4 : 2;
      }
      if((flags & 0x13) == 18 && c.x()) {
         c.L();
      }
      else {
         List positions = (List)tabPositions;
         if(this.selectedIndex >= 0 && this.selectedIndex < positions.size()) {
            c.R(-1593137474);
            androidx.compose.ui.Modifier offset = androidx.compose.material3.TabRowDefaults.INSTANCE.tabIndicatorOffset(i0.o_2.a,
                  (androidx.compose.material3.TabPosition)positions.get(this.selectedIndex));
            // 2: the height takes its default.
            material3.Tabs.indicator(offset, 0.0f, ((S.Q)(Object)this.theme.getIcon()).a, c, 0, 2);
            c.p(false);
         }
         else {
            c.R(-1593079318);
            c.p(false);
         }
      }
      return x6.n_2.a;
   }
}
