package layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A composed-modifier factory of foundation-layout (R8 merged its factories into one class, by kind), as the
 * left-out app.ui.common.ComposeUtils.renderTopBarScreen composes kind 3 onto the window's box. Which window-insets
 * padding kind 3 is no file shows: the system bars' (a guess, the plainest of foundation-layout's insets paddings).
 */
class LayoutElement(@JvmField val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.systemBarsPadding()
}
