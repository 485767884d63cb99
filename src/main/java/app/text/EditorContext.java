package app.text;

/**
 * The editor a text is shown in, handed to the style spans as they paint.
 */
public final class EditorContext {
}
