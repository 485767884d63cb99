/*
 * Holds the arguments for one of two composable calls and replays that call when g is invoked with
 * a composer and an int. The constructor used decides the branch: the WindowGroupController form
 * sets classId 0 and routes to ComposeUtils.renderItemList, and the RailScope form sets 1 and
 * routes to NavigationRailKt.railItem. Both forms share the same fields, so the runtime types of
 * those fields depend on classId.
 */
package app.ui2;

import app.filemanager.util.FileManagerUtils;
import app.ui.common.ComposeUtils;
import app.window.WindowGroupController;

public final class ContentLambda implements L6.e_2 {
    /**
     * Only the constructor decides this value, which keeps the casts in g matched to the types
     * that constructor stored.
     */
    public final int classId;
    public final Object owner;
    public final Object icon;
    public final String text;
    public final boolean enabled;
    public final kotlin.Function<?> content; // x6.c_2 (kotlin.Function): its Function2 and Function0 are no subtypes of the alias
    public final int changedArg;

    public ContentLambda(WindowGroupController windowGroupController, RailGroupState railGroupState, String str, L6.e_2 function2, boolean z, int i) {
        this.classId = 0;
        this.owner = windowGroupController;
        this.icon = railGroupState;
        this.text = str;
        this.content = function2;
        this.enabled = z;
        this.changedArg = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                V.p_2 composer = (V.p_2) obj;
                ((Number) obj2).intValue();
                // The incoming int is unboxed but not used. Instead, the stored changedArg with
                // its lowest bit set goes through V.d_2.Z, so every replay passes the same flags.
                int updateChangedFlags = V.d_2.Z(this.changedArg | 1);
                ComposeUtils.renderItemList((WindowGroupController) this.owner, (RailGroupState) this.icon, this.text, (L6.e_2) this.content, this.enabled, composer, updateChangedFlags);
                return x6.n_2.a;
            default:
                V.p_2 composer2 = (V.p_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = V.d_2.Z(this.changedArg | 1);
                app.navigation.NavigationRailKt.railItem((RailScope) this.owner, (RailIcon) this.icon, this.text, this.enabled, (L6.a_2) this.content, composer2, updateChangedFlags2);
                return x6.n_2.a;
        }
    }

    public ContentLambda(RailScope railScope, RailIcon railIcon, String str, boolean z, L6.a_2 function0, int i) {
        this.classId = 1;
        this.owner = railScope;
        this.icon = railIcon;
        this.text = str;
        this.enabled = z;
        this.content = function0;
        this.changedArg = i;
    }
}
