package app.php;

public abstract class PhpComposables {
    /**
     * The PHP settings' indent dialog title (app.html.PlaceholderContent draws it), created once when the class loads.
     */
    public static final d0.b_2 placeholderContent = new d0.b_2(1905038756, app.html.PlaceholderContent.INSTANCE, false);
}
