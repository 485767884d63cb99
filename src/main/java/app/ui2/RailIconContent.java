/*
 * Draws one rail item for a given selected state, choosing the selected or unselected icon of its
 * RailIcon and passing the label and size to renderRailItemWithIcon.
 */
package app.ui2;

import app.filemanager.util.FileManagerUtils;

public final class RailIconContent implements L6.f {
	public final float size;
	public final String label;
	public final RailIcon icon;

	public RailIconContent(final RailIcon icon, final String label, final float size) {
		this.icon = icon;
		this.label = label;
		this.size = size;
	}

	@Override
	public Object f(final Object selectedArg, final Object composerArg, final Object changedArg) {
		final boolean selected = ((Boolean) selectedArg).booleanValue();
		final V.p_2 composer = (V.p_2) composerArg;
		final int changed = ((Number) changedArg).intValue();

		x6.n_2 unitResult = x6.n_2.a;
		int flagMask = changed;
		// When changed has neither bit 1 nor bit 2 set, composer.g(selected) picks 4 or 2; changed
		// 0 with g returning false gives 2.
		if ((flagMask & 6) == 0) {
			flagMask |= composer.g(selected) ? 4 : 2;
		}

		// Drawing is replaced by L() only when the mask's bits under 19 equal 18 and x() is true;
		// mask 2 always draws, because 2 & 19 is 2.
		if ((flagMask & 19) != 18 || !composer.x()) {
			RailIcon iconData = this.icon;
			// Shifting left by 6 and keeping 896 moves bits 1 to 3 up to bits 7 to 9, so mask 4
			// becomes 256.
			int sizeArg = flagMask << 6 & 896;
			FileManagerUtils.renderRailItemWithIcon(selected ? iconData.selectedIcon : iconData.unselectedIcon,
					this.label, selected, this.size,
					composer, sizeArg);
		} else {
			composer.L();
		}

		return unitResult;
	}
}
