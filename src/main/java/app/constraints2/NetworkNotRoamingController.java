/*
 * Decides whether a network state, read as an E2.d_2, blocks work whose constraints ask for
 * network type 4, which needs a connected network with field d set from API 24 on.
 */
package app.constraints2;

import android.os.Build;

import app.ui.support.InvokeLowRangeState;

/**
 * A [ConstraintController] that tracks if the network being used is not roaming.
 */
public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG;

    public final int constraintId;

    public NetworkNotRoamingController(G2.g_2 tracker) {
        super(tracker);
        // Same id 7 as the metered controller and the type 2 and 3 typed controllers.
        this.constraintId = 7;
    }

    @Override
    public final boolean hasMatchingConstraint(InvokeLowRangeState state) {
        return state.constraints.networkType == 4;
    }

    @Override
    public final boolean isConstrained(Object value) {
        boolean connected = ((E2.d_2) value).a;
        boolean notRoaming = ((E2.d_2) value).d;
        // Below API 24 field d is ignored: only a lost connection counts as constrained, and the
        // message is logged on every call.
        if (Build.VERSION.SDK_INT < 24) {
            z2.r_2.d().a(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            if (!connected) {
                return true;
            }
            return false;
        }
        // Unconstrained only when connected and notRoaming are both true; a connected network
        // without d set still returns true.
        if (!connected || !notRoaming) {
            return true;
        }
        return false;
    }

    @Override
    public final int getConstraintId() {
        return constraintId;
    }

    static {
        TAG = z2.r_2.f("NetworkNotRoamingCtrlr");
    }
}
