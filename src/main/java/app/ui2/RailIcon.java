/*
 * Immutable pair of selected and unselected icons with value equality, where equals checks both
 * icons through M6.k_2.a.
 */
package app.ui2;

public final class RailIcon {
	public final v0.e_2 selectedIcon;
	public final v0.e_2 unselectedIcon;

	public RailIcon(final v0.e_2 selected, final v0.e_2 unselected) {
		this.selectedIcon = selected;
		this.unselectedIcon = unselected;
	}

	@Override
	public boolean equals(final Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof RailIcon)) {
			result = false;
		} else {
			final RailIcon otherIcon = (RailIcon) other;
			final v0.e_2 extra = otherIcon.selectedIcon;
			final v0.e_2 extra2 = this.selectedIcon;
			if (!M6.k_2.a(extra2, extra)) {
				result = false;
			} else if (!M6.k_2.a(this.unselectedIcon, otherIcon.unselectedIcon)) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// hashCode is called on both icons directly, so a null icon makes this throw; icon hashes
		// 2 and 5 give 2*31+5 = 67.
		final int hash = this.selectedIcon.hashCode() * 31;
		return hash + this.unselectedIcon.hashCode();
	}

	@Override
	public String toString() {
		return "RailIcon(selected=" + this.selectedIcon + ", unselected=" + this.unselectedIcon + ")";
	}
}
