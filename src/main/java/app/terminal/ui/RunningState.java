/*
 * Holds the config, TerminalView and ShellTermSession of a session in the running state. It is the
 * one state shown whose close does work, calling finish on the session. StoppedState and
 * ConfiguredState keep the empty close of SessionStateBase. Equality, hash and string form cover
 * all three fields.
 */
package app.terminal.ui;

import M6.k_2;

import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

public final class RunningState extends SessionState {

	public final TerminalConfig config;
	public final TerminalView terminalView;
	public final ShellTermSession session;


	public RunningState(TerminalConfig config, TerminalView view,ShellTermSession session) {

		super();

		k_2.f("config", config);
		this.config = config;
		this.terminalView = view;
		this.session = session;
	}

	@Override
	public TerminalConfig getConfig() {
		return this.config;
	}

	@Override
	public void close() {
		// session must be non-null by the time close runs, since finish is called on it directly.
		this.session.finish();
	}

	@Override
	public TerminalView getView() {
		return terminalView;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RunningState)) {
			return false;
		}
		RunningState lhs = (RunningState) other;
		if (!k_2.a(this.config, lhs.config)) {
			return false;
		}
		if (!k_2.a(this.terminalView, lhs.terminalView)) {
			return false;
		}
		if (!k_2.a(this.session, lhs.session)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This is a 31-multiplier chain over config, view and session, in the order equals checks
		// them. With hashes 1, 2 and 3 it gives (1*31+2)*31+3 = 1026.
		var sb = this.config.hashCode();
		var sb2 = (sb * 31) + this.terminalView.hashCode();
		var result = (sb2 * 31) + this.session.hashCode();
		return result;
	}

	@Override
	public String toString() {
		var age = new StringBuilder("Running(config=");
		var sb = age.append(this.config).append(", terminalView=").append(this.terminalView);
		return sb.append(", session=").append(this.session).append(')').toString();
	}
}
