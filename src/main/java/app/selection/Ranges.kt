package app.selection

/** The offset after a selected range (its last index + 1). */
fun IntRange.getEndExclusive(): Int = last + 1
