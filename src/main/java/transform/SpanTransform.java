package transform;

import app.text2.LayoutItem;

/**
 * Maps over span entries (R8 merged them, the kind picks one): 6 gives the entry's span.
 */
public final class SpanTransform implements L6.c_2 {
    public final int kind;

    public SpanTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 6:
                return ((LayoutItem) obj).getSpan();
            default:
                throw new IllegalArgumentException("SpanTransform kind " + this.kind);
        }
    }
}
