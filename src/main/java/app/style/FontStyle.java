package app.style;

/**
 * Upright or italic.
 */
public enum FontStyle {
    NORMAL,
    ITALIC
}
