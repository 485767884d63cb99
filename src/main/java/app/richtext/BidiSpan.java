/*
 * Span that ties a text to its bidi-run data. On construction it looks for a Void-bound TreeSpan
 * and TypeBoundSpan on the text, attaching either one when it is not found, and keeps the TreeSpan
 * as carrier. Node callbacks keep a BidiRuns value stored under the bidi attribute key in step
 * with its node: an added node moves the runs onto the node's range, while a removed, changed or
 * moved node loses them. The edit callbacks only run checks on their arguments. Equality is
 * identity, and attaching the span by hand through onAttach throws.
 */
package app.richtext;

import app.text2.BidiRuns;
import app.text2.EditableSpanned;
import app.ui.support.ComposeHelpers;
import editor.DeferredAction;
import java.util.Iterator;

public final class BidiSpan extends AbstractSpan implements SpanListener, SpanListener2, FormatterHost, SpanCloseListener {
    public final EditableSpanned text;
    public final int priority;
    public final TreeSpan carrier;
    public final Class valueType;

    public BidiSpan(EditableSpanned text) {
        M6.k_2.f("text", text);
        this.text = text;
        this.priority = 7;
        this.valueType = Void.class;
        // Reuse the tree span for Void that is already on the text, or attach a new one
        TreeSpan tree = null;
        Iterator iterator = text.getAllSpans(TreeSpan.class).iterator();
        while (iterator.hasNext()) {
            TreeSpan candidate = (TreeSpan) iterator.next();
            // The loop stops at the first candidate that passes the check against Void.class; any
            // later candidates are not looked at.
            if (M6.k_2.a(candidate.spanClass, Void.class)) {
                tree = candidate;
                break;
            }
        }
        // A new Void TreeSpan covering the whole text, with flag value 64, is attached only when
        // the search found none.
        if (tree == null) {
            tree = new TreeSpan(text, Void.class);
            text.setSpanOverAll(tree, 64);
        }
        this.carrier = tree;
        // Same for the typed span bound to Void
        TypeBoundSpan typed = null;
        for (Iterator typedIterator = text.getAllSpans(TypeBoundSpan.class).iterator(); typedIterator.hasNext();) {
            TypeBoundSpan candidate = (TypeBoundSpan) typedIterator.next();
            if (M6.k_2.a(candidate.type, Void.class)) {
                typed = candidate;
                break;
            }
        }
        // Unlike the tree, a newly made TypeBoundSpan is attached to the text but not kept in a
        // field.
        if (typed == null) {
            text.setSpanOverAll(new TypeBoundSpan(text, Void.class), 64);
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    /**
     * Hashes on the stable id, which fits the identity equals above.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(getStableId());
    }

    public String toString() {
        return "Bidi";
    }

    @Override
    public Class getType() {
        return this.valueType;
    }

    @Override
    public void applyChanges(EditableSpanned source, boolean resultState) {
    }

    /**
     * Attaching to any text other than the constructor's removes the span from that text again
     * before throwing, so it is not left there.
     */
    @Override
    public void markAttached(EditableSpanned source, boolean spanSource) {
        if (this.text != source) {
            source.removeSpan(this);
            throw new IllegalStateException("A TreeSpan shouldn't be manually attached to a text");
        }
    }

    @Override
    public void adjustForEdit(EditableSpanned source, AbstractSpan span, int attr, int mem00, int mem01, boolean arg) {
        M6.k_2.f("span", span);
    }

    @Override
    public void adjustForReplace(
            EditableSpanned source, AbstractSpan span,
            int attr, int mem00, int mem01, int mem02, int mem03, int mem04, boolean arg
    ) {
        ComposeHelpers.checkSpanText(source, span);
    }

    /**
     * Nodes without runs are skipped. Runs keep their length: the node's range must be as long as
     * limit minus start, so runs 3..8 on a node 10..15 become 10..15, while a node 10..14 throws.
     */
    @Override
    public void onSpanAdded(PlainNode n) {
        BidiRuns br = (BidiRuns) n.attributes.get("com.daltalin.text.key.bidi");
        if (br == null) {
            return;
        }
        int attr00 = n.getStart();
        int attr01 = n.getEnd();
        if (attr01 - attr00 != br.limit - br.start) {
            throw new IllegalArgumentException("The length of the range can not be changed");
        }
        br.start = attr00;
        br.limit = attr01;
    }

    @Override
    public void onSpanRemoved(PlainNode n) {
        n.attributes.remove("com.daltalin.text.key.bidi");
    }

    @Override
    public void onSpanInserted(EditableSpanned dst, AbstractSpan span, int mem00, int mem01, int mem02, boolean arg) {
        M6.k_2.f("span", span);
    }

    /**
     * After a change, and likewise after a move or a removal, the node no longer carries runs
     * under the key.
     */
    @Override
    public void onSpanChanged(PlainNode n) {
        n.attributes.remove("com.daltalin.text.key.bidi");
    }

    @Override
    public void onSpanMoved(PlainNode n) {
        n.attributes.remove("com.daltalin.text.key.bidi");
    }

    /**
     * The kind is the fixed priority 7 set in the constructor.
     */
    @Override
    public int getKind() {
        return this.priority;
    }

    /**
     * Hands a DeferredAction with code 8 to runSilently and then throws every time, so a manual
     * attach always reports an error.
     */
    @Override
    public void onAttach(EditableSpanned attr, int mem00, int mem01, int mem02, boolean mem03) {
        attr.runSilently(new DeferredAction(attr, this, 8));

        throw new IllegalStateException("don't attach the span manually, use getInstance() to get an attached instance");
    }
}
