package app.themes;

/** A theme of the dark mode (stored under com.daltalin.ui.key.dark_theme). */
public abstract class DarkTheme extends Theme {
}
