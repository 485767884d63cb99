package app.browser.compose;

import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.daltalin.browser.BrowserWindow;

import java.util.List;

/**
 * One-argument lambdas of a browser window. 0 makes the web view for AndroidView (taken from a
 * parent it may still have), 1 and 2 load the url entered in the load dialog, 3 lists the console
 * messages in a LazyColumn.
 */
public final class WindowListLambda implements kotlin.jvm.functions.Function1 {
    public final BrowserWindow window;
    public final int kind;

    public WindowListLambda(BrowserWindow browserWindow, int i) {
        this.window = browserWindow;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                WebView webView = this.window.webViewHolder.webView;
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                return webView;
            }
            case 1:
            case 2:
                this.window.load((String) arg);
                return kotlin.Unit.INSTANCE;
            default: {
                List logs = (List) this.window.logs;
                ((LazyListScope) arg).items(logs.size(), null, index -> null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1108520447, true, new Item(this.window, logs)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /** A console line of the list: (item scope, index, composer, changed). */
    static final class Item implements kotlin.jvm.functions.Function4 {
        final BrowserWindow window;
        final List logs;

        Item(BrowserWindow window, List logs) {
            this.window = window;
            this.logs = logs;
        }

        @Override
        public final Object invoke(Object scope, Object index, Object composer, Object changed) {
            this.window.ConsoleMessageItem((ConsoleMessage) this.logs.get(((Integer) index).intValue()), (V.p_2) composer, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
