package app.terminal.ui;

import com.daltalin.util.terminal.TerminalView;

/** Effect run once per terminal view shown: starts its screen and takes the focus for typing. */
public final class TerminalViewEffect extends E6.j_2 implements L6.e_2 {
	public final TerminalView view;

	public TerminalViewEffect(TerminalView view, C6.d_2 continuation) {
		super(2, continuation);
		this.view = view;
	}

	@Override
	public final C6.d_2 b(C6.d_2 completion, Object obj) {
		return new TerminalViewEffect(this.view, completion);
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		return ((TerminalViewEffect) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
	}

	@Override
	public final Object r(Object obj) {
		p5.p_2.m(obj);
		this.view.onResume();
		this.view.requestFocus();
		return x6.n_2.a;
	}
}
