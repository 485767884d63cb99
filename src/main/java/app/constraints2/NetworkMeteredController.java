/*
 * Decides whether a network state, read as an E2.d_2, blocks work whose constraints ask for
 * network type 5, which needs a connected metered network from API 26 on.
 */
package app.constraints2;

import android.os.Build;

import app.ui.support.InvokeLowRangeState;

/**
 * A [ConstraintController] that tracks if the network used is metered.
 */
public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG;

    public final int constraintId;

    public NetworkMeteredController(G2.g_2 tracker) {
        super(tracker);
        // Same id 7 as the not-roaming controller and the type 2 and 3 typed controllers.
        this.constraintId = 7;
    }

    @Override
    public final boolean hasMatchingConstraint(InvokeLowRangeState state) {
        return state.constraints.networkType == 5;
    }

    @Override
    public final boolean isConstrained(Object value) {
        boolean connected = ((E2.d_2) value).a;
        boolean metered = ((E2.d_2) value).c;
        // Below API 26 the metered field is ignored: only a lost connection counts as constrained,
        // and the message is logged on every call.
        if (Build.VERSION.SDK_INT < 26) {
            z2.r_2.d().a(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            if (!connected) {
                return true;
            }
            return false;
        }
        // Unconstrained only when connected and metered are both true; a connected unmetered
        // network still returns true.
        if (!connected || !metered) {
            return true;
        }
        return false;
    }

    @Override
    public final int getConstraintId() {
        return constraintId;
    }

    static {
        TAG = z2.r_2.f("NetworkMeteredCtrlr");
    }
}
