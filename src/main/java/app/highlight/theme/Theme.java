package app.highlight.theme;

import app.ui.support.DimensionValue;

/**
 * Base class for syntax highlighting themes.
 * <p>
 * Subclasses define the styles for tokens such as comments, keywords,
 * types, strings and numbers. They provide the root scope name through
 * {@link #getName()} and may override {@link #apply(DimensionValue)} to
 * register their style mappings.
 */
public abstract class Theme {
    /**
     * Return the root scope name this theme applies to, such as {@code "source.cs"}.
     *
     * @return the scope name
     */
    public abstract String getName();

    /**
     * Register the theme's styles for their scopes on the given target.
     * <p>
     * Default implementation is a no-op.
     *
     * @param dimensionValue the target that receives the scope styles
     */
    public void apply(DimensionValue dimensionValue) {
        // No-op by default
    }
}
