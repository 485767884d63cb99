/*
 * Span over a scope that applies its Style to a TextStyle: bold, italic, underline and the two
 * colors are copied in when set.
 */
package app.indent;

import app.richtext.StyleApplier;
import app.style.Color;
import app.style.FontStyle;
import app.style.FontWeight;
import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public abstract class StyledSpan extends BlockBase implements StyleApplier {
    public final Style style;

    public StyledSpan(Scope scope, Style style) {
        super(scope);
        this.style = style;
    }

    @Override // app.richtext.StyleApplier
    public final void apply(EditorContext editorContext, SpannedText spannedText, TextStyle textStyle) {
        // context and text must be non-null; textStyle is used as given.
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", spannedText);
        Style style = this.style;
        // Flags only turn attributes on, so a false flag or a null color leaves what textStyle
        // already held.
        if(style.bold) {
            textStyle.fontWeight = FontWeight.BOLD;
        }
        if(style.italic) {
            textStyle.fontStyle = FontStyle.ITALIC;
        }
        if(style.underline) {
            textStyle.underline = true;
        }
        Color color = style.foregroundColor;
        if(color != null) {
            textStyle.color = color.value;
        }
        Color color2 = style.backgroundColor;
        if(color2 != null) {
            textStyle.backgroundColor = color2.value;
        }
    }
}
