package richtext;

import app.text2.EditableSpanned;
import app.text2.LayoutItem;

/**
 * Keeps the format spans that reach an empty selection at the very end of the text: after a
 * closing line break (a vertical tab does not close the line) only the spans that start on the
 * new, empty line.
 */
public final class TrailingBreakLambda implements L6.c_2 {
    public final boolean lineBreak;
    public final boolean verticalTab;
    public final EditableSpanned text;

    public TrailingBreakLambda(boolean lineBreak, boolean verticalTab, EditableSpanned text) {
        this.lineBreak = lineBreak;
        this.verticalTab = verticalTab;
        this.text = text;
    }

    @Override
    public final Object l(Object obj) {
        LayoutItem item = (LayoutItem) obj;
        return Boolean.valueOf(!lineBreak || verticalTab || item.getStart() == text.length());
    }
}
