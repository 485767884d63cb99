/*
 * Implements L6.e_2 as four two-argument renderers picked by mode. Three of them pass S.U1_2.b the
 * value that D4.a_2.I returns for their own constant. The fourth builds a vector named
 * Filled.Build and hands it to S.q0_2.b. Each first masks the low two bits of the flag word, and
 * when those equal 2 and composer.x() is true, only composer.L() runs. ButtonComposables,
 * CheckComposables and LambdaHolder wrap these instances in d0.b_2 slots.
 */
package com.daltalin.core;

public final class ComposableLambdas implements L6.e_2 {
    public static final ComposableLambdas TITLE = new ComposableLambdas(0);
    public static final ComposableLambdas DIALOG_TITLE = new ComposableLambdas(1);
    public static final ComposableLambdas DIALOG_TEXT = new ComposableLambdas(2);
    public static final ComposableLambdas BUILD_ICON = new ComposableLambdas(3);
    public final int mode;

    public ComposableLambdas(int i) {
        this.mode = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // All four modes return this one object, read once before the switch.
        x6.n_2 unit = x6.n_2.a;
        switch (this.mode) {
            case 0: {
                V.p_2 composer = (V.p_2) obj;
                // The mask keeps the two low bits. Flags 2 give 2, so composer.x() decides. Flags
                // 3 give 3 and flags 0 give 0, so the text call runs and composer.x() is never
                // asked.
                if (!((((Number) obj2).intValue() & 3) == 2) || !composer.x()) {
                    S.U1_2.b(D4.a_2.I(2131886107, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return unit;
            }
            case 1: {
                V.p_2 composer2 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    S.U1_2.b(D4.a_2.I(2131886726, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                V.p_2 composer3 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    S.U1_2.b(D4.a_2.I(2131886522, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            }
            // Mode 3 and any other mode land here.
            default: {
                V.p_2 composer4 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    // The "Filled.Build" icon is built once and cached.
                    v0.e_2 icon = F4.h_2.c;
                    if (icon == null) {
                        v0.d_2 imageVectorBuilder = new v0.d_2("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Default path fill type; unused here.
                        int defaultFillType = v0.F_2.a;
                        p0.P brush = new p0.P(p0.t_2.b);
                        V.P0_2 path = new V.P0_2(2);
                        // The path commands are applied in this order, then d() runs before path.a
                        // is added to the builder with the brush. Reordering them changes the
                        // shape that is drawn.
                        path.k(22.7f, 19.0f);
                        path.j(-9.1f, -9.1f);
                        path.f(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f);
                        path.f(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f);
                        path.i(9.0f, 6.0f);
                        path.i(6.0f, 9.0f);
                        path.i(1.6f, 4.7f);
                        path.e(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f);
                        path.f(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f);
                        path.j(9.1f, 9.1f);
                        path.f(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f);
                        path.j(2.3f, -2.3f);
                        path.f(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f);
                        path.d();
                        v0.d_2.a(imageVectorBuilder, path.a, brush);
                        // The freshly built vector is stored in F4.h_2.c and in the local at once,
                        // so this call draws it and later calls skip the building block.
                        icon = F4.h_2.c = imageVectorBuilder.b();
                    }
                    // Draws the vector with the modifier from c_2.j applied to i0.o_2.a and 48,
                    // passing 432 and 8 as the trailing arguments.
                    S.q0_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 48), 0L, composer4, 432, 8);
                }
                return unit;
            }
        }
    }
}
