/*
 * Supplies two button label bodies as Function3 singletons. Kinds 0 and 1 run the same steps and
 * differ only in the id passed to D4.a_2.I, whose result goes to U1_2.b. The first argument is the
 * row scope, checked under the name "$this$Button", the second is the composer and the third is an
 * int of flags.
 */
package app.browser.compose;

import C.b0_2;

import S.U1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonLabelContent implements Function3 {
    /**
     * Selects the branch in invoke. 0 uses the first id and any other value uses the second.
     */
    public final int kind;
    public static final ButtonLabelContent primaryButtonLabel = new ButtonLabelContent(0);
    public static final ButtonLabelContent secondaryButtonLabel = new ButtonLabelContent(1);

    public ButtonLabelContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                b0_2 rowScope = (b0_2) obj;
                V.p_2 composer = (V.p_2) obj2;
                int flags = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", rowScope);
                // With flags 16, 16 & 17 is 16, so composer.x() decides between emitting and
                // composer.L(). With flags 0 or 17 the result is 0 or 17, so the label is always
                // emitted and x() is never called.
                if ((flags & 17) != 16 || !composer.x()) {
                    U1_2.b(D4.a_2.I(2131886155, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            default:
                b0_2 rowScope2 = (b0_2) obj;
                V.p_2 composer2 = (V.p_2) obj2;
                int flags2 = ((Number) obj3).intValue();
                M6.k_2.f("$this$Button", rowScope2);
                if ((flags2 & 17) != 16 || !composer2.x()) {
                    U1_2.b(D4.a_2.I(2131886124, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
        }
    }
}
