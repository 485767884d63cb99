package app.terminal.ui;

import colors.ColorSettings;

/** Colours of a terminal theme; the terminal view's update reads them as ColorSettings. */
public final class TerminalColorScheme extends ColorSettings {
	public TerminalColorScheme(int foreground, int background) {
		super(androidx.compose.ui.graphics.ColorKt.Color(foreground), androidx.compose.ui.graphics.ColorKt.Color(background));
	}
}
