/*
 * Two layout orientations with no extra state.
 */
package app.ui3;

public enum Orientation {
	HORIZONTAL,
	VERTICAL,
}
