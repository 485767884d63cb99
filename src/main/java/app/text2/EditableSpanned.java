package app.text2;

import app.richtext.AbstractSpan;
import functions.Function0;
import functions.Function1;

/**
 * Spanned text that also lets spans be set and removed and the text be modified.
 */
public interface EditableSpanned extends SpannedText {
    void removeSpan(AbstractSpan span);

    Object runBatch(Function0 block);

    void runSilently(Function0 block);

    void setSpan(AbstractSpan span, int start, int end, int flags);

    Object modifyText(Function1 action);

    void setSpanOverAll(AbstractSpan span, int flags);
}
