/*
 * Immutable snapshot of a windows list, an openWindows map, an openGroups list and optional
 * horizontal and vertical floats, with field-by-field equality, a hash chained through 31 and a
 * readable toString.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

public final class SavedState {
	public final List windows;
	public final Map openWindows;
	public final List openGroups;
	public final Float horizontal;
	public final Float vertical;

	public SavedState(final List windows, final Map openWindows, final List openGroups, final Float horizontal, final Float vertical) {
		// Only windows is passed to M6.k_2.f; the other references are stored as given.
		M6.k_2.f("windows", windows);
		this.windows = windows;
		this.openWindows = openWindows;
		this.openGroups = openGroups;
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	@Override
	public boolean equals(final Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof SavedState)) {
			result = false;
		} else {
			final SavedState savedState = (SavedState) other;
			final List extraWindow = savedState.windows;
			final List originalWindow = this.windows;
			// Fields are compared in declaration order, and the first pair for which M6.k_2.a
			// returns false makes the result false.
			if (!M6.k_2.a(originalWindow, extraWindow)) {
				result = false;
			} else if (!M6.k_2.a(this.openWindows, savedState.openWindows)) {
				result = false;
			} else if (!M6.k_2.a(this.openGroups, savedState.openGroups)) {
				result = false;
			} else if (!M6.k_2.a(this.horizontal, savedState.horizontal)) {
				result = false;
			} else if (!M6.k_2.a(this.vertical, savedState.vertical)) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// openWindows and openGroups are hashed directly, so a null in either one throws, while a
		// null float counts as 0.
		int accumulator = this.windows.hashCode() * 31;
		accumulator = (accumulator + this.openWindows.hashCode()) * 31;
		accumulator = (accumulator + this.openGroups.hashCode()) * 31;
		final Float horizontal = this.horizontal;
		int hashSource = horizontal == null ? 0 : horizontal.hashCode();
		final Float vertical = this.vertical;
		// With hashes 1, 2 and 3 and both floats null, the chain gives 31, then 1023, then 31806,
		// and finally 985986.
		return (accumulator + hashSource) * 31 + (vertical != null ? vertical.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "SavedState(windows=" + this.windows + ", openWindows=" + this.openWindows + ", openGroups="
				+ this.openGroups + ", horizontal=" + this.horizontal + ", vertical=" + this.vertical + ")";
	}
}
