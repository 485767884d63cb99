package archive

import org.apache.commons.compress.archivers.ArchiveEntry

/**
 * A file or folder inside an archive, with its parent (the archive or a folder entry) and children
 * (app/editor3/EditorHelpers.kt's findArchiveEntry builds them; no file holds it).
 */
class ArchiveFile(val size: Long, val time: Long, val name: String, val path: String, val isDirectory: Boolean) {
    var parent: Any? = null
    var archive: Archive? = null
    var entry: ArchiveEntry? = null
    var children: List<ArchiveFile> = emptyList()
}
