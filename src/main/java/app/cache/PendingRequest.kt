package app.cache

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.storage.FileNode2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList

/**
 * The status panel of a search (PathCallback kind 0 puts it into SettingsCache's statusState): collect gathers the
 * search's matches for the listing, and the panel shows while they are being gathered. Guess: it draws a plain
 * progress bar (in the place of the title's divider, which a visible status hides).
 */
class PendingRequest private constructor(private val matches: Flow<FileNode2>, private val running: MutableState<Boolean>) :
    ScrollState(running, { if (running.value) LinearProgressIndicator(Modifier.fillMaxWidth()) }) {

    constructor(matches: Flow<FileNode2>) : this(matches, mutableStateOf(true))

    /** Runs the search and returns its matches (anew on each call: a reload searches again). */
    suspend fun collect(): List<FileNode2> {
        running.value = true
        try {
            return matches.toList()
        } finally {
            running.value = false
        }
    }
}
