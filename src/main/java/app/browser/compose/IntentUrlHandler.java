package app.browser.compose;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;

import java.util.List;

/**
 * The browser service: holds the browser plugins and opens web pages (http, https, or a path
 * ending in html or htm) given by a VIEW intent in a browser window.
 */
public final class IntentUrlHandler extends AbstractReceiver {
    public final List plugins;

    public IntentUrlHandler(AppContextWrapper appContextWrapper, List plugins) {
        super(appContextWrapper);
        this.plugins = plugins;
    }

    /**
     * A window already showing the page is reloaded (its cache cleared, so that edits to the file
     * show) and brought up; else a new window loads it.
     */
    public final boolean openUri(Uri uri) {
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path == null || !(path.endsWith("html") || path.endsWith("htm"))) {
                return false;
            }
        }
        for (Object obj : this.context.getWindowManager().findWindows(BrowserWindow.class)) {
            BrowserWindow window = (BrowserWindow) obj;
            if (uri.equals(Uri.parse(String.valueOf(window.webViewHolder.getUrl())))) {
                WebView webView = window.webViewHolder.webView;
                webView.clearCache(false);
                webView.reload();
                window.open(true);
                return true;
            }
        }
        BrowserWindow window = new BrowserWindow(this.context);
        window.load(uri.toString());
        window.open(true);
        return true;
    }

    @Override
    public final boolean receive(Intent intent) {
        M6.k_2.f("intent", intent);
        if (!"android.intent.action.VIEW".equals(intent.getAction())) {
            return false;
        }
        Uri uri = intent.getData();
        return uri != null && openUri(uri);
    }
}
