package app.css.completion;

import app.text2.SpannedText;

import java.util.concurrent.Callable;

import markdown.HtmlPatterns;

/**
 * A text lookup rerun on the owner thread (ThreadAssert.run): kind 0 the CSS property name before the
 * caret (CssTrigger.findNameBefore), kind 1 the name of the HTML tag around the position.
 */
public class PositionQuery implements Callable {
    public final SpannedText text;
    public final int position;
    public final int kind;

    public PositionQuery(SpannedText text, int position, int kind) {
        this.text = text;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return this.kind == 0 ? CssTrigger.findNameBefore(this.text, this.position) : HtmlPatterns.readTagName(this.position, this.text);
    }
}
