package app.richtext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls [owner] while the scope is active. With an [AutoRate] it waits until the edits have settled and then
 * sleeps for the rate; with a [ManualRate] it sleeps for 500 ms.
 */
suspend fun CoroutineScope.pollPendingRate(owner: EditorSpanTracker) {
    while (isActive) {
        when (val span = owner.pendingSpan) {
            is AutoRate -> {
                // awaitIdle returns at once when already idle or disposed, so the rate delay is
                // what keeps this loop from spinning.
                owner.awaitIdle(); delay(span.rate)
            }

            is ManualRate -> delay(500)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
