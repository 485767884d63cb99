/*
 * Holds one character and draws it as a one-character string each time g runs, unless the flag
 * check below returns early.
 */
package app.editor2;

/** The label of a key bar button (app.util.AppUtils.showTextMenu): its character. */
public final class CharLabel implements L6.e_2 {
    public final char ch;

    public CharLabel(char ch) {
        this.ch = ch;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        // Only the low two bits of the flag are compared: for example 6 & 3 = 2, so if x() is also
        // true, L() runs and no text is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return x6.n_2.a;
        }
        S.U1_2.b(String.valueOf(this.ch), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return x6.n_2.a;
    }
}
