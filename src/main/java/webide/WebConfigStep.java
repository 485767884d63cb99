package webide;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Step;
import com.daltalin.filemanager.FileWindow;

import java.io.File;

/**
 * The web app's start step, run once the context of a project is built: on the first run it opens
 * a file manager window and the welcome page (alif/etc/text/welcome.html) in a browser window.
 */
public final class WebConfigStep extends Step {
    public final Context context;

    public WebConfigStep(Context context) {
        M6.k_2.f("context", context);
        this.context = context;
    }

    @Override
    public final Object run(AppContextWrapper context, E6.c_2 continuation) {
        SharedPreferences preferences = context.preferences;
        if (preferences.getBoolean("com.daltalin.ide.web.key.first_run", true)) {
            // Written before any window is made, so a failing step is not repeated on the next start.
            preferences.edit().putBoolean("com.daltalin.ide.web.key.first_run", false).apply();
            // The windows hold views (a WebView among them): they are made on the main thread, wherever the step runs.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                new FileWindow(context).open(true);
                BrowserWindow browserWindow = new BrowserWindow(context);
                File welcome = new File(context.project.etcDir, "text/welcome.html");
                browserWindow.webViewHolder.webView.loadUrl("file://" + welcome.getAbsolutePath());
                browserWindow.open(true);
            });
        }
        return x6.n_2.a;
    }
}
