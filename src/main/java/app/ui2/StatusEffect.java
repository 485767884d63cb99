/*
 * Applies a window's visibility state to an optional controller each time it runs. g builds a
 * fresh instance through b and then runs r on it. r maps visibility ordinal 0 to the controller's
 * b call and ordinal 1 to its a call. Ordinal 2 does nothing, and any other ordinal throws m_2.
 */
package app.ui2;

import C6.d_2;
import E5.m_2;
import E6.j_2;
import I0.X0_2;
import I0.s0_2;
import L6.e_2;
import coroutine.context.x_2;
import p5.p_2;
import x6.n_2;

public final class StatusEffect extends j_2 implements e_2 {
    public final Window2 window;
    /**
     * May be null, in which case ordinals 0 and 1 also do nothing.
     */
    public final X0_2 controller;

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new StatusEffect(this.window, this.controller, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        x_2 scope = (x_2) p1;
        StatusEffect effect = (StatusEffect) b((d_2) p2, scope);
        n_2 unit = n_2.a;
        effect.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p_2.m(result);
        // The cases rely on the enum's declaration order, so reordering its constants changes
        // which call each state makes.
        switch (this.window.visibility.ordinal()) {
            case 0:
                X0_2 controller = this.controller;
                if (controller != null) {
                    ((s0_2) controller).b();
                }
                break;
            case 1:
                X0_2 controller2 = this.controller;
                if (controller2 != null) {
                    ((s0_2) controller2).a();
                }
                break;
            case 2:
                break;
            default:
                // This is reached only if visibility has more than three constants.
                throw new m_2();
        }
        return n_2.a;
    }

    public StatusEffect(Window2 window, X0_2 controller, d_2 completion) {
        super(2, completion);
        this.window = window;
        this.controller = controller;
    }
}
