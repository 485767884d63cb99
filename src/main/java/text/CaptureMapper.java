package text;

import app.textmate.CaptureRule;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Turns a match of RuleUtils.backRefPattern ("\N") in an end regex source into the CaptureRule that
 * BeginEndRule.matchWithCaptures splices: group N, replacing the characters of the match.
 */
public final class CaptureMapper implements Function1 {
    public final String source;

    public CaptureMapper(String source, int kind) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult match = (MatchResult) obj;
        int start = match.getRange().getFirst();
        int end = match.getRange().getLast() + 1;
        return new CaptureRule(Integer.parseInt(this.source.substring(start + 1, end)), start, end);
    }
}
