/*
 * Holds two shared composable slots, one for the info icon and one for the button label, each
 * under a fixed key.
 */
package markdown;

import lambdas.ComposableSlot;

public abstract class ComposableSingletons {

    public static final ComposableSlot textContent = new ComposableSlot(1781088885, ToolbarTextContent.INSTANCE, false);

    public static final ComposableSlot buttonContent = new ComposableSlot(-1901174429, ButtonContent.INSTANCE, false);
}
