package app.themes;

/** A theme of the light mode (stored under com.daltalin.ui.key.light_theme). */
public abstract class LightTheme extends Theme {
}
