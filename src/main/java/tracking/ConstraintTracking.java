/*
 * Holds a log tag built once by tagWithPrefix when the class initializes, and checked for null
 * before TAG is set.
 */
package tracking;

import app.util2.Intrinsics;

import support.InvokeLowAltState;

public abstract class ConstraintTracking {
    public static final String TAG;

    static {
        String tag = InvokeLowAltState.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue("tagWithPrefix(\"ConstraintTrkngWrkr\")", tag);
        TAG = tag;
    }
}
