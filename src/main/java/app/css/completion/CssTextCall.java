package app.css.completion;

import app.text2.SpannedText;

/** PositionQuery under the name CssTrigger.findNameBefore calls it by. */
public final class CssTextCall extends PositionQuery {
    public CssTextCall(SpannedText text, int position, int kind) {
        super(text, position, kind);
    }
}
