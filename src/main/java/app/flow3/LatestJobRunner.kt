/*
 * Runs a body so that only the newest call stays active. Each call stores its own job and
 * transformed value in a shared slot, then cancels and joins the previous holder's job before
 * running the body.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

class LatestJobRunner<T, R>(
    private val transformer: (CoroutineScope) -> T,
    private val latest: AtomicReference<SwapSlot<T>?>,
    private val body: suspend (T) -> R
) : suspend (CoroutineScope) -> R {
    override suspend operator fun invoke(source: CoroutineScope): R {
        // Replace the running slot and wait for the previous job to finish cancelling
        val slot = source
            .let { SwapSlot(it.coroutineContext.job, transformer(it)) }
            .also { latest.getAndSet(it)?.job?.cancelAndJoin() }

        try {
            return body(slot.value)
        } finally {
            // The slot is cleared only while this call still owns it. A failed compare is retried
            // only if the slot still holds this call's slot, and the loop stops once a newer call
            // has replaced it.
            while (!latest.compareAndSet(slot, null)
                && latest.get() === slot
            )
                Unit
        }
    }
}
