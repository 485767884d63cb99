package app.browser

import app.storage.FileNode2

/** A place of the file browser: the folder it shows. */
data class BrowserLocation(val node: FileNode2)
