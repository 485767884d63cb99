package picker;

import android.content.Context;
import android.os.Environment;
import app.filemanager.plugins.OpenFileRequest;
import app.filemanager.plugins.PluginHost;
import app.storage.FileMode;
import com.daltalin.core.AppContextWrapper;
import plugins.FileManagerService;

import java.io.File;

/**
 * The file chooser (EditorActionCallback, PluginHost's open action): the file manager's open dialog over the app
 * (PluginHost.pluginState), starting in a folder; the callback gets the file chosen, or null.
 */
public final class AppUtils {
    // With the mask's bits of the defaults (16 the folder, 32 the filter) those are left out: the folder is then the
    // storage root.
    public static void showFileChooser(Context context, FileMode mode, String title, String confirm, File directory, functions.Function1 filter, L6.c_2 callback, int mask) {
        if ((mask & 16) != 0 || directory == null) {
            directory = Environment.getExternalStorageDirectory();
        }
        if ((mask & 32) != 0) {
            filter = null;
        }
        PluginHost host = (PluginHost) ((AppContextWrapper) context).getServiceManager().findService(FileManagerService.class);
        host.pluginState.show(new OpenFileRequest(title, confirm, "", directory, filter, callback));
    }

    // The same chooser for a callback that takes the chosen file's path (app.util.AppUtils.registerFileObserver).
    // (its parameters in the real function type: the mapping names it by that descriptor)
    public static void showPathChooser(Context context, FileMode mode, String title, String confirm, File directory, kotlin.jvm.functions.Function1 filter, kotlin.jvm.functions.Function1 callback, int mask) {
        showFileChooser(context, mode, title, confirm, directory, (functions.Function1) filter, new L6.c_2() {
            @Override
            public final Object l(Object file) {
                return file == null ? x6.n_2.a : callback.invoke(((File) file).getPath());
            }
        }, mask);
    }
}
