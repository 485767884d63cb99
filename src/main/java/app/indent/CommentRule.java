package app.indent;

import app.cursor.CursorEditAction;
import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.text2.EditableText;
import app.text2.EditableSpannable;
import app.text2.TextLinesKt;
import app.ui.util2.ComposeUtils;

public final class CommentRule extends AbstractSpan implements CounterListener, SpanCloseListener, FormatterHost {
    public static final CommentRule INSTANCE = new CommentRule();
    public static final int priority = 7;

    public static CommentState findCommentState(EditableSpannable editableSpannable, int i) {
        int lineStart = TextLinesKt.lineStartOf(i, editableSpannable);
        int contentStart;
        // skip the line's leading blanks, stopping at a line break
        scan:
        {
            if (lineStart >= 0 && lineStart < editableSpannable.state.length()) {
                int length = editableSpannable.state.length();
                for (contentStart = lineStart; contentStart < length; contentStart++) {
                    char ch = editableSpannable.state.charAt(contentStart);
                    if (!I2.f.f0(ch) || ch == '\n' || ch == '\u000b') {
                        break scan;
                    }
                }
                contentStart = editableSpannable.state.length();
            } else {
                contentStart = lineStart;
            }
        }
        Character first = U6.i.G0(contentStart, editableSpannable);
        CommentMode startMode = CommentMode.COMMENT_START;
        if (first == null || first.charValue() != '/') {
            if (first != null && first.charValue() == '*' && lineStart > 0) {
                CommentState previous = findCommentState(editableSpannable, lineStart - 1);
                CommentMode previousMode;
                if (previous != null) {
                    previousMode = previous.mode;
                } else {
                    previousMode = null;
                }
                CommentMode contentMode = CommentMode.COMMENT_CONTENT;
                if (previousMode == startMode || previousMode == contentMode) {
                    String indent = ((EditableText) editableSpannable.subSequence(lineStart, contentStart)).store.asString();
                    return new CommentState(contentMode, indent);
                }
            }
        } else {
            Character second = U6.i.G0(contentStart + 1, editableSpannable);
            if (second != null && second.charValue() == '*') {
                String indent = ((EditableText) editableSpannable.subSequence(lineStart, contentStart)).store.asString();
                return new CommentState(startMode, indent);
            }
        }
        return null;
    }

    @Override
    public final void onInsert(EditableSpannable editableSpannable, int start, int count, int after) {
    }

    @Override
    public final int getKind() {
        return priority;
    }

    @Override
    public final void onRemove(EditableSpannable editableSpannable) {
    }

    @Override
    public final void onReplace(EditableSpannable editableSpannable, int start, int before, int count) {
        if (!SpanUtilsKt.isUserAction(editableSpannable)) {
            return;
        }
        if (count != 1 || editableSpannable.state.charAt(start) != '\n') {
            return;
        }
        CommentState commentState = findCommentState(editableSpannable, start);
        if (commentState == null) {
            return;
        }
        ComposeUtils.setClickableSpan(editableSpannable, start, count + start, 100, new CursorEditAction(editableSpannable, 5, commentState));
    }
}
