/*
 * A shared span callback object that reports kind 7 through getKind; most of its callbacks do
 * nothing or make a single call. Only onSpanChange hands off work, passing the spanned text and
 * the span to I2.f.i0. The begin and end hooks pass the span to M6.k_2.f, and onEnd and onDrawSpan
 * run a main-thread assertion.
 */
package app.editor2;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.richtext.SpanListener2;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import threading.ThreadAssert;

public final class TextSpanListener extends AbstractSpan implements CounterListener, SpanListener2, SpanCloseListener, FormatterHost {
    public static final TextSpanListener INSTANCE = new TextSpanListener();
    /**
     * Assigned in a static block rather than in its declaration, so it is not a compile-time
     * constant and other classes read the field at runtime instead of inlining 7.
     */
    public static final int SPAN_TYPE;

    static {
        SPAN_TYPE = 7;
    }

    @Override
    public void onSpanChange(EditableSpanned spanned, AbstractSpan span, int oldStart, int oldEnd, int oldFlag, int oldIncl, int start, int end, boolean isText) {
        // The offsets, flags and isText are ignored; only the two objects are forwarded.
        I2.f.i0(spanned, span);
    }

    @Override
    public void onSpanBegin(EditableSpanned editable, AbstractSpan span, int startBefore, int endBefore, int flag, boolean isText) {
        M6.k_2.f("span", span);
    }

    @Override
    public void onStart(EditableSpanned spanned, boolean delete) {
    }

    @Override
    public void onSpanEnd(EditableSpanned editable, AbstractSpan span, int before, int after, int flag, boolean insert) {
        M6.k_2.f("span", span);
    }

    @Override
    public void onEnd(EditableSpanned editable, boolean delete) {
        ThreadAssert.assertMainThread();
    }

    @Override
    public void onPrepare(EditableSpannable spanable) {
    }

    @Override
    public void onDrawSpan(EditableSpannable spanable, int start, int end, int paint) {
        ThreadAssert.assertMainThread();
    }

    @Override
    public void onMeasure(EditableSpannable spanable, int start, int end, int paint) {
    }

    @Override
    public int getKind() {
        return SPAN_TYPE;
    }
}
