package app.terminal.ui;

/** State of a terminal window with nothing configured yet: draws nothing. */
public final class IdleState extends SessionStateBase {
	public static final IdleState INSTANCE = new IdleState();

	@Override
	public String toString() {
		return "Idle";
	}
}
