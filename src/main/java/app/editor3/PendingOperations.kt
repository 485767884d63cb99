package app.editor3

import app.util.NestingCounter
import kotlin.reflect.KMutableProperty0

/**
 * Runs the operations queued on a text once its nesting guard is back at 0, holding the guard at
 * 1 while they run; operations queued by a running one run in the same call.
 */
fun runPendingOperations(guard: KMutableProperty0<Int>, pendingOperations: ArrayList<() -> Unit>) {
    if (guard.get() == 0) {
        guard.set(1)
        try {
            var index = 0
            while (index < pendingOperations.size) {
                pendingOperations[index]()
                index++
            }
        } finally {
            guard.set(0)
            pendingOperations.clear()
        }
    }
}

fun runPendingOperations(counter: NestingCounter, pendingOperations: ArrayList<() -> Unit>) =
    runPendingOperations(counter.state::unsafeCount, pendingOperations)
