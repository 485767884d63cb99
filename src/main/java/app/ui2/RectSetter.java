/*
 * Adapts a four-argument callback to one of two targets chosen by variant. Variant 0 builds a new
 * RectF from four floats and stores it in a MutableState2. Any other variant attaches a span to a
 * SpannableEditor's registry with start, end and flags.
 */
package app.ui2;

import android.graphics.RectF;

import base.UnitValue;
import checks.Checks;
import app.text2.SpannableEditor;
import lambdas.ComposableLambdaHolder;
import runtime.MutableState2;
import app.richtext.AbstractSpan;

public final class RectSetter implements ComposableLambdaHolder {
    public final Object target;
    public final int variant;

    public RectSetter(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // lambdas.ComposableLambdaHolder
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        switch (variant) {
            case 0:
                // The unboxing casts throw NullPointerException on null and ClassCastException on
                // another type. For example, 0f, 0f, 100f, 50f gives a 100 by 50 rect.
                float left = (Float) obj;
                float top = (Float) obj2;
                float right = (Float) obj3;
                float bottom = (Float) obj4;
                ((MutableState2) target).setValue(new RectF(left, top, right, bottom));
                return UnitValue.INSTANCE;
            default:
                AbstractSpan abstractSpan = (AbstractSpan) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                int flags = (Integer) obj4;
                // Only the span is null-checked; start, end and flags are unboxed and passed on
                // unchanged.
                Checks.checkNotNullParameter("span", abstractSpan);
                ((SpannableEditor) target).registry.attachRecord(abstractSpan, start, end, flags);
                return UnitValue.INSTANCE;
        }
    }
}
