package app.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class ChoiceDialog {
    public static final void showMessage(Context context, int message) {
        M6.k_2.f("context", context);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** A short message on the activity, its title (app.spans.DeferredAction kind 4, which no caller builds yet). */
    public static final void show(android.app.Activity activity) {
        Toast.makeText(activity, activity.getTitle(), Toast.LENGTH_SHORT).show();
    }

    /** The extension of the file a uri names: what follows the last dot of its last segment, "" without one. */
    public static final String extensionOf(android.content.Context context, android.net.Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
