package app.storage

/** The pending paste of the file browser: LoadResult (copy or move). */
typealias PasteOperation = LoadResult
