package app.html;

import android.net.Uri;

import app.browser.compose.IntentUrlHandler;
import app.css.completion.CompletionRequest;
import app.text2.EditableSpannable;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The HTML editor's run (app.spans.DeferredAction kind 12, launched on the context's scope): the text is
 * written to its file, then the page is shown in a browser window; one already showing it is reloaded
 * (IntentUrlHandler.openUri).
 */
public final class LoadHtmlJob extends E6.j_2 implements L6.e_2 {
    public final EditableSpannable text;
    public final CompletionRequest request;
    public final Uri uri;

    public LoadHtmlJob(EditableSpannable text, CompletionRequest request, Uri uri, C6.d_2 completion) {
        super(2, completion);
        this.text = text;
        this.request = request;
        this.uri = uri;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        return new LoadHtmlJob(this.text, this.request, this.uri, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadHtmlJob) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        try {
            // "wt" truncates the file, so a shorter text leaves nothing of the old one behind
            OutputStream stream = this.request.context.getContentResolver().openOutputStream(this.uri, "wt");
            if (stream != null) {
                try {
                    stream.write(this.text.toString().getBytes(StandardCharsets.UTF_8));
                } finally {
                    stream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The save failed: the user is told, and the page shows what the file still holds.
            app.dialog.ChoiceDialog.showMessage(this.request.context, com.qamar.ide.web.R.string.error_creating_file);
        }
        ((IntentUrlHandler) this.request.context.getServiceManager().findService(IntentUrlHandler.class)).openUri(this.uri);
        return x6.n_2.a;
    }
}
