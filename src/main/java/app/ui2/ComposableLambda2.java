/*
 * Renders one rail item by forwarding its label, selected state and size to FileManagerUtils, with
 * kind choosing both the helper and the type target must have. Kind 0 calls renderRailItem with a
 * RailIcon; any other kind calls renderRailItemWithIcon with a v0.e_2.
 */
package app.ui2;

import app.filemanager.util.FileManagerUtils;

public final class ComposableLambda2 implements L6.e_2 {
	public final boolean selected;
	public final String label;
	public final Object target;
	public final int flags;
	public final float size;
	public final int kind;

	public ComposableLambda2(final Object groupKey, final String title, final boolean selected,
	                  final float size, final int flags, final int kind) {
		this.kind = kind;
		// The constructor's groupKey argument is kept as target and is cast only when g runs, so a
		// wrong type surfaces there rather than at construction.
		this.target = groupKey;
		this.label = title;
		this.selected = selected;
		this.size = size;
		this.flags = flags;
	}

	@Override
	public Object g(final Object composer, final Object extra) {
		final x6.n_2 result;

		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				// Bit 0 of flags is set before V.d_2.Z builds the mask, so flags 8 is passed
				// through as 9.
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderRailItem((RailIcon) this.target, this.label,
						this.selected,
						this.size, composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderRailItemWithIcon((v0.e_2) this.target,
						this.label, this.selected,
						this.size, composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}
}
