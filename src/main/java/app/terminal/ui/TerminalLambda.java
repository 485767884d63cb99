/*
 * Calls one of a terminal window's toolbar render methods again, picked by kind, with the scope
 * and changed value it was built with. g takes the composer as its first argument, ignores the
 * second and returns x6.n_2.a.
 */
package app.terminal.ui;

import app.ui3.ToolbarScope;

import com.daltalin.terminal.AbstractTerminalWindow;

/** Restart blocks of the terminal toolbar items: 0 copy, 1 toggle, 2 input, 3 extra-keys button. */
public final class TerminalLambda implements L6.e_2 {
	public final AbstractTerminalWindow window;
	public final ToolbarScope scope;
	public final int changed;
	public final int kind;

	public TerminalLambda(AbstractTerminalWindow window, ToolbarScope scope, int changed, int kind) {
		this.window = window;
		this.scope = scope;
		this.changed = changed;
		this.kind = kind;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		V.p_2 composer = (V.p_2) obj;
		// The lowest bit of changed is set before V.d_2.Z of it is passed on.
		int flags = V.d_2.Z(this.changed | 1);
		switch (this.kind) {
			case 0:
				this.window.renderCopyButton(this.scope, composer, flags);
				break;
			case 1:
				this.window.renderToggleButton(this.scope, composer, flags);
				break;
			case 2:
				this.window.renderInputButton(this.scope, composer, flags);
				break;
			// Any kind other than 0, 1 or 2 renders the toolbar buttons.
			default:
				this.window.renderToolbarButtons(this.scope, composer, flags);
				break;
		}
		return x6.n_2.a;
	}
}
