package pointer

/** The pointer handler of foundation.InteractionElement (left-out app.ui.common.ComposeUtils' interactionModifier): no file calls a member. */
interface PointerHandler
