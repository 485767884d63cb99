package app.ui3;

import C6.d_2;
import E6.j_2;
import L6.e_2;
import app.ui.support.DimensionValue;
import app.ui.support.LayoutParamsHolder;
import coroutine.context.x_2;
import p5.p_2;
import x6.n_2;

/**
 * The split panes' size effect of app.ui2.ComposeLambda kind 1 (written from its call; no file holds it): launched
 * again for each size of the box, it stores the width and height as the wholes of the two splits and as the size last
 * measured, which kind 1 compares with the box before it draws the panes.
 */
public final class SizeUpdateEffect extends j_2 implements e_2 {

    public final LayoutParamsHolder bounds;

    public final C.u_2 scope;

    public SizeUpdateEffect(LayoutParamsHolder bounds, C.u_2 scope, d_2 completion) {
        super(2, completion);
        this.bounds = bounds;
        this.scope = scope;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new SizeUpdateEffect(this.bounds, this.scope, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        SizeUpdateEffect effect = (SizeUpdateEffect) b((d_2) p2, (x_2) p1);
        n_2 unit = n_2.a;
        effect.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p_2.m(result);
        float width = this.scope.b();
        float height = this.scope.a();
        ((DimensionValue) this.bounds.horizontalSize).total.setFloatValue(width);
        ((DimensionValue) this.bounds.verticalSize).total.setFloatValue(height);
        ((V.f0_2) this.bounds.primaryState).setValue(new c1.f(width));
        ((V.f0_2) this.bounds.secondaryState).setValue(new c1.f(height));
        return n_2.a;
    }
}
