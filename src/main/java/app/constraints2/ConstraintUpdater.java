/*
 * Asks the controller whether a tracked value is constrained and publishes the answer on the flow.
 * A constrained value becomes an E2.b_2 carrying the controller's constraint id; any other becomes
 * the shared E2.a_2.a.
 */
package app.constraints2;

import app.constraints.ConstraintResult;

/**
 * [ConstraintUpdater] turns a tracked value into a [ConstraintResult] and sends it on.
 */
public final class ConstraintUpdater {

    public final e7.r_2 flow;

    public final ConstraintController controller;

    public ConstraintUpdater(ConstraintController controller, e7.r_2 flow) {
        this.controller = controller;
        this.flow = flow;
    }

    public final void updateState(Object state) {
        ConstraintResult result;
        if (this.controller.isConstrained(state)) {
            result = new E2.b_2(this.controller.getConstraintId());
        } else {
            result = E2.a_2.a;
        }
        // The flow is written through e7.q_2, so a flow of any other type fails here with a
        // ClassCastException.
        e7.q_2 mutableFlow = (e7.q_2) this.flow;
        mutableFlow.r(result);
    }
}
