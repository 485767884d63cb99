package app.terminal.ui;

/** Terminal colour themes, stored in the preferences by value; SettingsScreen labels them by ordinal. */
public enum TerminalTheme {
	WHITE_ON_BLACK("white_on_black", 0xffffffff, 0xff000000),
	BLACK_ON_WHITE("black_on_white", 0xff000000, 0xffffffff),
	WHITE_ON_BLUE("white_on_blue", 0xffffffff, 0xff344ebd),
	GREEN_ON_BLACK("green_on_black", 0xff00ff00, 0xff000000);

	public final String value;
	public final TerminalColorScheme colors;

	TerminalTheme(String value, int foreground, int background) {
		this.value = value;
		this.colors = new TerminalColorScheme(foreground, background);
	}
}
