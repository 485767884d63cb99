/*
 * One candidate: matches tests the text typed since the trigger, and onCommit draws its row.
 */
package markdown;

import app.text2.EditableSpannable;

public interface CompletionFilter {
	boolean matches(String str);

	void applyTo(EditableSpannable editableSpannable, int i);

	void onCommit(V.p_2 composer);
}
