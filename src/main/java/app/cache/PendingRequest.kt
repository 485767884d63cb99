package app.cache

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.storage.FileNode2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The status panel of a search (PathCallback kind 0 puts it into SettingsCache's statusState): drawn, it gathers the
 * search's matches into its items, which the file list shows in the place of the folder's entries (BrowserDialogs.browser).
 * Guess: a plain progress bar shows while they are gathered (in the place of the title's divider, which a visible status
 * hides).
 */
class PendingRequest private constructor(private val matches: Flow<FileNode2>, private val running: MutableState<Boolean>, private val found: SnapshotStateList<FileNode2>) :
    ScrollState(running, found, {
        LaunchedEffect(matches) {
            try {
                matches.flowOn(Dispatchers.IO).collect { found.add(it) }
            } finally {
                running.value = false
            }
        }
        if (running.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    }) {

    constructor(matches: Flow<FileNode2>) : this(matches, mutableStateOf(true), mutableStateListOf())
}
