package app.anim

/**
 * When swapped, the amount goes first and zero second; otherwise zero leads.
 */
suspend fun alternatingPulse(swapped: Boolean, host: DelayHost, amount: Long) {
        // The flag decides which side of the pair receives the amount
        if (!swapped) {
            host.delayer.delayBetween(0L, amount)
        } else {
            host.delayer.delayBetween(amount, 0L)
        }
}
