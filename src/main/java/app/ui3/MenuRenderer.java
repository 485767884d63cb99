/*
 * Base for renderers that draw into a composer from a SubscriptionViewModel and a ScreenNavigator.
 */
package app.ui3;

import app.subscription.SubscriptionViewModel;

public abstract class MenuRenderer<T> {

   /**
    * The runtime subclass name, read at construction; empty for anonymous subclasses.
    */
   public final String typeName = this.getClass().getSimpleName();

   public abstract void renderItem(SubscriptionViewModel scope, ScreenNavigator panel, V.p_2 composer);

   public abstract void renderItemAt(SubscriptionViewModel scope, ScreenNavigator panel, V.p_2 composer, int snapshot);
}
