package app.model

import kotlinx.collections.immutable.PersistentSet

/** The file browser's selection: the paths of the selected entries (the modes add to it). */
typealias FileSelection = PersistentSet<String>
