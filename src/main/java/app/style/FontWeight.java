package app.style;

/**
 * Font weights in ascending order; BOLD and heavier paint bold.
 */
public enum FontWeight {
    NORMAL,
    BOLD
}
