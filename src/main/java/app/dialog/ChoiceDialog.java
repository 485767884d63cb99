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
}
