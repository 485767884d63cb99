package app.text2

/**
 * Reports a fixed range to a callback, at once or when the text's pending edits settle.
 */
class SubscriptionState(
    private val callback: (Int, Int) -> Unit,
    private val start: Int,
    private val end: Int,
) : () -> Unit {
    fun execute() = callback(start, end)

    override fun invoke() = execute()
}
