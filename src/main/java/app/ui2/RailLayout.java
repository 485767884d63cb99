/*
 * Four rail layout constants, with no fields or behavior beyond the constants.
 */
package app.ui2;

public enum RailLayout {
	SINGLE,
	TWO_HORIZONTAL,
	TWO_VERTICAL,
	THREE;

	RailLayout() {
	}
}
