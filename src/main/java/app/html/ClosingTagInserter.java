/*
 * Watches edits and, when the user types a single '>' that ends an opening tag, checks whether
 * that tag is still unclosed. If it is, the position after the '>' and the tag name go to an
 * ActionHandler registered through SpanUtilsKt.watchSpansAt. One shared instance is exposed, and
 * the insert and remove callbacks do nothing, so all work happens in onReplace.
 */
package app.html;

import app.cursor.ActionHandler;
import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.text2.EditableSpannable;
import markdown.HtmlPatterns;

public final class ClosingTagInserter extends AbstractSpan implements CounterListener, SpanCloseListener, FormatterHost {
    public static final ClosingTagInserter instance = new ClosingTagInserter();

    @Override
    public final void onReplace(EditableSpannable textObj, int i, int i2, int i3) {
        String str;
        // Runs only when the replacement removed nothing, added exactly one character, that
        // character is '>', and the edit is a user action.
        if (i2 == 0 && i3 == 1 && textObj.state.charAt(i) == '>' && SpanUtilsKt.isUserAction(textObj)) {
            int tagStart = HtmlPatterns.findTagOpen(i, textObj);
            if (tagStart == -1) {
                return;
            }
            Character next = U6.i.G0(tagStart + 1, textObj);
            // A '/' at tagStart + 1 marks a closing tag, which needs no partner.
            if (next == null || next.charValue() != '/') {
                String tagName = HtmlPatterns.readTagName(tagStart, textObj);
                M6.k_2.c(tagName);
                // Names in the void list, such as br or img, never get a closing tag.
                if (VoidElementNames.voidTagNames.a(tagName)) {
                    tagName = null;
                }
                if (tagName == null) {
                    return;
                }
                int length = textObj.state.length();
                // Depth of unclosed tags with this name; the scan runs past the cursor until they balance
                int i5 = 0;
                // The scan starts at 0, so the tag just completed is counted too. Example: in
                // <div>x</div> with '>' typed at 4, the tag at 0 gives depth 1. The scan runs past
                // 4 because depth is nonzero, the closer at 6 brings it back to 0, and the loop
                // stops with nothing to insert.
                for (int i4 = 0; i4 < length && (i > i4 || i5 != 0); i4++) {
                    if (textObj.state.charAt(i4) == '<') {
                        int i6 = i4 + 1;
                        Character afterBracket = U6.i.G0(i6, textObj);
                        if (afterBracket != null && afterBracket.charValue() == '/') {
                            i6 = i4 + 2;
                            str = "/";
                        } else {
                            str = "";
                        }
                        if (U6.i.Q0(textObj, i6, tagName, 0, tagName.length(), true)) {
                            if (str.length() == 0) {
                                i5++;
                            } else if (--i5 < 0) {
                                i5 = 0;
                            }
                        }
                    }
                }
                if (i5 != 0) {
                    SpanUtilsKt.watchSpansAt(textObj, i + 1, (kotlin.jvm.functions.Function1) new ActionHandler(textObj, 15, tagName));
                }
            }
        }
    }

    @Override
    public final void onRemove(EditableSpannable textObj) {
    }

    @Override
    public final void onInsert(EditableSpannable textObj, int i, int i2, int i3) {
    }

    @Override
    public final int getKind() {
        return 7;
    }
}
