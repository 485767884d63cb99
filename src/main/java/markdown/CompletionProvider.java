/*
 * Source of candidates; isTriggeredAt is asked at each index the trigger scan visits.
 */
package markdown;

import java.util.List;

import app.text2.SpannedText;

public interface CompletionProvider {
	boolean isTriggeredAt(SpannedText spannedText, int i);

	List findCompletions(SpannedText spannedText, int i);
}
