/*
 * Created with the arguments of one Window2.onEvent call; when the composer runs it, g replays
 * onEvent with those captured values and the composer it is handed.
 */
package app.ui2;

/**
 * Restart block of Window2.onEvent: runs it again with the captured arguments.
 */
public final class InvokeLowState implements L6.e_2 {
    public final Window2 window;
    public final WindowScope scope;
    public final L6.e_2 navigationIcon;
    public final d0.b_2 actions;
    public final int changed;
    public final int kind;

    public InvokeLowState(Window2 window, WindowScope scope, Object navigationIcon, Object actions, int changed, int kind) {
        this.window = window;
        this.scope = scope;
        this.navigationIcon = (L6.e_2) navigationIcon;
        this.actions = (d0.b_2) actions;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        // The stored changed flags are passed on with bit 0 set; g ignores its own second
        // argument, and kind is not read here.
        this.window.onEvent(this.scope, (functions.Function2) this.navigationIcon, (lambdas.ComposableSlot) (Object) this.actions, (runtime.Composer) composer, V.d_2.Z(this.changed | 1));
        return x6.n_2.a;
    }
}
