package H3;

import app.ui2.Window2;

/** A window tab's click (WindowTabs kind 3): passes the tab's window to WindowTabContent's onSelect. */
public final class TabClick implements kotlin.jvm.functions.Function0 {
   public final L6.c_2 onSelect;
   public final Window2 window;

   public TabClick(L6.c_2 onSelect, Window2 window) {
      this.onSelect = onSelect;
      this.window = window;
   }

   @Override
   public final Object invoke() {
      this.onSelect.l(this.window);
      return x6.n_2.a;
   }
}
