package app.text;

import app.richtext.AbstractSpan;
import app.richtext.StyleApplier;
import app.style.TextStyle;
import app.text2.BidiRuns;
import app.text2.EditableSpanned;
import java.util.ArrayList;
import java.util.Iterator;
import textlayout.StyledRange;
import textlayout.TextImageRequest;

/**
 * What a TextNode asks its editor context to lay out (EditorContext.layoutText): the text of [start, end) as one
 * line at most width wide (null for any), with the bidi runs of the whole lines around it, styled by the style
 * spans over it.
 */
public final class TextImageBuilder {
    public final BidiRuns bidi;
    public final Float width;
    public final int maxLines;
    public final EditableSpanned text;
    public final int start;
    public final int end;
    public final EditorContext context;

    public TextImageBuilder(BidiRuns bidi, Float width, int maxLines, EditableSpanned text, int start, int end, EditorContext context) {
        this.bidi = bidi;
        this.width = width;
        this.maxLines = maxLines;
        this.text = text;
        this.start = start;
        this.end = end;
        this.context = context;
    }

    /**
     * The request in the range's own offsets (0 is start): the bidi runs are moved by -start, and the text is cut
     * into ranges where a span starts or ends, each with the style its StyleApplier spans give it (lowest priority
     * first). A non-empty line keeps at least its first character.
     */
    public TextImageRequest toRequest() {
        this.bidi.start -= this.start;
        this.bidi.limit -= this.start;
        ArrayList ranges = new ArrayList();
        int from = this.start;
        do {
            int to = this.start == this.end ? this.end : this.text.nextSpanTransition(from, this.end);
            ranges.add(new StyledRange(from - this.start, to - this.start, styleOf(from, to)));
            from = to;
        } while (from < this.end);
        return new TextImageRequest(this.text.textInRange(this.start, this.end), this.bidi, this.width, ranges,
                this.start < this.end ? 1 : 0);
    }

    private TextStyle styleOf(int from, int to) {
        ArrayList appliers = new ArrayList();
        Iterator spans = this.text.getSpans(from, to, StyleApplier.class).iterator();
        while (spans.hasNext()) {
            AbstractSpan span = (AbstractSpan) spans.next();
            appliers.add(span);
        }
        appliers.sort((a, b) -> Integer.compare(((StyleApplier) a).priority(), ((StyleApplier) b).priority()));
        TextStyle style = new TextStyle();
        style.color = 0xff000000;
        for (Object applier : appliers) {
            ((StyleApplier) applier).apply(this.context, this.text, style);
        }
        return style;
    }
}
