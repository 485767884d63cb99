package app.terminal.ui;

import android.content.Context;

import com.daltalin.terminal.AbstractTerminalWindow;
import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

/**
 * Effect of a configured terminal window: starts the shell session and its view (Running), then waits for the
 * shell to end and keeps the screen (Stopped).
 */
public final class StartSessionEffect extends E6.j_2 implements L6.e_2 {
	public final AbstractTerminalWindow window;
	public final TerminalConfig config;
	public final Context context;
	public RunningState running;
	public int label;

	public StartSessionEffect(AbstractTerminalWindow window, TerminalConfig config, Context context, C6.d_2 continuation) {
		super(2, continuation);
		this.window = window;
		this.config = config;
		this.context = context;
	}

	@Override
	public final C6.d_2 b(C6.d_2 completion, Object obj) {
		return new StartSessionEffect(this.window, this.config, this.context, completion);
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		return ((StartSessionEffect) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
	}

	@Override
	public final Object r(Object obj) {
		p5.p_2.m(obj);
		if (this.label == 0) {
			TerminalConfig config = this.config;
			ShellTermSession session = new ShellTermSession(config.dir, config.shell, config.env, config.write);
			TerminalView view = new TerminalView(this.context, session);
			this.running = new RunningState(config, view, session);
			this.window.contentState.setValue(this.running);
			this.label = 1;
			Object waited = InterruptibleKt.runInterruptible(Dispatchers.getIO(), () -> {
				try {
					return session.process.waitFor();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}, this);
			if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return waited;
			}
		}
		// the shell ended: the screen stays, input is gone
		if (this.window.getState() == this.running) {
			this.window.contentState.setValue(new StoppedState(this.config, this.running.terminalView, this.running.session));
		}
		return x6.n_2.a;
	}
}
