package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltalin.core.SettingsWindow;

import java.util.ListIterator;

import base.UnitValue;
import checks.Checks;
import cursors.ListCursor;
import lambdas.NoArgFunction;
import observable.ObservableList;

/**
 * No-arg action on listener: variant 0 closes, 1 opens a store page, and any other variant shows
 * settings.
 */
public final class SettingsLauncher implements NoArgFunction {
    public final Listener listener;
    public final int variant;

    public SettingsLauncher(Listener listener, int i) {
        this.variant = i;
        this.listener = listener;
    }

    @Override // lambdas.NoArgFunction
    public final java.lang.Object invoke() {
        Object obj;
        int i = this.variant;
        Listener listener = this.listener;
        switch (i) {
            case 0:
                listener.context.close();
                return UnitValue.INSTANCE;
            case 1:
                Context context = listener.context;
                Checks.checkNotNullParameter("context", context);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                intent.setPackage("com.android.vending");
                try {
                    context.startActivity(intent);
                    // On success, control leaves the switch here and skips the fallback below.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Retry without restricting the intent to the Play Store app
                    try {
                        // Any app that handles the view intent may now open it; if that also
                        // fails, the error is only printed and nothing opens.
                        intent.setPackage(null);
                        context.startActivity(intent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                // Reuses the first SettingsWindow already in the window list; a new one is made
                // only when none exists.
                ListIterator listIterator = ((ObservableList) listener.windows.items).listIterator();
                while (true) {
                    ListCursor listCursor = (ListCursor) listIterator;
                    if (!listCursor.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = listCursor.next();
                    if (((Window2) obj) instanceof SettingsWindow) {
                        break;
                    }
                }
                Window2 window = (Window2) obj;
                if (window == null) {
                    window = new SettingsWindow(listener.context);
                }
                window.open(true);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
