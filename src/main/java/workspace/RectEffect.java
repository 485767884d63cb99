package workspace;

import java.util.HashMap;

import C6.d_2;
import E6.j_2;
import L6.e_2;
import app.ui2.RailGroupState;
import app.window.WindowGroupController;
import coroutine.context.x_2;
import p5.p_2;
import x6.n_2;

/**
 * The pane's bounds effect of app.ui.common.ComposeUtils.editorPane (written from its call; no file holds it):
 * launched again for each bounds value RectSetter kind 0 stores, it keeps that value in the controller's map under
 * the pane's rail group, which the pane's dispose (FullscreenSlotEffect variant 1, CleanupAction kind 3) clears.
 */
public final class RectEffect extends j_2 implements e_2 {

    public final WindowGroupController controller;

    public final RailGroupState tab;

    public final V.f0_2 bounds;

    public RectEffect(WindowGroupController controller, RailGroupState tab, V.f0_2 bounds, d_2 completion) {
        super(2, completion);
        this.controller = controller;
        this.tab = tab;
        this.bounds = bounds;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new RectEffect(this.controller, this.tab, this.bounds, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        RectEffect effect = (RectEffect) b((d_2) p2, (x_2) p1);
        n_2 unit = n_2.a;
        effect.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p_2.m(result);
        ((HashMap) this.controller.cache).put(this.tab, this.bounds.getValue());
        return n_2.a;
    }
}
