/*
 * Stores every argument of a WindowGroupScaffold call so that the call can be made later through
 * the two-argument g entry point. The constructor keeps all thirteen values as given. g casts its
 * first argument to the composer type and passes it on together with the stored values, while the
 * second argument is only unboxed.
 */
package app.ui2;

import z0.ComposeUtils;
import L6.c_2;
import L6.e_2;
import L6.g_2;
import V.d_2;
import V.p_2;
import x6.n_2;
import java.util.List;

public final class ContentLambda2 implements e_2 {
    public final RailItem owner;
    public final WindowGroup windowGroup;
    public final List items;
    public final Window2 window;
    public final Scope scope;
    public final String label;
    public final e_2 content;
    public final boolean enabled;
    public final c_2 firstCallback;
    public final c_2 secondCallback;
    public final g_2 extraContent;
    /**
     * Both flag ints are forwarded through d_2.Z when g runs, and only changed is adjusted before
     * that.
     */
    public final int changed;
    public final int changed1;

    public ContentLambda2(RailItem owner, WindowGroup windowGroup, List items, Window2 window, Scope scope, String label, e_2 content, boolean enabled, c_2 firstCallback, c_2 secondCallback, g_2 extraContent, int changed, int changed1) {
        this.owner = owner;
        this.windowGroup = windowGroup;
        this.items = items;
        this.window = window;
        this.scope = scope;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.extraContent = extraContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Integer) p2).intValue();
        // The lowest bit of changed is forced on before conversion, so 6 becomes 7 and 7 stays 7,
        // while changed1 is converted unchanged.
        ComposeUtils.WindowGroupScaffold(this.owner, this.windowGroup, this.items, this.window, this.scope, this.label, this.content, this.enabled, this.firstCallback, this.secondCallback, this.extraContent, composer, d_2.Z(this.changed | 1), d_2.Z(this.changed1));
        return n_2.a;
    }
}
