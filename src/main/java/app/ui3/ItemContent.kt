package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A lazy row's body (ActionHandler cases 3 and 10): the item at the row's index handed to the
 * content, a plain function (kind 0) or a composable lambda (kind 1).
 */
class ItemContent(val items: List<*>, val content: Any, val kind: Int) : (Any?, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        if (kind == 0) {
            (content as (Any?) -> Any?)(item)
        } else {
            (content as ComposableLambda).invoke(item, composer, 0)
        }
    }
}
