package app.terminal.ui;

/** The icon of a settings group that shows none. */
public final class NoIcon {
	public static final NoIcon INSTANCE = new NoIcon();

	private NoIcon() {
	}
}
