/*
 * Runs one toolbar or console action on a browser window, chosen by kind, either on the window's
 * web view or on its console overlay and log list.
 */
package app.browser.compose;

import com.daltalin.browser.BrowserWindow;

/**
 * Actions on a browser window. 0 and 3 go back, 1 stops loading, 2 reloads, 4 goes forward,
 * 5 and 6 show and hide the console, 7 clears the console, 8 closes it.
 */
public final class WindowAction implements kotlin.jvm.functions.Function0 {
    public final BrowserWindow window;
    public final int kind;

    public WindowAction(BrowserWindow browserWindow, int i) {
        this.window = browserWindow;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        android.webkit.WebView webView = this.window.webViewHolder.webView;
        switch (this.kind) {
            case 0:
            case 3:
                webView.goBack();
                break;
            case 1:
                webView.stopLoading();
                break;
            case 2:
                webView.reload();
                break;
            case 4:
                webView.goForward();
                break;
            case 5:
                this.window.showOverlay.setValue(Boolean.TRUE);
                break;
            // Clearing the log list empties the console but leaves the overlay shown or hidden as
            // it was.
            case 7:
                ((java.util.List) this.window.logs).clear();
                break;
            // Kinds 6 and 8, and any number not listed, all hide the overlay, so an unknown kind
            // closes the console instead of failing.
            default:
                this.window.showOverlay.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
