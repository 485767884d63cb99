package licensing;

import android.content.Context;

// Licence gate: the app is unlocked only when the licence server grants this package a licence.
public final class LicenseChecks {
    public static final boolean isUnlocked(Context context) {
        return LicenseServer.check(context.getPackageName());
    }
}
