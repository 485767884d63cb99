package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * A utility interface to wrap {@link android.view.inputmethod.InputContentInfo}, which is only
 * available for API versions 25 or newer.
 */
public interface InputContentSource {

    /** Returns the wrapped framework object. */
    Object getInfo();

    /** Content URI to be inserted into the target application. */
    Uri getContentUri();

    /** Requests temporary read permission to {@link #getContentUri()}. */
    void requestPermission();

    /** {@link ClipDescription} that is sent with the content. */
    ClipDescription getDescription();

    /** Link URI that is sent with the content. */
    Uri getLinkUri();
}
