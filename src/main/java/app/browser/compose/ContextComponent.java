package app.browser.compose;

import com.daltalin.core.AppContextWrapper;

import web.BrowserPlugin;

/** Base of the browser plugins: holds the context; by default a plugin adds nothing to the overflow menu. */
public abstract class ContextComponent implements BrowserPlugin, WindowPlugin {
    public final AppContextWrapper context;

    public ContextComponent(AppContextWrapper appContextWrapper) {
        M6.k_2.f("context", appContextWrapper);
        this.context = appContextWrapper;
    }

    @Override
    public void render(app.ui3.StateHolder scope, String url, V.p_2 composer, int changed) {
        composer.R(-1989996406);
        composer.p(false);
    }
}
