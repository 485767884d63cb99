package app.richtext;

import app.text2.EditableSpanned;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A SpanMonitor under its own names: the text tells it the spans of its listener type whenever they change. */
public interface SpanTypeProvider extends SpanMonitor {
    /**
     * Fills a list supplied by the caller instead of returning one; getListenerType names the
     * class collected.
     */
    void collectListeners(EditableSpanned text, List output);

    Class getListenerType();

    @Override
    default Class spanType() {
        return getListenerType();
    }

    @Override
    default void notifySpans(EditableSpanned text, Collection spans) {
        collectListeners(text, new ArrayList(spans));
    }
}
