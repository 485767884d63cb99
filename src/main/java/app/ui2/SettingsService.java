package app.ui2;

/**
 * The base of the light theme entries (the dark ones extend BaseScreen); adds nothing to RailItem.
 */
public abstract class SettingsService extends RailItem {
}
