package browserui;

import app.ui3.StateHolder;

import com.daltalin.browser.BrowserWindow;

/**
 * The browser menu's desktop-mode switch (app.ui3.ScreenLambda case 11): the checked value goes to the web
 * view's settings and the window's desktopMode, the page loads again with the new user agent, and the menu
 * (option's state) closes. The same body stands as kind 11 of app.cursor.ActionHandler (editor), which does not
 * compile yet; when it does, the caller's import points at it and this class goes.
 */
public final class BrowserToggle implements L6.c_2 {
    public final BrowserWindow browser;
    public final int kind;
    public final StateHolder option;

    public BrowserToggle(BrowserWindow browserWindow, int i, StateHolder stateHolder) {
        this.browser = browserWindow;
        this.kind = i;
        this.option = stateHolder;
    }

    @Override
    public final Object l(Object obj) {
        boolean checked = ((Boolean) obj).booleanValue();
        this.browser.webViewHolder.setDesktopMode(checked);
        this.browser.desktopMode.setValue(Boolean.valueOf(checked));
        // the in-memory cache goes (disk files stay), then the page loads again
        this.browser.webViewHolder.webView.clearCache(false);
        this.browser.webViewHolder.webView.reload();
        this.option.state.setValue(Boolean.FALSE);
        return x6.n_2.a;
    }
}
