/*
 * Acts on one of two values given to l on behalf of a FileWindow: a File, which is opened, or a
 * FileConfiguration, whose settings are persisted. The kind fixed at construction selects the
 * branch, and both branches work through the window's context.
 */
package app.filemanager.plugins;

import app.cache.ViewMode;
import app.filemanager.util.FileManagerUtils;
import app.storage.FileConfiguration;
import app.ui.common.ComposeUtils;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.filemanager.FileWindow;

import android.content.SharedPreferences;

import java.io.File;

public final class FileWindowCallback implements L6.c_2 {
    public final int kind;
    public final FileWindow window;

    public FileWindowCallback(FileWindow fileWindow, int i) {
        this.kind = i;
        this.window = fileWindow;
    }

    @Override
    public final Object l(Object obj) {
        FileWindow fileWindow = this.window;
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                M6.k_2.f("it", file);
                fileWindow.context.openFile(file);
                return x6.n_2.a;
            default:
                // Every kind other than 0 expects a FileConfiguration, and any other type makes
                // the cast throw ClassCastException.
                FileConfiguration fileConfiguration = (FileConfiguration) obj;
                M6.k_2.f("it", fileConfiguration);
                AppContextWrapper appContextWrapper = fileWindow.context;
                M6.k_2.f("context", appContextWrapper);
                ViewMode viewMode = fileConfiguration.mode;
                SharedPreferences preferences = ComposeUtils.getAppPreferences(appContextWrapper);
                M6.k_2.c(preferences);
                SharedPreferences.Editor edit = preferences.edit();
                // The view mode is stored by its label. apply() writes to disk in the background,
                // but the in-memory preferences hold the new value at once.
                edit.putString("com.daltalin.filemanager.pref.show_files_as", viewMode.label);
                edit.apply();
                FileManagerUtils.setSortBy(appContextWrapper, fileConfiguration.sortBy);
                FileManagerUtils.setSortOrder(appContextWrapper, fileConfiguration.sortOrder);
                FileManagerUtils.setShowHiddenFiles(appContextWrapper, fileConfiguration.showHiddenFiles);
                // The configuration's showFullPath value is the one stored through
                // setShowRootDirectory.
                FileManagerUtils.setShowRootDirectory(appContextWrapper, fileConfiguration.showFullPath);
                return x6.n_2.a;
        }
    }
}
