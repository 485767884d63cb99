package theme;

import app.terminal.ui.TerminalColorScheme;
import app.terminal.ui.TerminalTheme;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Companion;

/** Base of the terminal settings: a dark and a light theme, of which the app's theme picks one. */
public abstract class ThemeLocal {
	public abstract TerminalTheme getDarkTheme(V.p_2 composer);

	public abstract TerminalTheme getLightTheme(V.p_2 composer);

	public final TerminalColorScheme getColorScheme(Companion companion, V.p_2 composer) {
		composer.R(-1040551917);
		TerminalTheme theme = AppContextWrapper.isDarkTheme(composer) ? getDarkTheme(composer) : getLightTheme(composer);
		composer.p(false);
		return theme.colors;
	}
}
