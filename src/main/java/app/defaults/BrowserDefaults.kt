package app.defaults

import app.state.LoadState

/** The file browser's starting values: nothing listed yet (SettingsCache's settingsState). */
object BrowserDefaults {
    @JvmField
    val INITIAL: LoadState = LoadState.Idle
}
