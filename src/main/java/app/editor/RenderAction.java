/*
 * Bundles everything one render call needs, fixed at construction, and hands it to
 * ConstraintUtils.render each time g runs. It passes along the state argument and the two bit sets
 * after each goes through V.d_2.Z.
 */
package app.editor;

import app.layout.ConstraintUtils;
import app.model.Document;

public final class RenderAction extends M6.l_2 implements L6.e_2 {
    public final Document document;
    public final String text;
    public final i0.r_2 modifier;
    public final i0.d_2 layout;
    public final String name;
    public final L6.c_2 leading;
    public final L6.c_2 trailing;
    public final L6.c_2 center;
    public final L6.c_2 top;
    public final L6.c_2 bottom;
    public final L6.c_2 end;
    public final int flags;
    public final int mask;

    public RenderAction(Document document, String text, i0.r_2 modifier, i0.d_2 layout, String name, L6.c_2 leading, L6.c_2 trailing, L6.c_2 center, L6.c_2 top, L6.c_2 bottom, L6.c_2 end, int flags, int mask) {
        super(2);
        this.document = document;
        this.text = text;
        this.modifier = modifier;
        this.layout = layout;
        this.name = name;
        this.leading = leading;
        this.trailing = trailing;
        this.center = center;
        this.top = top;
        this.bottom = bottom;
        this.end = end;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object g(Object arg1, Object amount) {
        // The first argument must be a V.p_2, or the cast throws ClassCastException before
        // anything renders.
        V.p_2 state = (V.p_2) arg1;
        ((Number) amount).intValue();
        // Bit 1 is forced on before Z, so stored flags of 4 reach Z as 5; mask goes to Z as
        // stored.
        int flags = V.d_2.Z(this.flags | 1);
        int mask = V.d_2.Z(this.mask);
        L6.c_2 center = this.center;
        L6.c_2 top = this.top;
        ConstraintUtils.render(this.document, this.text, this.modifier, this.layout, this.name, this.leading, this.trailing, center, top, this.bottom, this.end, state, flags, mask);
        // The same x6.n_2.a is returned on every call, whatever the arguments.
        return x6.n_2.a;
    }
}
