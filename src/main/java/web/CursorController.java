/*
 * Owns one WebView made for a BrowserWindow and copies the page's state into that window's value
 * holders. The WebViewClient writes the url, the progress flag and the title when a page starts or
 * finishes and when history changes. The WebChromeClient writes progress, titles and console
 * messages as they arrive. The three WebViewClient callbacks share updateHistory, so showMenu and
 * showTabs follow canGoBack and canGoForward after every navigation. A page's file input goes
 * through the app's file chooser, which hands the picked file back to the page. setDesktopMode may
 * be called at any time and changes three settings together.
 */
package web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AppContextWrapper;
import com.qamar.ide.web.R;

import java.io.File;

import app.browser.compose.FileChooserFilter;
import app.storage.SelectSingleFileMode;
import app.storage.SelectionType;

/**
 * The web view of a BrowserWindow and its clients: they keep the window's url, title, progress,
 * back/forward flags and console log up to date. Desktop mode swaps the user agent for a desktop
 * one and lays the page out at its full width.
 */
public final class CursorController {
    /** A desktop Chrome's user agent, sent in desktop mode. */
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public final BrowserWindow window;
    public final WebView webView;

    public CursorController(AppContextWrapper context, BrowserWindow browserWindow) {
        this.window = browserWindow;
        this.webView = new WebView(context);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                window.url.setValue(url);
                window.showProgress.setValue(Boolean.TRUE);
                updateHistory(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                window.url.setValue(url);
                window.showProgress.setValue(Boolean.FALSE);
                String title = view.getTitle();
                // A missing or empty title leaves the one set by onReceivedTitle in place instead
                // of blanking it.
                if (title != null && !title.isEmpty()) {
                    window.title.setValue(title);
                }
                updateHistory(view);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // The URL and back/forward flags are refreshed for history changes as well as for
                // page loads.
                window.url.setValue(url);
                updateHistory(view);
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 keeps the bar shown: 40 shows it and 100 hides it, in
                // agreement with onPageFinished.
                window.showProgress.setValue(Boolean.valueOf(newProgress < 100));
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                window.title.setValue(title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                window.logs.add(consoleMessage);
                // Returning true marks the message as handled, so the WebView does not also write
                // it to its own log.
                return true;
            }

            /** A page's file input: the app's file chooser, showing the files its accept types take (FileChooserFilter). */
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                picker.AppUtils.showFileChooser(context, new SelectSingleFileMode(SelectionType.FILE), context.getString(R.string.choose_file_title),
                        context.getString(R.string.open), null, (functions.Function1) (Object) new FileChooserFilter(params.getAcceptTypes(), MimeTypeMap.getSingleton(), 0), new L6.c_2() {
                    @Override
                    public final Object l(Object file) {
                        callback.onReceiveValue(file == null ? null : new Uri[]{Uri.fromFile((File) file)});
                        return x6.n_2.a;
                    }
                }, 16);
                // Returning true tells the WebView that the app will answer through the callback
                // itself.
                return true;
            }
        });
    }

    /** showMenu and showTabs say whether the page can go back and forward. */
    public final void updateHistory(WebView view) {
        window.showMenu.setValue(Boolean.valueOf(view.canGoBack()));
        window.showTabs.setValue(Boolean.valueOf(view.canGoForward()));
    }

    public final String getUrl() {
        return this.webView.getUrl();
    }

    public final void setDesktopMode(boolean desktopMode) {
        WebSettings settings = this.webView.getSettings();
        // A null user agent puts the WebView back on its default one, so turning desktop mode off
        // needs no saved copy of the old string.
        settings.setUserAgentString(desktopMode ? DESKTOP_USER_AGENT : null);
        // A wide viewport with overview mode lays the page out at its own width and zooms out so
        // the whole width fits the screen.
        settings.setUseWideViewPort(desktopMode);
        settings.setLoadWithOverviewMode(desktopMode);
    }
}
