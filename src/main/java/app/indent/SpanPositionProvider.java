/*
 * On each invoke, asks the owner's text where span starts, shifts that offset by spanPosition
 * through TextIndex.applyAffinity, and returns it wrapped in a new TextIndex. Nothing is cached,
 * so each call reads the span start again. Both switch branches run the same code, so caseId
 * leaves the result unchanged.
 */
package app.indent;

import app.text2.Affinity;
import app.text2.TextIndex;
import functions.Function0;
import app.richtext.MarkSpan;

public final class SpanPositionProvider implements Function0 {
    public final int caseId;
    public final IndentController owner;
    public final Affinity spanPosition;
    public final MarkSpan span;

    public SpanPositionProvider(IndentController owner, MarkSpan span, Affinity spanPosition, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.span = span;
        this.spanPosition = spanPosition;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                {
                    int index = TextIndex.applyAffinity(this.owner.text.getSpanStart(this.span), this.spanPosition);
                    return new TextIndex(index);
                }
            default:
                {
                    int index = TextIndex.applyAffinity(this.owner.text.getSpanStart(this.span), this.spanPosition);
                    return new TextIndex(index);
                }
        }
    }
}
