package editor;

import android.widget.PopupWindow;

import app.ui.support.PopupHolder;

/** Posted by the action bar's buttons after their action: kind 0 dismisses the bar. */
public final class SubscriptionState implements Runnable {
    public final int kind;
    public final PopupHolder host;

    public SubscriptionState(int kind, PopupHolder host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        ((PopupWindow) this.host.window).dismiss();
    }
}
