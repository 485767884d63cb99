package app.browser

import app.cache.SettingsCache
import app.cache.SettingsRequest
import app.storage.FileNode2
import com.google.android.gms.internal.measurement.H1_2

/** Enters a folder: the browser shows it, the folder left is kept to go back to. A file is not entered. */
class OpenNodeTask(private val state: H1_2<SettingsCache, *>, private val node: FileNode2) {
    suspend operator fun invoke() {
        if (node.isDirectory) state.f.setCurrent(SettingsRequest(node, emptySet()))
    }
}
