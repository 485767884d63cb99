package app.cursor

/** The indent controller's names for a cursor's selection and its anchored side. */
typealias CursorSelection = Cursor2
typealias SelectionSide = CursorAnchor

/** The cursor and its selection span under the names ActionHandler gives them. */
typealias Cursor = Cursor2
typealias CursorSpan = SelectionSpan
