package app.browser.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The load-URL dialog's slots (app.util.AppUtils.showLoadDialog): kind 0 is the load button, which
 * hands the entered URL to load and closes the dialog; kind 1 is the URL field.
 */
public final class ContextLambda implements Function2 {
    public final Context context;
    public final Function1 load;
    public final Function0 onDismissRequest;
    public final MutableState url;
    public final int kind;

    public ContextLambda(Context context, Function1 load, Function0 onDismissRequest, MutableState url, int kind) {
        this.context = context;
        this.load = load;
        this.onDismissRequest = onDismissRequest;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.kind == 0) {
            BrowserUiKt.BrowserLoadButton(this.load, this.onDismissRequest, this.url, (Composer) composer, 0);
        } else {
            BrowserUiKt.BrowserUrlField(this.load, this.onDismissRequest, this.url, (Composer) composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
