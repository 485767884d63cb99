/*
 * Adapts a stored two-argument content function so that it is called with the composer and a zero
 * flag argument, with the branch chosen by kind. Every kind returns early after composer.L() when
 * the low two bits of the incoming flags equal 2 and composer.x() is true; otherwise it forwards
 * to content.
 */
package app.ui3;

public final class ComposableInvoker implements L6.e_2 {
    public final int kind;
    public final L6.e_2 content;

    public ComposableInvoker(L6.e_2 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                V.p_2 composer = (V.p_2) obj;
                // Example: flags 6 gives 6 & 3 = 2, so the content is not called when composer.x()
                // is true; flags 7 gives 3 and always reaches the content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                L6.e_2 content = this.content;
                // Only kind 0 passes content through M6.k_2.c before calling it.
                M6.k_2.c(content);
                content.g(composer, 0);
                return x6.n_2.a;
            }
            case 1: {
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                // Kinds 1 and default behave the same as each other.
                Integer zero = 0;
                this.content.g(composer, zero);
                return x6.n_2.a;
            }
            default: {
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return x6.n_2.a;
                }
                Integer zero = 0;
                this.content.g(composer, zero);
                return x6.n_2.a;
            }
        }
    }
}
