/*
 * Suspends for the given amount through the host's delayer, passing it unchanged.
 */
package app.anim

suspend fun delayedUpdate(host: DelayHost, amount: Long) {
        host.delayer.delay(amount)
}
