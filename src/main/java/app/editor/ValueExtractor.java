/*
 * Function objects whose kind picks what l returns: a node's key, or the v.A.a or v.A.b result for
 * the same w.d_2.n argument.
 */
package app.editor;

import app.model.Node;

public final class ValueExtractor extends M6.l_2 implements L6.c_2 {
    public static final ValueExtractor TEXT = new ValueExtractor(1, 0);
    public static final ValueExtractor LENGTH = new ValueExtractor(1, 1);
    public static final ValueExtractor COUNT = new ValueExtractor(1, 2);
    public final int kind;

    public ValueExtractor(int arity, int kinds) {
        super(arity);
        this.kind = kinds;
    }

    @Override
    public final Object l(Object obj) {
        // Kind 0 expects a Node; any kind other than 0 or 1 takes the default branch, so COUNT
        // uses v.A.b.
        switch(this.kind) {
            case 0:
                return ((Node) obj).key;
            case 1: {
                v.k_2 scope = (v.k_2) obj;
                return v.A.a(w.d_2.n(700, 0, null, 6), 2);
            }
            default: {
                v.k_2 scope = (v.k_2) obj;
                return v.A.b(w.d_2.n(700, 0, null, 6), 2);
            }
        }
    }
}
