package app.terminal.ui;

/** Reads a stored theme value back; an unknown or missing value gives the fallback. */
public final class TerminalThemeCompanion {
	private TerminalThemeCompanion() {
	}

	public static TerminalTheme fromValue(String value, TerminalTheme fallback) {
		for (TerminalTheme theme : TerminalTheme.values()) {
			if (theme.value.equals(value)) {
				return theme;
			}
		}
		return fallback;
	}
}
