package app.filetype

import app.storage.FileNode2
import app.storage.OpenMode

/** The archive types a file browser looks into (app.storage.ArchiveDetectCoroutine reads them). */
private val ARCHIVES = setOf("zip", "jar", "apk", "tar", "gz", "tgz", "bz2", "xz", "7z")

/** A folder opens at once, an archive after its entries are read (SLOW), any other file not as a folder. */
fun openModeOf(node: FileNode2): OpenMode = when {
    node.isDirectory() -> OpenMode.FAST
    node.name().substringAfterLast('.', "").lowercase() in ARCHIVES -> OpenMode.SLOW
    else -> OpenMode.CANCEL
}
