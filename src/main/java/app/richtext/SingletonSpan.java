/*
 * Span offered as one shared INSTANCE, reporting the constant KIND 2 as its kind.
 */
package app.richtext;

public final class SingletonSpan extends AbstractSpan implements SpanCloseListener,
        FormatterHost {
    public int getKind() {
        return KIND;
    }

    public static final SingletonSpan INSTANCE = new SingletonSpan();

    public static final int KIND = 2;

}
