package app.web;

import android.content.Intent;
import android.net.Uri;

import com.daltalin.browser.BrowserWindow;

/** The browser window's "open in browser" menu item: hands the page's url to another app. */
public final class BrowserTask extends E6.j_2 implements L6.e_2 {
    public final String url;
    public final BrowserWindow window;

    public BrowserTask(String url, BrowserWindow window, C6.d_2 completion) {
        super(2, completion);
        this.url = url;
        this.window = window;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object scope) {
        return new BrowserTask(this.url, this.window, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((BrowserTask) this.b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.window.context.startActivity(intent);
        return x6.n_2.a;
    }
}
