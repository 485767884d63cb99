/*
 * Root of all session states; close is a no-op unless a subclass overrides it, as RunningState
 * does.
 */
package app.terminal.ui;

public  abstract class SessionStateBase {

	public void close() { }
}
