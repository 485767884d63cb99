/*
 * Abstract rail entry exposing an id, icon, weight, visibility, title, width, route and color for
 * subclasses to supply.
 */
package app.ui2;

public abstract class RailItem {
	public abstract long getId();

	public abstract S.Q getIcon();

	public abstract long getWeight();

	public abstract boolean isVisible();

	public abstract String getTitle();

	public abstract long getWidth();

	public abstract String getRoute();

	public abstract colors.EditorTheme getColor();
}
