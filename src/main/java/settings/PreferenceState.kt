package settings

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.preference.PreferenceManager

/**
 * A value of the app preferences read in composition, and read again whenever the preference
 * changes, so that what a setting writes is applied at once.
 */
@Composable
fun rememberPreference(key: String, default: Any?): Any? {
    val preferences = PreferenceManager.getDefaultSharedPreferences(LocalContext.current)
    val state = remember(preferences, key) { mutableStateOf(preferences.all[key] ?: default) }
    DisposableEffect(preferences, key) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
            if (changedKey == key) state.value = changed.all[key] ?: default
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    return state.value
}

/** The app preferences, for [rememberSettingState] (ComposeHelpers.getIndentWidth). */
@Composable
fun rememberSettings(): SharedPreferences = shims.TerminalShims.rememberSharedPreferences(androidx.compose.runtime.currentComposer)

/** A stored number of the preferences as a state, read again when it changes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberSettingState(preferences: SharedPreferences, key: String, default: Int): androidx.compose.runtime.State<Int> =
    shims.TerminalShims.rememberIntPreferenceState(preferences, key, default, androidx.compose.runtime.currentComposer) as androidx.compose.runtime.State<Int>
