package app.css.completion;

import android.net.Uri;

import app.text2.EditableSpannable;

import com.daltalin.core.AppContextWrapper;

/**
 * Immutable holder; the four values are stored as given, with no null checks.
 */
public final class CompletionRequest {
    public final AppContextWrapper context;
    public final Uri uri;
    public final EditableSpannable text;
    public final int flags;

    public CompletionRequest(AppContextWrapper context, Uri uri, EditableSpannable text, int flags) {
        this.context = context;
        this.uri = uri;
        this.text = text;
        this.flags = flags;
    }
}
