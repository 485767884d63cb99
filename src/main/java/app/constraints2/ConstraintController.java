package app.constraints2;

import app.ui.support.InvokeLowRangeState;

/** Base for controllers that decide whether a tracked value meets a constraint. */
public abstract class ConstraintController {

    public final G2.g_2 tracker;

    public ConstraintController(G2.g_2 tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasMatchingConstraint(InvokeLowRangeState invokeLowRangeState);

    /**
     * Returns true when t fails the constraint. ConstraintUpdater then reports getConstraintId.
     */
    public abstract boolean isConstrained(Object t);

    public abstract int getConstraintId();
}
