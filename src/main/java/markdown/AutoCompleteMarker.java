/*
 * Shared span, used through INSTANCE, whose start records where a completion trigger was found.
 * Detaching with z true schedules a SpanTask, and clearing resets the text's AutoCompleteState
 * when one is attached.
 */
package markdown;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanTask;

import app.text2.EditableSpanned;

public final class AutoCompleteMarker extends AbstractSpan implements FormatterHost {
	public static final AutoCompleteMarker INSTANCE = new AutoCompleteMarker();

	@Override
	public final int getKind() {
		return 257;
	}

	@Override
	public final void onDetach(EditableSpanned editableSpanned, int i, int i2, boolean z) {
		if (z) {
			editableSpanned.runLater(new SpanTask(editableSpanned, 3));
		}
	}

	@Override
	public final void onClear(EditableSpanned editableSpanned) {
		AutoCompleteState autoCompleteState = (AutoCompleteState) editableSpanned.getLastSpan(AutoCompleteState.class);
		if (autoCompleteState != null) {
			autoCompleteState.reset();
		}
	}
}
