/*
 * Abstract span that exposes the Theme it carries through getTheme.
 */
package app.richtext;

import app.theme.Theme;

public abstract class AbstractThemeSpan extends AbstractSpan implements SpanCloseListener,
        FormatterHost {
    public abstract Theme getTheme();
}
