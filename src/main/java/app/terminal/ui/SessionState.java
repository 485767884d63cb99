/*
 * Abstract state for sessions that expose a config and a TerminalView; RunningState and
 * StoppedState implement both getters.
 */
package app.terminal.ui;

import com.daltalin.util.terminal.TerminalView;

public abstract class SessionState extends SessionStateBase {

	public SessionState() {
		super();
	}

	public abstract TerminalConfig getConfig();
	public abstract TerminalView getView();
}
