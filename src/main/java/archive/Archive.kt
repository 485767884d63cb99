package archive

import org.apache.commons.compress.archivers.ArchiveEntry

/** An archive read for browsing: its path and its entries (app/editor3/EditorHelpers.kt's findArchiveEntry; no file holds it). */
class Archive(val rootPath: String, val entries: List<ArchiveEntry>)
