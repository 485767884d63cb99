package app.javascript;

public abstract class JavaScriptComposables {
    /**
     * The JavaScript settings' indent dialog title (app.html.PlaceholderContent draws it), created once when the class loads.
     */
    public static final d0.b_2 placeholderContent = new d0.b_2(1905038755, app.html.PlaceholderContent.INSTANCE, false);
}
