package app.browser

import app.cache.SettingsRequest
import app.storage.FileNode2

/** A place of the file browser: the folder it shows (SettingsCache's request, no folder opened in it). */
data class BrowserLocation(val node: FileNode2) : SettingsRequest(node, emptySet())
