/*
 * Renders a text item through FileManagerUtils, and which constructor built the object decides
 * between the plain and the dialog variant. The (String, boolean, int) constructor sets kind 0 for
 * renderTextItem; the (boolean, String, int) constructor sets kind 1 for renderTextItemDialog.
 */
package app.ui2;

import app.filemanager.util.FileManagerUtils;

public final class ComposableCallback implements L6.e_2 {
	public ComposableCallback(final String text, final boolean enabled, final int flags) {
		this.kind = 0;
		this.text = text;
		this.enabled = enabled;
		this.flags = flags;
	}

	@Override
	public Object g(final Object composer, final Object args) {
		final x6.n_2 result;

		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				// args must be a non-null Integer, or the unboxing throws before anything is
				// rendered.
				final int extraInt = ((Integer) args).intValue();
				// Setting bit 0 means flags 0 reaches V.d_2.Z as 1, and flags 2 reaches it as 3.
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderTextItem(changeMask, composerObject, this.text, this.enabled);
				result = x6.n_2.a;
				break;
			}
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) args).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderTextItemDialog(changeMask, composerObject, this.text, this.enabled);
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}

	public ComposableCallback(final boolean enabled, final String text, final int flags) {
		this.kind = 1;
		this.enabled = enabled;
		this.text = text;
		this.flags = flags;
	}

	public final String text;
	public final int kind;

	public final boolean enabled;

	public final int flags;
}
