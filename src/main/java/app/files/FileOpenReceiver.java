package app.files;

import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;

/** A service with an open action (PluginHost, through DeferredAction 11): it is handed the path of the file chosen. */
public abstract class FileOpenReceiver extends AbstractReceiver {
    public FileOpenReceiver(AppContextWrapper context) {
        super(context);
    }

    public abstract void onFileSelected(String path);
}
