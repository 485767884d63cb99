package markdown;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;

/**
 * Span whose region counts as inside a span for delimiter matching.
 */
public final class MarkerSpan extends AbstractSpan implements FormatterHost {

    /**
     * Single shared instance; FlankUtils finds it with findSpan by this identity.
     */
    public static final MarkerSpan INSTANCE = new MarkerSpan();
}
