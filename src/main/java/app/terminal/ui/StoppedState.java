/*
 * A session state with the same three fields, equality, hash and string form as RunningState,
 * labelled Stopped. It does not override close, so closing it runs the empty close of
 * SessionStateBase and never calls finish on the session.
 */
package app.terminal.ui;

import M6.k_2;

import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

public final class StoppedState extends SessionState {

	public final TerminalConfig config;
	public final TerminalView terminalView;
	public final ShellTermSession session;

	public StoppedState(TerminalConfig config, TerminalView view, ShellTermSession session) {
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
	public TerminalView getView() {
		return terminalView;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StoppedState)) {
			return false;
		}
		StoppedState lhs = (StoppedState) other;
		if (!k_2.a(this.config, lhs.config)) {
			return false;
		}
		if (!k_2.a(terminalView, lhs.terminalView)) {
			return false;
		}
		if (!k_2.a(session, lhs.session)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same chain as RunningState and hashes only the fields, so a Running and a
		// Stopped state with equal fields share a hash. Their equals methods still tell them apart
		// by type.
		var sb = this.config.hashCode();
		var sb2 = (sb * 31) + this.terminalView.hashCode();
		var result = (sb2 * 31) + this.session.hashCode();
		return result;
	}

	@Override
	public String toString() {
		var sb = new StringBuilder("Stopped(config=");
		var append = sb.append(this.config).append(", terminalView=").append(terminalView);
		return append.append(", session=").append(session).append(')').toString();
	}
}
