package app.defaults

import app.model.FileSelection
import kotlinx.collections.immutable.persistentSetOf

/** The empty selection of the file browser. */
object Selections {
    @JvmField
    val EMPTY: FileSelection = persistentSetOf()
}
