/*
 * Holds a rail icon, a label, a selected flag and a click callback, and on each g call hands them
 * with the composer to one of three FileManagerUtils helpers chosen by kind. Kind 0 uses
 * renderSelectableRail, kind 1 uses renderRailToggle, and any other value, negative or above 1,
 * falls to renderRailLabel.
 */
package app.ui2;

import app.filemanager.util.FileManagerUtils;

public final class ComposableLambda3 implements L6.e_2 {
	/**
	 * The fields carry their real types, so unlike the similar classes here g needs no casts, and
	 * a wrong type is caught when the object is built.
	 */
	public final RailIcon icon;
	public final int kind;
	public final String label;
	public final L6.a_2 onClick;
	public final boolean selected;
	public final int flags;

	public ComposableLambda3(final RailIcon icon, final String label, final boolean selected,
	                  final L6.a_2 onClick, final int flags, final int kind) {
		this.kind = kind;
		this.icon = icon;
		this.label = label;
		this.selected = selected;
		this.onClick = onClick;
		this.flags = flags;
	}

	@Override
	public Object g(final Object composer, final Object extra) {
		final x6.n_2 result;
		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				// extra must be a non-null Integer for the unboxing to succeed.
				final int extraInt = ((Integer) extra).intValue();
				// flags 2 becomes 3 here before V.d_2.Z derives the mask passed to the helper.
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderSelectableRail(this.icon, this.label, this.selected,
						this.onClick, composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
			case 1: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderRailToggle(this.icon, this.label, this.selected,
						this.onClick, composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderRailLabel(this.icon, this.label, this.selected,
						this.onClick, composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}
}
