/*
 * Click action with three variants that all run the same steps, so variant has no effect on
 * behaviour.
 */
package app.ui3;

/*
    Triggers the feedback, then passes the negated flag to the callback.
 */
public final class ToggleAction implements L6.a_2 {
    public final int variant;
    public final x0.b_2 feedback;
    public final L6.c_2 onChange;
    /**
     * Captured once, so every call sends the same negated value; for example, true always sends
     * false until a new instance is built.
     */
    public final boolean currentValue;

    public ToggleAction(x0.b_2 feedback, L6.c_2 onChange, boolean currentValue, int variant) {
        this.variant = variant;
        this.feedback = feedback;
        this.onChange = onChange;
        this.currentValue = currentValue;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                ((x0.b_2) this.feedback).a(0);
                this.onChange.l(Boolean.valueOf(!this.currentValue));
                return x6.n_2.a;
            case 1:
                ((x0.b_2) this.feedback).a(0);
                this.onChange.l(Boolean.valueOf(!this.currentValue));
                return x6.n_2.a;
            default:
                ((x0.b_2) this.feedback).a(0);
                this.onChange.l(Boolean.valueOf(!this.currentValue));
                return x6.n_2.a;
        }
    }
}
