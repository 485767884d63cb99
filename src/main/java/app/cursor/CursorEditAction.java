package app.cursor;

import com.daltalin.core.AppContextWrapper;

import app.spans.FilterPredicate;

import app.indent.CommentState;

import markdown.Delimiter;

import app.richtext.FormatSpan;
import richtext.TrailingBreakLambda;

import app.storage.FileConfiguration;
import app.storage.SortField;
import app.storage.SortOrder;

import app.dialog.ChoiceDialog;

import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import text.TextBuffer;
import app.text2.TextLinesKt;
import app.text2.EditableText;

import transform.SpanTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CursorEditAction implements L6.e_2 {
    public final int id;
    public final Object receiver;
    public final Object argument;

    public CursorEditAction(Object obj, int i, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object g(Object o, Object o1) {
        switch (id) {
            case 0:
                {
                    int intValue = (Integer) o;
                    int intValue1 = (Integer) o1;
                    EditableSpannable source = (EditableSpannable) this.argument;
                    CharSequence sequence = source.subSequence(intValue, intValue1);
                    EditableSpannable target = (EditableSpannable) receiver;
                    TextBuffer buffer = target.buffer;
                    target.replaceRange(buffer.length(), buffer.length(), sequence, 0, ((EditableText) sequence).length());
                    source.delete(intValue, intValue1);
                    return x6.n_2.a;
                }
            case 1:
                {
                    int intValue = (Integer) o;
                    int intValue1 = (Integer) o1;
                    CharSequence sequence = ((EditableSpanned) this.argument).subSequence(intValue, intValue1);
                    EditableSpannable target = (EditableSpannable) receiver;
                    TextBuffer buffer = target.buffer;
                    target.replaceRange(buffer.length(), buffer.length(), sequence, 0, sequence.length());
                    return x6.n_2.a;
                }
            case 2:
                {
                    int intValue = (Integer) o;
                    int intValue1 = (Integer) o1;
                    EditableSpanned text = (EditableSpanned) receiver;
                    kotlin.sequences.Sequence spans;
                    if (intValue == intValue1) {
                        int previous;
                        if (intValue > 0 && !TextLinesKt.isLineBreak(previous = intValue - 1, text)) {
                            spans = text.getSpans(previous, intValue, FormatSpan.class);
                        } else {
                            int next = intValue + 1;
                            if (next <= text.length()) {
                                spans = text.getSpans(intValue, next, FormatSpan.class);
                            } else {
                                // Empty selection at the very end of the text
                                boolean lineBreak = TextLinesKt.isLineBreak(text.length() - 1, text);
                                Character character = U6.i.G0(text.length() - 1, text);
                                boolean verticalTab = character != null && character.charValue() == '\u000b';
                                kotlin.sequences.Sequence filtered = T6.k_2.L(text.getSpansInRange(text.length(), text.length(), FormatSpan.class),
                                        new TrailingBreakLambda(lineBreak, verticalTab, text));
                                SpanTransform transform = new SpanTransform(6);
                                spans = new I6.j_2(filtered, transform, 5);
                            }
                        }
                    } else {
                        spans = T6.k_2.L(text.getSpans(intValue, intValue1, FormatSpan.class), new FilterPredicate(text, intValue, intValue1));
                    }
                    ArrayList list = (ArrayList) this.argument;
                    for (Iterator iterator = spans.iterator(); iterator.hasNext();) {
                        Object span = iterator.next();
                        list.add(span);
                    }
                    return x6.n_2.a;
                }
            case 3:
                {
                    SortField sortBy = (SortField) o;
                    SortOrder sortOrder = (SortOrder) o1;
                    FileConfiguration configuration = FileConfiguration.copy((FileConfiguration) this.argument, null, null, sortBy, sortOrder, null, 243);
                    ((L6.c_2) receiver).l(configuration);
                    return x6.n_2.a;
                }
            case 4:
                {
                    AppContextWrapper activity = (AppContextWrapper) receiver;
                    if (!activity.getPackageManager().canRequestPackageInstalls()) {
                        ChoiceDialog.showMessage(activity, 2131886302);
                    } else {
                        activity.installPackage((File) this.argument);
                    }
                    return x6.n_2.a;
                }
            case 5:
                {
                    int intValue = (Integer) o;
                    int lineStart = intValue + 1;
                    EditableSpannable text = (EditableSpannable) receiver;
                    int contentStart;
                    // Skip the indentation of the new line
                    skipIndent: {
                        if (lineStart >= 0 && lineStart < text.buffer.length()) {
                            int length = text.buffer.length();
                            for (contentStart = lineStart; contentStart < length; contentStart++) {
                                char c = text.buffer.charAt(contentStart);
                                if (!I2.f.f0(c) || c == '\n' || c == '\u000b') {
                                    break skipIndent;
                                }
                            }
                            contentStart = text.buffer.length();
                        } else {
                            contentStart = lineStart;
                        }
                    }
                    CommentState rule = (CommentState) this.argument;
                    int ordinal = rule.mode.ordinal();
                    String prefix = rule.indent;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new E5.m_2();
                        }
                        text.replace(lineStart, contentStart, prefix + "* ");
                        TextEditorUtils.moveCursor(text, prefix.length() + lineStart + 2);
                    } else {
                        Character character;
                        if (prefix.length() == 0) {
                            character = null;
                        } else {
                            character = prefix.charAt(prefix.length() - 1);
                        }
                        char charValue;
                        if (character != null) {
                            charValue = character;
                        } else {
                            charValue = ' ';
                        }
                        text.replace(lineStart, contentStart, prefix + charValue + "* ");
                        int lineEnd = TextLinesKt.nextLineBreak(lineStart, text);
                        // Close the comment unless the next line already continues it
                        closed: {
                            if (lineEnd != text.buffer.length()) {
                                int next = lineEnd + 1;
                                skipNextIndent: {
                                    if (next >= 0 && next < text.buffer.length()) {
                                        int length = text.buffer.length();
                                        for (; next < length; next++) {
                                            char c = text.buffer.charAt(next);
                                            if (!I2.f.f0(c) || c == '\n' || c == '\u000b') {
                                                break skipNextIndent;
                                            }
                                        }
                                        next = text.buffer.length();
                                    }
                                }
                                Character following = U6.i.G0(next, text);
                                if (following != null && following.charValue() == '*') {
                                    break closed;
                                }
                            }
                            text.replace(lineEnd, lineEnd, "\n" + prefix + charValue + "*/");
                        }
                        TextEditorUtils.moveCursor(text, prefix.length() + lineStart + 3);
                    }
                    return x6.n_2.a;
                }
            default:
                {
                    int intValue = (Integer) o;
                    int intValue1 = (Integer) o1;
                    if (intValue1 - intValue == 1) {
                        EditableSpannable text = (EditableSpannable) receiver;
                        if (text.buffer.charAt(intValue) == ((Delimiter) this.argument).end) {
                            text.delete(intValue, intValue1);
                            TextEditorUtils.moveCursor(text, intValue1);
                        }
                    }
                    return x6.n_2.a;
                }
        }
    }
}
