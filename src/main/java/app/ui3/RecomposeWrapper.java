/*
 * Two-argument callback that calls a ContentBlock's render again with the stored slot, the first
 * argument cast to V.p_2, and flags derived from the captured ones.
 */
package app.ui3;

import app.ui.support.ContentBlock;

import L6.e_2;

public final class RecomposeWrapper implements e_2 {
    public final ContentBlock content;
    public final int mode;
    public final d0.b_2 scope;
    public final int changedFlags;

    public RecomposeWrapper(ContentBlock contentBlock, d0.b_2 composableSlot, int i, int i3) {
        this.mode = i3;
        this.content = contentBlock;
        this.scope = composableSlot;
        this.changedFlags = i;
    }

    @Override // L6.e_2
    public final Object g(Object obj, Object obj2) {
        // Both mode branches do the same thing: set bit 1 on the stored flags, pass the result
        // through V.d_2.Z and render. For example, stored 6 becomes 7 before Z; the second
        // argument is ignored.
        int i = this.mode;
        switch (i) {
            case 0:
                int iNormalizeChangedFlags = V.d_2.Z(this.changedFlags | 1);
                this.content.render(this.scope, (V.p_2) obj, iNormalizeChangedFlags);
                return x6.n_2.a;
            default:
                int iNormalizeChangedFlags2 = V.d_2.Z(this.changedFlags | 1);
                this.content.render(this.scope, (V.p_2) obj, iNormalizeChangedFlags2);
                return x6.n_2.a;
        }
    }
}
