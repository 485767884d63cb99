package widgets

import androidx.compose.runtime.Composer

/**
 * R8's outline at the end of a box in the left-out app.ui.common.ComposeUtils (written from its calls, waits with it):
 * the box's content drawn with its change bits, then the group it was drawn in ended (true: the box's node).
 */
object ContentHost {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(changed: Int, content: Any, composer: Composer, isNode: Boolean) {
        (content as (Composer, Int) -> Any?)(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
