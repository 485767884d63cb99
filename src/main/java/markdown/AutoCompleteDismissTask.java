/*
 * Deferred action whose c method hands the stored EditableSpanned to the stored
 * DelimiterProcessor's processDelimiters and returns x6.n_2.a.
 */
package markdown;

import app.text2.EditableSpanned;

public final class AutoCompleteDismissTask implements L6.a_2 {
	public final int kind;
	public final DelimiterProcessor state;
	public final EditableSpanned span;

	public AutoCompleteDismissTask(DelimiterProcessor delimiterProcessor, EditableSpanned editableSpanned, int i) {
		this.kind = i;
		this.state = delimiterProcessor;
		this.span = editableSpanned;
	}

	@Override
	public final Object c() {
		int i = kind;
		EditableSpanned editableSpanned = this.span;
		DelimiterProcessor delimiterProcessor = this.state;
		// Every kind value reaches the same call, so kind makes no difference to what c does.
		switch (i) {
			case 0:
				delimiterProcessor.processDelimiters(editableSpanned);
				return x6.n_2.a;
			case 1:
				delimiterProcessor.processDelimiters(editableSpanned);
				return x6.n_2.a;
			default:
				delimiterProcessor.processDelimiters(editableSpanned);
				return x6.n_2.a;
		}
	}
}
