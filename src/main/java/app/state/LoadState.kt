package app.state

/** What the file tree's listing holds (app.cache.SettingsCache.settingsState): nothing loaded yet, or the pages. */
sealed class LoadState {
	object Idle : LoadState()
}
