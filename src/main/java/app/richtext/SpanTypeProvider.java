package app.richtext;

import app.text2.EditableSpanned;
import java.util.List;

public interface SpanTypeProvider {
    /**
     * Fills a list supplied by the caller instead of returning one; getListenerType names the
     * class collected.
     */
    void collectListeners(EditableSpanned text, List output);

    Class getListenerType();
}
