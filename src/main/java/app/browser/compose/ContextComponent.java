package app.browser.compose;

import com.daltalin.core.AppContextWrapper;

import web.BrowserPlugin;

/** Base of the browser plugins: holds the context. */
public abstract class ContextComponent implements BrowserPlugin {
    public final AppContextWrapper context;

    public ContextComponent(AppContextWrapper appContextWrapper) {
        M6.k_2.f("context", appContextWrapper);
        this.context = appContextWrapper;
    }
}
