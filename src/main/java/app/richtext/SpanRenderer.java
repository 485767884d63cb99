/*
 * Annotation that writes its styling into a StyleBuilder for given text and context.
 */
package app.richtext;

import app.style.StyleBuilder;
import app.text.EditorContext;
import app.text2.SpannedText;

public interface SpanRenderer extends Annotation {
   void renderSpan(EditorContext view, SpannedText text, StyleBuilder style);
}
