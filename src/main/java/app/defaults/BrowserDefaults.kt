package app.defaults

import app.storage.FileNode2

/** The file browser's starting values: nothing listed yet. */
object BrowserDefaults {
    @JvmField
    val INITIAL: List<FileNode2>? = null
}
