package app.web;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ChoiceDialog;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AppContextWrapper;

import java.io.File;

/**
 * The browser menu's "open outside" (editor.TaskRunner kind 6, launched on the menu's scope): the page's url
 * goes to another app in a VIEW intent; a page file is handed on through the app's file provider.
 */
public final class BrowserTask extends E6.j_2 implements L6.e_2 {
    public final String url;
    public final BrowserWindow window;

    public BrowserTask(String str, BrowserWindow browserWindow, C6.d_2 dVar) {
        super(2, dVar);
        this.url = str;
        this.window = browserWindow;
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        return new BrowserTask(this.url, this.window, dVar);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((BrowserTask) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        app.page.Outcome.checkFailure(obj);
        AppContextWrapper context = this.window.context;
        Uri uri = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW");
        // new task, with read access to a provider uri
        intent.addFlags(268435457);
        try {
            intent.setData("file".equals(uri.getScheme()) ? context.getContentUri(new File(uri.getPath())) : uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ChoiceDialog.showMessage(context, com.qamar.ide.web.R.string.please_install_an_app);
        }
        return x6.n_2.a;
    }
}
