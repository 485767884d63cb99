/*
 * Replays one stored call on the current composer. The variant chosen at construction decides
 * which render method is called on the single receiver object, or which static function receives
 * it as an argument. The int given as invoke's second argument is ignored. Instead, the stored
 * flags, with bit 0 set and passed through ComposeUpdater.updateChangedFlags, are handed on, and
 * every branch returns UnitValue.INSTANCE.
 */
package app.ui2;

import app.ui4.AppUtils;
import base.UnitValue;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContent;
import com.daltalin.core.SettingsHost;
import lambdas.ComposableFunction2;
import navigation.Outcome;
import panels.RestorePanel;
import runtime.ComposeUpdater;
import runtime.UiComposer;
import app.ui3.ScreenNavigator;

public final class DispatchLambda implements ComposableFunction2 {
    /**
     * Cast in invoke to the type the variant expects; a mismatch throws ClassCastException only
     * when invoked.
     */
    public final java.lang.Object receiver;
    public final int variant;
    public final int flags;

    /**
     * The parameter order is flags, variant, receiver, which differs from the field order.
     */
    public DispatchLambda(int flags, int i, java.lang.Object obj) {
        receiver = obj;
        this.flags = flags;
        variant = i;
    }

    @Override // lambdas.ComposableFunction2
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        int updateChangedFlags;
        switch (this.variant) {
            case 0:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ((WindowStore) receiver).renderContent(updateChangedFlags, (V.p_2) obj);
                break;
            case 1:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                AppUtils.SectionHeader((java.lang.String)receiver, (UiComposer)obj, updateChangedFlags);
                break;
            case 2:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ((RestorePanel) receiver).restore(updateChangedFlags, (UiComposer)obj);
                break;
            case 3:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ((AppContent) receiver).Content(updateChangedFlags, (V.p_2) obj);
                break;
            case 4:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ((AbstractReceiver) receiver).Toolbar(updateChangedFlags, (V.p_2) obj);
                break;
            case 5:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                ((SettingsHost) receiver).renderRoot(updateChangedFlags, (runtime.Composer) obj);
                break;
            // Every variant above 5, and any negative one, renders the navigator.
            default:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
                Outcome.renderNavigator((ScreenNavigator) receiver, (UiComposer)obj, updateChangedFlags);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
