/*
 * Copies the size of a list and a Scope value into a WindowScope's count and mode holders in one
 * step. g builds a fresh copy through b and then runs r on that copy.
 */
package app.ui2;

import java.util.List;

import C6.d_2;
import E6.j_2;
import L6.e_2;
import coroutine.context.x_2;
import p5.p_2;
import x6.n_2;

public final class ItemsSync extends j_2 implements e_2 {

    public final WindowScope windowScope;

    public final List items;

    public final Scope value;

    public ItemsSync(WindowScope windowScope, List items, Scope scope, d_2 completion) {
        super(2, completion);
        this.windowScope = windowScope;
        this.items = items;
        this.value = scope;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        List list = this.items;
        Scope scope = this.value;
        return new ItemsSync(this.windowScope, list, scope, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        x_2 scope = (x_2) p1;
        ItemsSync itemsSync = (ItemsSync) b((d_2) p2, scope);
        n_2 unit = n_2.a;
        itemsSync.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p_2.m(result);
        // The size is read when r runs, so an empty list gives 0.
        this.windowScope.count.f(this.items.size());
        this.windowScope.mode.setValue(this.value);
        return n_2.a;
    }
}
