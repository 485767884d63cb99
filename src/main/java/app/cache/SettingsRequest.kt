package app.cache

import app.storage.FileNode2

/** The file tree's place (SettingsCache.currentRequest): the folder shown and the keys of the folders opened in it. */
open class SettingsRequest(@JvmField val owner: FileNode2, @JvmField val keys: Set<String>)
