package app.richtext;

/**
 * The span that gives a text its theme (FirstThemeSpan); a marker, like the other span kinds here.
 */
public interface ContentSingletons {
}
