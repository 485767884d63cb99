package app.cursor

/** The indent controller's names for a cursor's selection and its anchored side. */
typealias CursorSelection = Cursor2
typealias SelectionSide = CursorAnchor
