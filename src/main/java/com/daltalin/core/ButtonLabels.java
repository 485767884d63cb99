/*
 * Implements L6.f as four three-argument label renderers picked by mode. Each one casts its
 * arguments to a scope, a composer and an integer flag word. It then either only calls
 * composer.L(), or passes S.U1_2.b the value that D4.a_2.I returns for that mode's own integer
 * constant. The four public constants cover modes 0 to 3, and ButtonComposables and LambdaHolder
 * wrap them in d0.b_2 slots.
 */
package com.daltalin.core;

public final class ButtonLabels implements L6.f {
    public static final ButtonLabels CONFIRM_LABEL = new ButtonLabels(0);
    public static final ButtonLabels DISMISS_LABEL = new ButtonLabels(1);
    public static final ButtonLabels DIALOG_CONFIRM_LABEL = new ButtonLabels(2);
    public static final ButtonLabels DIALOG_DISMISS_LABEL = new ButtonLabels(3);
    /**
     * Set once in the constructor. Any value other than 0, 1 or 2 takes the default branch, which
     * is the mode-3 renderer.
     */
    public final int mode;

    public ButtonLabels(int i) {
        this.mode = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                C.b0_2 scope = (C.b0_2) obj;
                V.p_2 composer = (V.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", scope);
                // Written negated but equal to the test in the other cases. Flags 16 give 16 & 17
                // = 16, so composer.x() decides. Flags 17 give 17 and flags 0 give 0, so the
                // S.U1_2.b call runs without composer.x() being called.
                if (!((intValue & 17) == 16) || !composer.x()) {
                    S.U1_2.b(D4.a_2.I(2131886402, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                // Every branch returns the same x6.n_2.a value, whichever path it took.
                return x6.n_2.a;
            }
            case 1: {
                C.b0_2 scope2 = (C.b0_2) obj;
                V.p_2 composer2 = (V.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", scope2);
                if ((intValue2 & 17) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    S.U1_2.b(D4.a_2.I(2131886394, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return x6.n_2.a;
            }
            case 2: {
                C.b0_2 scope3 = (C.b0_2) obj;
                V.p_2 composer3 = (V.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", scope3);
                if ((intValue3 & 17) == 16 && composer3.x()) {
                    composer3.L();
                } else {
                    S.U1_2.b(D4.a_2.I(2131886147, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return x6.n_2.a;
            }
            // Handles mode 3 and every mode value not listed above.
            default: {
                C.b0_2 scope4 = (C.b0_2) obj;
                V.p_2 composer4 = (V.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", scope4);
                if ((intValue4 & 17) == 16 && composer4.x()) {
                    composer4.L();
                } else {
                    S.U1_2.b(D4.a_2.I(2131886124, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return x6.n_2.a;
            }
        }
    }
}
