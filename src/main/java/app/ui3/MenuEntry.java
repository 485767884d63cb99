/*
 * Menu rows expose a group, an order and text, and are Comparable.
 */
package app.ui3;

public interface MenuEntry extends Comparable {

   X6.b_2 getGroup();

   int getOrder();

   String getText();
}
