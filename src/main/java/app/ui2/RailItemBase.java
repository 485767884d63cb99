/*
 * Abstract RailItem subtype that declares no members of its own.
 */
package app.ui2;

public abstract class RailItemBase extends RailItem {
}
