/*
 * Stores an icon or context target, a label, an enabled flag and a callback, and on each g call
 * forwards them to one of three render helpers picked by kind. Kind 0 draws through
 * FileManagerUtils.renderIconButton, kind 1 through renderOutlinedIconButton, and any other kind
 * through AppUtils.StateLabelButton.
 */
package app.ui2;

import app.core.AppUtils;
import app.filemanager.util.FileManagerUtils;

import com.daltalin.core.AppContextWrapper;

public final class ComposableAction implements L6.e_2 {
	public final Object target;
	public final int kind;
	public final int flags;
	public final Object callback;
	public final boolean enabled;
	public final String label;

	public ComposableAction(final Object icon, final String label, final boolean enabled,
	                 final Object callback, final int flags, final int kind) {
		this.kind = kind;
		this.target = icon;
		this.label = label;
		this.enabled = enabled;
		this.callback = callback;
		this.flags = flags;
	}

	/**
	 * target and callback are cast according to kind, so their runtime types must match the chosen
	 * helper or g throws ClassCastException.
	 */
	@Override
	public Object g(final Object composer, final Object extra) {
		final x6.n_2 result;
		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				// extra must be a non-null Integer or the unboxing throws.
				final int extraInt = ((Integer) extra).intValue();
				// The lowest bit of flags is forced on before V.d_2.Z turns it into the mask
				// handed to the helper; flags 6 becomes 7, and flags 7 stays 7.
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderIconButton((RailIcon) this.target, this.label,
						this.enabled,
						(B.k_2) this.callback, composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
			case 1: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderOutlinedIconButton((RailIcon) this.target,
						this.label, this.enabled,
						(B.k_2) this.callback, composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) extra).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				AppUtils.StateLabelButton((AppContextWrapper) this.target,
						this.label, this.enabled,
						(L6.a_2) this.callback, composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}
}
