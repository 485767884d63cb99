package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * [InputContentSource] backed by a framework
 * [android.view.inputmethod.InputContentInfo].
 */
public final class InputContentInfoWrapper implements InputContentSource {

    public final InputContentInfo info;

    /**
     * The argument must be an InputContentInfo, or construction fails with ClassCastException.
     */
    public InputContentInfoWrapper(Object contentInfo) {
        this.info = (InputContentInfo) contentInfo;
    }

    /** Returns framework object for [InputContentInfo]. */
    @Override
    public final Object getInfo() {
        return info;
    }

    /** Content URI to be inserted into the target application. */
    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    /** Requests temporary read permission to [getContentUri]. */
    @Override
    public final void requestPermission() {
        // Calls through to the framework object, so it works only on API 25 or newer, like the
        // object itself.
        info.requestPermission();
    }

    /** [ClipDescription] that is sent as a part of [InputContentInfo]. */
    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    /** Link URI that is sent as a part of [InputContentInfo]. */
    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    /** Constructor. */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription contentDescription,
                                  Uri linkUri) {
        // Creates a framework InputContentInfo, so this constructor may only run on API 25 or
        // newer.
        this.info = new InputContentInfo(contentUri, contentDescription, linkUri);
    }
}
