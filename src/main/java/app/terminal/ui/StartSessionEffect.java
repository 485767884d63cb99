package app.terminal.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltalin.terminal.AbstractTerminalWindow;
import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

/**
 * Effect of a configured terminal window: starts the shell session and its view (Running); when the
 * shell ends, the screen stays (Stopped).
 */
public final class StartSessionEffect extends E6.j_2 implements L6.e_2 {
	public final AbstractTerminalWindow window;
	public final TerminalConfig config;
	public final Context context;
	public RunningState running;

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
		TerminalConfig config = this.config;
		ShellTermSession session = new ShellTermSession(config.dir, config.shell, config.env, config.write);
		TerminalView view = new TerminalView(this.context, session);
		RunningState running = new RunningState(config, view, session);
		this.running = running;
		this.window.contentState.setValue(running);
		// the effect leaves the composition with the Configured state: the shell's end is awaited on a thread of its own
		Thread waiter = new Thread(() -> {
			try {
				session.process.waitFor();
			} catch (InterruptedException e) {
				return;
			}
			// the shell ended: the screen stays, input is gone
			new Handler(Looper.getMainLooper()).post(() -> {
				if (this.window.getState() == running) {
					this.window.contentState.setValue(new StoppedState(config, view, session));
				}
			});
		}, "shell-exit");
		waiter.setDaemon(true);
		waiter.start();
		return x6.n_2.a;
	}
}
