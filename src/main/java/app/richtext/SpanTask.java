/*
 * Deferred action chosen by taskId. Id 0 stores new CursorSettings for the text. Id 1 adds an
 * IndentController over the whole text when getSpanAt finds none at the text's end. Id 2 attaches
 * a new AutoCompleteState. Any other id removes the AutoCompleteMarker instance. FirstThemeSpan
 * runs id 0 when its text is cleared.
 */
package app.richtext;

import app.cursor.CursorSettings;
import app.cursor.CursorSettingsStore;
import app.func.Function0;
import app.indent.IndentController;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import kotlin.Unit;
import markdown.AutoCompleteMarker;
import markdown.AutoCompleteState;

public final class SpanTask implements Function0 {
    public final int taskId;
    public final EditableSpanned text;

    public SpanTask(EditableSpanned text, int taskId) {
        this.taskId = taskId;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0:
                CursorSettings settings = new CursorSettings();
                CursorSettingsStore.setSettings(this.text, settings);
                return Unit.INSTANCE;
            case 1:
                // attach an indent controller at the end of the text unless one is already there
                EditableSpannable spannable = (EditableSpannable) this.text;
                if ((IndentController) spannable.getSpanAt(spannable.length(), IndentController.class) == null) {
                    spannable.setSpanOverAll(new IndentController(spannable), 0);
                }
                return Unit.INSTANCE;
            case 2:
                // Unlike case 1, this attaches without first looking for an existing span.
                this.text.setSpanOverAll(new AutoCompleteState((EditableSpannable) this.text), 0);
                return Unit.INSTANCE;
            // Every id other than 0, 1 and 2, including negative ones, ends here.
            default:
                this.text.removeSpan(AutoCompleteMarker.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
