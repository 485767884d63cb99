/*
 * Draws a button whose click runs two stored actions in order through a DualActionRunner. The two
 * kinds differ only in the group key given to composer.R, the kind handed to DualActionRunner, and
 * the button content: kind 0 uses PriceStore.confirmButtonContent, and other kinds use
 * app.util3.ButtonContents.confirmButtonContent.
 */
package app.ui3;

import S.j1_2;

public final class PairedComposable implements L6.e_2 {
    public final int kind;
    public final L6.a_2 first;
    public final L6.a_2 second;

    public PairedComposable(L6.a_2 function0, L6.a_2 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                composer.R(-1849726087);
                L6.a_2 first = this.first;
                // The non-short-circuit | makes composer.f run for both actions on every pass,
                // even when first has already changed.
                boolean changed = composer.f(first) | composer.f(second);
                Object next = composer.G();
                // The object from composer.G() is reused unless either action changed or it is the
                // V.l_2.a marker. Only then is a new runner built and given to composer.b0, so
                // passes with the same two actions keep one runner.
                if (changed || next == V.l_2.a) {
                    next = new DualActionRunner(first, second, 0);
                    composer.b0(next);
                }
                L6.a_2 action = (L6.a_2) next;
                // The read and store above happen between composer.R and this composer.p(false);
                // the button is drawn only after that pair.
                composer.p(false);
                j1_2.b(action, null, false, null, null, null, null, null, null, PriceStore.confirmButtonContent, composer, 805306368, 510);
                return x6.n_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                composer.R(-937404003);
                L6.a_2 first = this.first;
                // Same reuse rule as kind 0, under a different group key.
                boolean changed = composer.f(first) | composer.f(second);
                Object next = composer.G();
                if (changed || next == V.l_2.a) {
                    next = new DualActionRunner(first, second, 1);
                    composer.b0(next);
                }
                L6.a_2 action = (L6.a_2) next;
                composer.p(false);
                j1_2.b(action, null, false, null, null, null, null, null, null, app.util3.ButtonContents.confirmButtonContent, composer, 805306368, 510);
                return x6.n_2.a;
            }
        }
    }
}
