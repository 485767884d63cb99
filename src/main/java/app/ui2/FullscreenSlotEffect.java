/*
 * Serves two callbacks bound to one window group controller and rail group. Variant 0 turns a
 * fullscreen request into the controller's layout state. Any other variant null-checks the effect
 * scope and returns a CleanupAction built from the same controller and rail group.
 */
package app.ui2;

import app.window.WindowGroupController;
import base.UnitValue;
import checks.Checks;
import editor.callbacks.CleanupAction;
import errors.StartupException;
import lambdas.OneArgFunction;
import runtime.EffectScope;
import runtime.MutableState3;

public final class FullscreenSlotEffect implements OneArgFunction {
    public final WindowGroupController controller;
    public final RailGroupState railGroup;
    public final int variant;

    public FullscreenSlotEffect(WindowGroupController controller, RailGroupState railGroup, int i) {
        this.variant = i;
        this.controller = controller;
        this.railGroup = railGroup;
    }

    @Override // lambdas.OneArgFunction
    public final Object invoke(java.lang.Object obj) {
        switch (this.variant) {
            case 0:
                Scope fullscreenState = (Scope) obj;
                Checks.checkNotNullParameter("fullscreen", fullscreenState);
                boolean z = fullscreenState instanceof EditorView;
                RailGroupState railGroupState = this.railGroup;
                SlotSelection slot;
                // An EditorView clears the selection by storing null. A RailBase needs a non-null
                // rail group to build a SlotSelection. Any other Scope throws StartupException
                // without touching the state.
                if (z) {
                    slot = null;
                } else {
                    if (!(fullscreenState instanceof RailBase)) {
                        throw new StartupException();
                    }
                    Checks.checkNotNull(railGroupState);
                    slot = new SlotSelection(railGroupState, (RailBase) fullscreenState);
                }
                ((MutableState3) controller.layoutState).setValue(slot);
                return UnitValue.INSTANCE;
            default:
                Checks.checkNotNullParameter("$this$DisposableEffect", (EffectScope) obj);
                return new CleanupAction(this.controller, 3, this.railGroup);
        }
    }
}
