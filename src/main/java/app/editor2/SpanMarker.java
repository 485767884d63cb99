package app.editor2;

import app.richtext.AbstractSpan;

/** Marks a range of the editor's text: SWAP the range the swap action (app.ui3.TaskRunner kind 7) replaces. */
public final class SpanMarker extends AbstractSpan {
    public static final SpanMarker SWAP = new SpanMarker();
}
