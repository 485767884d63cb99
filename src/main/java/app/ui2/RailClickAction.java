package app.ui2;

import app.window.WindowGroupController;

/**
 * The click of a rail item (ComposeContentLambda case 0): a group that is shown is hidden again (the last shown
 * one stays, WindowGroupController.hideGroup), any other is shown.
 */
public final class RailClickAction implements L6.a_2 {
    public final boolean selected;
    public final WindowGroupController controller;
    public final WindowGroup group;

    public RailClickAction(boolean selected, WindowGroupController controller, WindowGroup group) {
        this.selected = selected;
        this.controller = controller;
        this.group = group;
    }

    @Override
    public final Object c() {
        if (this.selected) {
            this.controller.hideGroup(this.group);
        } else {
            this.controller.showGroup(this.group);
        }
        return x6.n_2.a;
    }
}
