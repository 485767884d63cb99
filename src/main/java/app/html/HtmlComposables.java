/*
 * Holds a composable lambda, keyed by a fixed number, that wraps PlaceholderContent.
 */
package app.html;

public abstract class HtmlComposables {
    public static final d0.b_2 placeholderContent = new d0.b_2(1905038754, PlaceholderContent.INSTANCE, false);
}
