/*
 * Intercepts commitContent on a wrapped InputConnection and offers the content to a
 * CommitContentHandler first, passing the call on to the wrapped connection only when the handler
 * declines. All other calls reach the wrapped connection through InputConnectionWrapper.
 */
package app.inputcontent;

import app.ui.support.ContentInfoHolder;
import app.work.CommitContentHandler;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * [ContentCommitConnection] is a wrapper class for [InputConnection] class to support
 * [InputConnection.commitContent] hook-up.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitContentHandler receiver;

    public ContentCommitConnection(InputConnection connection, CommitContentHandler receiver) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot later swap the wrapped
        // connection.
        super(connection, false);
        this.receiver = receiver;
    }

    /** See [InputConnection.commitContent]. */
    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags,
                                       final Bundle opts) {
        ContentInfoHolder contentInfo = null;
        // The handler receives null when the info is null or the device is below API 25; flags and
        // opts pass through unchanged either way.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new ContentInfoHolder(8, new InputContentInfoWrapper(inputContentInfo));
        }
        // A true result consumes the commit; otherwise the wrapped connection gets the original,
        // unwrapped arguments.
        if (receiver.onCommitContent(contentInfo, flags, opts)) return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
