/*
 * Re-runs one SettingsScreen item with the node path and flags captured when it was built. Kind 0
 * calls addThemeItems, 1 calls addTextSizeItem, and any other kind calls addCommonKeysItem. Each
 * item method stores one of these, with its own kind, on the d field of the object composer.r()
 * returns.
 */
package app.terminal.ui;

import L6.e_2;

import V.d_2;
import V.p_2;

import app.ui3.NodePath;

import x6.n_2;

public final class SettingsContentWrapper implements e_2 {

	public final int kind;
	public final SettingsScreen screen;
	public final NodePath modifier;
	public final int flags;

	public SettingsContentWrapper(SettingsScreen source, NodePath modifier, int flags, int kind) {
		this.kind = kind;
		this.screen = source;
		this.modifier = modifier;
		this.flags = flags;
	}

	@Override
	public Object g(Object composer, Object intflags) {

		switch (this.kind) {
			case 0: {
				var mmause = (p_2)composer;
				var thisb = (int) intflags;
				// Bit 0 is set on the captured flags before they go through d_2.Z, e.g. 0x6
				// becomes 0x7.
				var scrc = (int) d_2.Z(this.flags | 0x1);
				screen.addThemeItems(this.modifier, mmause, scrc);
				return n_2.a;
			}
			case 1: {
				var mmause = (p_2)composer;
				var thisb = (int) intflags;
				var scrc = (int) d_2.Z(this.flags | 0x1);
				screen.addTextSizeItem(modifier, mmause, scrc);   
				return n_2.a;
			}
			default: {
				var mmause = (p_2)composer;
				var thisb = (int) intflags;
				var scrc = (int) d_2.Z(this.flags | 0x1);
				screen.addCommonKeysItem(modifier, mmause, scrc);
				return n_2.a;        
			}
		}
	}
}
