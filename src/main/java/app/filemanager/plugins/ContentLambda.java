/*
 * Replays one of five app.ui4.AppUtils composables with a captured NodePath and flag word when g
 * is called. The index fixed at construction picks the composable. The composer is taken from g's
 * first argument.
 */
package app.filemanager.plugins;

import app.ui3.NodePath;
import V.p_2;

public final class ContentLambda implements L6.e_2 {
    public final int index;
    public final NodePath scope;
    public final int changedFlags;

    /**
     * The argument order differs from the field order: the second argument becomes changedFlags
     * and the third becomes index.
     */
    public ContentLambda(NodePath nodePath, int i, int i2) {
        this.index = i2;
        this.scope = nodePath;
        this.changedFlags = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.index;
        NodePath nodePath = this.scope;
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // Indexes 0 to 3 select TitleSection, IndentItem, TabsItem and IndentWidthItem, and any
        // other value, negative included, falls to IndentStyleItem. Every branch ORs 1 into the
        // stored flags before passing them through V.d_2.Z.
        switch (i) {
            case 0:
                int updateChangedFlags = V.d_2.Z(this.changedFlags | 1);
                app.ui4.AppUtils.TitleSection(nodePath, composer, updateChangedFlags);
                return x6.n_2.a;
            case 1:
                int updateChangedFlags2 = V.d_2.Z(this.changedFlags | 1);
                app.ui4.AppUtils.IndentItem(nodePath, composer, updateChangedFlags2);
                return x6.n_2.a;
            case 2:
                int updateChangedFlags3 = V.d_2.Z(this.changedFlags | 1);
                app.ui4.AppUtils.TabsItem(nodePath, composer, updateChangedFlags3);
                return x6.n_2.a;
            case 3:
                int updateChangedFlags4 = V.d_2.Z(this.changedFlags | 1);
                app.ui4.AppUtils.IndentWidthItem(nodePath, composer, updateChangedFlags4);
                return x6.n_2.a;
            default:
                int updateChangedFlags5 = V.d_2.Z(this.changedFlags | 1);
                app.ui4.AppUtils.IndentStyleItem(nodePath, composer, updateChangedFlags5);
                return x6.n_2.a;
        }
    }
}
