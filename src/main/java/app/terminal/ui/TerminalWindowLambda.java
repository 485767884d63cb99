/*
 * Calls a terminal window's terminal or paste-button render method again with the composer given
 * to g and the changed value it was built with.
 */
package app.terminal.ui;

import com.daltalin.terminal.AbstractTerminalWindow;

/** Restart blocks of a terminal window: 0 the extra-keys bar, 1 the paste button. */
public final class TerminalWindowLambda implements L6.e_2 {
	public final AbstractTerminalWindow window;
	public final int changed;
	public final int kind;

	public TerminalWindowLambda(AbstractTerminalWindow window, int changed, int kind) {
		this.window = window;
		this.changed = changed;
		this.kind = kind;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		V.p_2 composer = (V.p_2) obj;
		// The lowest bit of changed is set before V.d_2.Z of it is passed on.
		int flags = V.d_2.Z(this.changed | 1);
		if (this.kind == 0) {
			this.window.renderTerminal(flags, composer);
		} else {
			this.window.renderPasteButton(flags, composer);
		}
		return x6.n_2.a;
	}
}
