package prefs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import shims.TerminalShims

/** A stored switch of the app preferences, read in composition (ComposeHelpers' CSS settings), written from that caller. */
@Composable
fun rememberBooleanPreference(key: String, default: Boolean): Boolean =
    TerminalShims.getBooleanPreference(currentComposer, key, default, currentComposer) as Boolean
