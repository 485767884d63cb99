package app.cache

import app.storage.FileNode2
import kotlinx.collections.immutable.ImmutableList

/** A folder of the file tree as listed (SettingsCache.collectPages): its entries, its depth, whether it is open. */
class PageEntry(@JvmField val owner: FileNode2, @JvmField val children: ImmutableList<FileNode2>, @JvmField val depth: Int, @JvmField val expanded: Boolean)
