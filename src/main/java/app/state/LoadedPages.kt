package app.state

import app.cache.PageEntry
import kotlinx.collections.immutable.ImmutableList

/** The file tree's listing once loaded (SettingsCache.updateFiltered): one page entry a listed folder. */
class LoadedPages(@JvmField val pages: ImmutableList<PageEntry>) : LoadState()
