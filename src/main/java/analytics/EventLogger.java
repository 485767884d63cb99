/*
 * Forwards logged events to a listener chosen by kind. Kind 0 reports only names found in its
 * target state's set, sending a bundle under code 2. Any other kind sends name, timestamp and
 * parameters under code 3, and skips events whose first string argument is null or whose name is
 * in EventNames.ignoredEvents.
 */
package analytics;

import I2.e_2;
import I2.s_2;

import N4.G0_2;
import N4.H0_2;

import android.os.Bundle;

import java.util.HashSet;

import k6.c_2;

public final class EventLogger implements H0_2 {
    public final int kind;
    public final Object target;

    public EventLogger(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(long j, Bundle bundle, String str, String str2) {
        Bundle bundle2 = null;
        switch (this.kind) {
            case 0:
                e_2 listenerState = (e_2) this.target;
                if (((HashSet) listenerState.u).contains(str2)) {
                    Bundle bundle3 = new Bundle();
                    x5.e_2 excluded = EventNames.ignoredEvents;
                    // When G0_2.c yields null, the raw event name is reported unchanged.
                    String mapped = G0_2.c(str2, G0_2.c, G0_2.a);
                    bundle3.putString("events", mapped != null ? mapped : str2);
                    ((s_2) listenerState.v).u(2, bundle3);
                }
                return;
            default:
                if (str != null && !EventNames.ignoredEvents.contains(str2)) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("name", str2);
                    bundle5.putLong("timestampInMillis", j);
                    // A null bundle leaves bundle2 null, so "params" is stored as null.
                    if (bundle != null) {
                        bundle2 = bundle;
                    }
                    bundle5.putBundle("params", bundle2);
                    ((s_2) ((c_2) this.target).u).u(3, bundle5);
                    return;
                }
                return;
        }
    }
}
