/*
 * Empty abstract RailItem subtype; SessionContent casts each primary item to it.
 */
package app.ui2;

public abstract class BaseScreen extends RailItem {
}
