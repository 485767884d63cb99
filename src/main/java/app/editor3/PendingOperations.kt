package app.editor3

import app.util.NestingCounter

/** EditorHelpers.kt's runPendingOperations on a text editor's nesting counter (EditableText's drain). */
fun runPendingOperations(counter: NestingCounter, pendingOperations: ArrayList<() -> Unit>) =
    runPendingOperations(counter.state::unsafeCount, pendingOperations)
