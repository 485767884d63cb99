package shims;

import android.content.Context;
import android.widget.Toast;

import app.storage.FileNode;

import java.io.File;

/**
 * Small helpers of the file manager that R8 merged into shared holders (util.AppUtils, hashing.HashCodes,
 * pack200.a_2, the ChoiceDialog holders); mapped from those names in names/40-files.txt.
 */
public final class FileShims {

    // util.AppUtils.createFileInfo: a FileNode of the file (directories get size -1), with its file set.
    public static FileNode createFileInfo(File file) {
        boolean directory = file.isDirectory();
        FileNode node = new FileNode(directory ? -1L : file.length(), file.lastModified(), file.getName(), file.getPath(), directory);
        node.file = file;
        return node;
    }

    // hashing.HashCodes.combine: one step of a data class hash, (hash + value.hashCode()) * factor.
    public static int hashCombine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    // pack200.a_2.z: the end of a data class toString, the last boolean and the closing character.
    public static String appendLast(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // ChoiceDialog.show / showMessage with a string id: a short toast.
    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    // ChoiceDialog.show with a text: a short toast.
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // a7.c_2.g: the selection set with one more element.
    public static kotlinx.collections.immutable.PersistentSet setAdd(kotlinx.collections.immutable.PersistentSet set, Object element) {
        return set.add(element);
    }

    // a7.c_2.h: the selection set with more elements.
    public static kotlinx.collections.immutable.PersistentSet setAddAll(kotlinx.collections.immutable.PersistentSet set, java.util.Collection elements) {
        return set.addAll(elements);
    }

    // ChoiceDialog.canAccessStorage: whether the app may read and write the shared storage.
    public static boolean canAccessStorage(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            return android.os.Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    // files.FileNodes.stability: the Compose stability value R8 left read (and unused) in FileWindow.
    public static int stability() {
        return 0;
    }

    // app.util.Logger.isLoggingSafe: R8's outlined equality of two unboxed enum constants (SettingsCache's cache behaviour).
    public static boolean sameConstant(int constant, int value) {
        return constant == value;
    }

    // y6.o_2.p (listOf) as SortMenuAction calls it, its elements one by one (Kotlin's vararg listOf takes an array).
    public static java.util.List listOf(Object first, Object second) {
        return kotlin.collections.CollectionsKt.listOf(new Object[]{first, second});
    }

    public static java.util.List listOf(Object first, Object second, Object third, Object fourth) {
        return kotlin.collections.CollectionsKt.listOf(new Object[]{first, second, third, fourth});
    }

    // a7.c_2.w: the empty selection (kotlinx's persistent ordered set), under the marker a7.c_2 is named by.
    public static kotlin.jvm.internal.markers.KMappedMarker emptySelection() {
        return (kotlin.jvm.internal.markers.KMappedMarker) kotlinx.collections.immutable.ExtensionsKt.persistentSetOf();
    }

    // sync.Locks.notifyOn: R8's outlined wake-up of the thread waiting on a lock (MultiTaskRunnable's run on the main thread).
    public static void notifyOn(Object lock) {
        synchronized (lock) {
            lock.notify();
        }
    }

    // app.ui.util.FileManagerUi.selectAndDismiss: the view mode chosen goes to the target, then the menu closes (ViewModeAction).
    public static void selectAndDismiss(kotlin.jvm.functions.Function1 target, kotlin.jvm.functions.Function0 dismiss, app.cache.ViewMode mode) {
        target.invoke(mode);
        dismiss.invoke();
    }

    // app.ui.util.FileManagerUi.saveFiles: the favourite files' paths kept in the preferences (ObjectTask kind 0 saves the list without one).
    public static void saveFiles(android.content.SharedPreferences preferences, java.util.List files) {
        java.util.LinkedHashSet<String> paths = new java.util.LinkedHashSet<>();
        for (Object file : files) {
            paths.add(((File) file).getPath());
        }
        preferences.edit().putStringSet("com.daltalin.util.filemanager.key.favorites", paths).apply();
    }

    // The file menus' icons that app.storage.IconLambda builds in code, cached under R8's holder fields
    // (F4.h_2.f_2, O6.a_2.d, z2.y_2.b, I2.f.g, u7.l_2.b, D4.a_2.c; names/41-menus.txt)
    private static androidx.compose.ui.graphics.vector.ImageVector searchIcon, sortIcon, displaySettingsIcon, selectAllIcon, fileIcon, bookmarksIcon;
    public static androidx.compose.ui.graphics.vector.ImageVector getSearchIcon() { return searchIcon; }
    public static void setSearchIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { searchIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector getSortIcon() { return sortIcon; }
    public static void setSortIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { sortIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector getDisplaySettingsIcon() { return displaySettingsIcon; }
    public static void setDisplaySettingsIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { displaySettingsIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector getSelectAllIcon() { return selectAllIcon; }
    public static void setSelectAllIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { selectAllIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector getFileIcon() { return fileIcon; }
    public static void setFileIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { fileIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector getBookmarksIcon() { return bookmarksIcon; }
    public static void setBookmarksIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { bookmarksIcon = icon; }

    // constraints.ConstraintUtils.isSameDay: whether two times (ms) fall on the same calendar day here.
    public static boolean isSameDay(long time, long other) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        java.util.Calendar b = java.util.Calendar.getInstance();
        a.setTimeInMillis(time);
        b.setTimeInMillis(other);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR) && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }
}
