/*
 * Checks one of several conditions chosen by an integer type fixed at construction: battery not
 * low (0), storage not low (1), network type 2 (2), network type 3 or 6 (3), or charging (4 and
 * any other value). The same type selects the matching test, the value check and the id, so all
 * three stay in step. Types 0, 1 and the default read the tracked value as a Boolean, while types
 * 2 and 3 read it as an E2.d_2.
 */
package app.constraints2;

import android.os.Build;

import app.ui.support.InvokeLowRangeState;

/**
 * [TypedConstraintController] checks one of several constraints, chosen by its [type].
 */
public final class TypedConstraintController extends ConstraintController {

    /** Selects the constraint that this controller checks. */
    public final int type;

    public final int constraintId;

    public TypedConstraintController(G2.g_2 tracker, int type) {
        super(tracker);
        this.type = type;

        // Type 0 and unknown types get id 6, types 2 and 3 get 7, type 4 gets 9; type 1 is set by
        // the G2.a_2 constructor, and passing 1 here falls to the default id 6.
        switch (type) {
            case 0:
                constraintId = 6;
                break;
            case 2:
                constraintId = 7;
                break;
            case 3:
                constraintId = 7;
                break;
            case 4:
                constraintId = 9;
                break;
            default:
                constraintId = 6;
                break;
        }
    }

    /**
     * Builds the type 1 controller, id 5, from a G2.a_2 tracker.
     */
    public TypedConstraintController(G2.a_2 tracker) {
        super(tracker);
        this.type = 1;
        this.constraintId = 5;
    }

    @Override
    public final boolean hasMatchingConstraint(InvokeLowRangeState state) {
        switch (type) {
            case 0:
                return state.constraints.batteryNotLow;
            case 1:
                return state.constraints.storageNotLow;
            case 2:
                return state.constraints.networkType == 2;
            case 3:
                // Matches network type 3 on any API level, and network type 6 only from API 30.
                if (state.constraints.networkType != 3 && (Build.VERSION.SDK_INT < 30
                        || state.constraints.networkType != 6)) {
                    return false;
                }
                return true;
            default:
                return state.constraints.charging;
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        // The Boolean-valued types are constrained when the value is false.
        switch (type) {
            case 0:
                return !((Boolean) value).booleanValue();
            case 1:
                return !((Boolean) value).booleanValue();
            case 2:
                boolean connected = ((E2.d_2) value).a;
                boolean validated = ((E2.d_2) value).b;
                // From API 26 the network must be connected and have field b set; before that only
                // the connection matters.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!connected || !validated) {
                        return true;
                    }
                } else {
                    if (!connected) {
                        return true;
                    }
                }
                return false;
            case 3:
                boolean connected2 = ((E2.d_2) value).a;
                boolean metered = ((E2.d_2) value).c;
                // Constrained when disconnected or metered, the reverse of the metered test in
                // NetworkMeteredController.
                if (!connected2 || metered) {
                    return true;
                }
                return false;
            default:
                return !((Boolean) value).booleanValue();
        }
    }

    @Override
    public final int getConstraintId() {
        // Every branch returns the same field, so the id depends only on what the constructors
        // set.
        switch (type) {
            case 0:
                return constraintId;
            case 1:
                return constraintId;
            case 2:
                return constraintId;
            case 3:
                return constraintId;
            default:
                return constraintId;
        }
    }
}
