package editor;

import app.richtext.AbstractSpan;

// Empty span used only to track a position while text is replaced.
public final class MarkerSpan extends AbstractSpan {
}
