/*
 * Two completion providers for HTML: tagRule offers element names right after '<', and
 * attributeRule offers attribute names after a space inside a tag. Each one decides in
 * isTriggeredAt whether to fire, then findCompletions supplies candidates from the lists in
 * InvokeLowDirectState.
 */
package app.html;

import app.css.completion.PositionQuery;
import app.indent.TextUtils2;
import threading.ThreadAssert;
import app.text2.SpannedText;
import markdown.CompletionProvider;
import markdown.HtmlPatterns;

import java.util.Iterator;
import java.util.List;

public final class HtmlCompletionRule implements CompletionProvider {
    public static final HtmlCompletionRule attributeRule = new HtmlCompletionRule(0);
    public static final HtmlCompletionRule tagRule = new HtmlCompletionRule(1);
    // 0: attribute names inside a tag, 1: tag names after '<'
    public final int mode;

    @Override // markdown.CompletionProvider
    public final boolean isTriggeredAt(SpannedText text, int i) {
        switch (this.mode) {
            case 0:
                Character c = U6.i.G0(i - 1, text);
                Character char2;
                // Fires after a space only when position i is not at a word start, the character
                // at i is not '<', and HtmlPatterns.readTagName finds a tag name for i.
                return c != null && c.charValue() == ' ' && !TextUtils2.isWordStart(text, i) && ((char2 = U6.i.G0(i, text)) == null || char2.charValue() != '<') && HtmlPatterns.readTagName(i, text) != null;
            default:
                Character char3 = U6.i.G0(i - 1, text);
                return char3 != null && char3.charValue() == '<' && !TextUtils2.isWordStart(text, i);
        }
    }

    @Override // markdown.CompletionProvider
    public final List findCompletions(SpannedText text, int i) {
        switch (this.mode) {
            case 0:
                // Gets the element name for the position; a null result means there are no
                // candidates.
                String str = (String) ThreadAssert.run(new PositionQuery(text, i, 1));
                if (str == null) {
                    return y6.v_2.f;
                }
                Object obj;
                Iterator it = ((Iterable) InvokeLowDirectState.elements).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (M6.k_2.a(((HtmlElement) obj).name, str)) {
                        break;
                    }
                }
                HtmlElement htmlElement = (HtmlElement) obj;
                List list;
                // An element found by name supplies its own attribute list, while unknown
                // elements, or a null list, fall back to the global attributes.
                if (htmlElement != null && (list = (List) htmlElement.children.getValue()) != null) {
                    return list;
                }
                return (List) InvokeLowDirectState.globalAttributes.getValue();
            default:
                // Any mode other than 0 returns the whole element list.
                return InvokeLowDirectState.elements;
        }
    }

    public HtmlCompletionRule(int i) {
        this.mode = i;
    }
}
