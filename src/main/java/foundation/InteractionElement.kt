package foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import pointer.PointerHandler

/**
 * A modifier element of foundation that R8 merged (interactions, pointer handler, enabled, role, orientation), as the
 * left-out app.ui.common.ComposeUtils.interactionModifier remembers it; no library element has these five
 * parameters and no file calls interactionModifier, so it holds them and adds nothing.
 */
class InteractionElement(
    @JvmField val interactions: MutableInteractionSource,
    @JvmField val handler: PointerHandler,
    @JvmField val enabled: Boolean,
    val role: Role,
    @JvmField val orientation: Orientation
) : Modifier.Element
