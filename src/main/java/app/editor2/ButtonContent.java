/*
 * A single shared three-argument callback that reads a row scope, a composer and change bits, then
 * either emits one label fetched by a fixed id or only calls L(), and returns x6.n_2.a either way.
 */
package app.editor2;

import S.U1_2;

public final class ButtonContent implements L6.f {
    public static final ButtonContent INSTANCE = new ButtonContent();

    public ButtonContent() {
    }

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        x6.n_2 unit = x6.n_2.a;
        C.b0_2 rowScope = (C.b0_2) scope;
        V.p_2 currentComposer = (V.p_2) composer;
        int flags = ((Number) changed).intValue();
        M6.k_2.f("$this$Button", rowScope);
        // The body is skipped only when the bits masked by 17 equal exactly 16 and x() is true:
        // changed=16 gives 16, while 17 gives 17 and 0 gives 0, so those two always render.
        if ((flags & 17) != 16 || !currentComposer.x()) {
            String label = D4.a_2.I(2131886598, currentComposer);
            U1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070);
        } else {
            currentComposer.L();
        }
        return unit;
    }
}
