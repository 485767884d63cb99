package app.indent

/** The indent controller's names for the two ends of an IndentRange. */
typealias IndentStartPoint = IndentPoint
typealias IndentEndPoint = RangeEnd
