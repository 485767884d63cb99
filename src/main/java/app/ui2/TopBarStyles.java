/*
 * Creates seven static ComposableSlot fields during class initialization. Each field pairs a fixed
 * integer key with a shared callback from ComposableLambdas or ButtonLambdas.
 */
package app.ui2;

import app.compose.ComposableSlot;

public abstract class TopBarStyles {
   public static final ComposableSlot topBarTitle;
   public static final ComposableSlot topBarAction;
   public static final ComposableSlot topBarIcon;
   public static final ComposableSlot topBarMenu;
   public static final ComposableSlot topBarBack;
   public static final ComposableSlot topBarSearch;
   public static final ComposableSlot topBarOverflow;

   static {
      // Each slot here gets a different integer key, so no two fields share one.
      ComposableLambdas titleContent = ComposableLambdas.TOP_BAR_TITLE;
      topBarTitle = new ComposableSlot(-1835743847, titleContent, false);
      // topBarAction wraps ButtonLambdas index 3, which only checks its receiver and renders
      // nothing.
      ButtonLambdas actionContent = ButtonLambdas.GROUP_A;
      topBarAction = new ComposableSlot(283236875, actionContent, false);
      ComposableLambdas iconContent = ComposableLambdas.TOP_BAR_ICON;
      topBarIcon = new ComposableSlot(-1047458302, iconContent, false);
      // topBarMenu wraps GROUP_B, index 4, which falls to the default branch and also renders
      // nothing.
      ButtonLambdas menuContent = ButtonLambdas.GROUP_B;
      topBarMenu = new ComposableSlot(-521482764, menuContent, false);
      ComposableLambdas backContent = ComposableLambdas.TOP_BAR_BACK;
      topBarBack = new ComposableSlot(2044189552, backContent, false);
      ComposableLambdas searchContent = ComposableLambdas.TOP_BAR_SEARCH;
      topBarSearch = new ComposableSlot(-301590997, searchContent, false);
      ComposableLambdas overflowContent = ComposableLambdas.TOP_BAR_OVERFLOW;
      topBarOverflow = new ComposableSlot(99648020, overflowContent, false);
   }
}
