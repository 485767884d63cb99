package app.util3;

import com.google.android.gms.internal.measurement.H1_2;

/** A holder whose state keeps a list of entries in u (app.spans.DeferredAction kind 14 adds the default entry to it). */
public final class EntryListHost {
    public final H1_2 state;

    public EntryListHost(H1_2 state) {
        this.state = state;
    }
}
