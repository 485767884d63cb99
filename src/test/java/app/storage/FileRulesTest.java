/*
 * Checks the file manager's rules without a UI: the eight ItemComparator kinds on hand-made
 * FileNode entries, listing a real folder through the FileNode built for it, creating folders and
 * files through EntryCreator run under runBlocking, and the sort field and order dialogs, which
 * read and write the default shared preferences. In every kind tested, folders stay ahead of
 * files, and each odd kind ascends where the following even kind descends.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file manager's rules: listing a folder, the sort orders, creating entries. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {
    private File root;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        root = new File(context.getFilesDir(), "rules");
        root.mkdirs();
    }

    /**
     * Folders get size -1, as a listed folder reports below; files keep the given size.
     */
    private static FileNode node(String name, boolean dir, long size, long time) {
        return new FileNode(dir ? -1 : size, time, name, "/x/" + name, dir);
    }

    /**
     * Sorts a copy of the nodes with the given comparator kind and returns just their names.
     */
    private static List<String> sorted(int kind, FileNode... nodes) {
        List<FileNode> list = new ArrayList<>(Arrays.asList(nodes));
        list.sort(new ItemComparator(kind));
        List<String> names = new ArrayList<>();
        for (FileNode n : list) names.add(n.name);
        return names;
    }

    @Test
    public void nameOrderKeepsFoldersFirstInBothDirections() {
        FileNode[] nodes = {node("b.txt", false, 1, 1), node("Docs", true, 0, 1), node("A.css", false, 1, 1), node("apps", true, 0, 1)};
        // Names compare without case: "apps" before "Docs", "A.css" before "b.txt".
        assertEquals(Arrays.asList("apps", "Docs", "A.css", "b.txt"), sorted(1, nodes));
        // Kind 2 reverses the names within each group, but the folders stay in front.
        assertEquals(Arrays.asList("Docs", "apps", "b.txt", "A.css"), sorted(2, nodes));
    }

    @Test
    public void sizeOrderSortsFilesBySizeAndFoldersByName() {
        FileNode[] nodes = {node("big", false, 300, 1), node("zeta", true, 0, 1), node("small", false, 2, 1), node("alpha", true, 0, 1)};
        // Files ascend by size, 2 then 300; folders, all of size -1, are ordered by name.
        assertEquals(Arrays.asList("alpha", "zeta", "small", "big"), sorted(3, nodes));
        // descending keeps the folders first, in name order, and puts the largest file first
        assertEquals(Arrays.asList("alpha", "zeta", "big", "small"), sorted(4, nodes));
    }

    @Test
    public void timeAndTypeOrders() {
        FileNode[] nodes = {node("new.js", false, 1, 300), node("old.css", false, 1, 100), node("dir", true, 0, 200), node("mid.html", false, 1, 200)};
        assertEquals(Arrays.asList("dir", "old.css", "mid.html", "new.js"), sorted(5, nodes));
        assertEquals(Arrays.asList("dir", "new.js", "mid.html", "old.css"), sorted(6, nodes));
        // With these nodes kinds 7 and 8 give the same lists as 5 and 6; the extensions css, html
        // and js follow the same order as the times 100, 200 and 300.
        assertEquals(Arrays.asList("dir", "old.css", "mid.html", "new.js"), sorted(7, nodes));
        assertEquals(Arrays.asList("dir", "new.js", "mid.html", "old.css"), sorted(8, nodes));
    }

    @Test
    public void listingAFolderGivesItsEntriesAndAFileGivesNone() throws Exception {
        File dir = new File(root, "list");
        new File(dir, "sub").mkdirs();
        File file = new File(dir, "index.html");
        file.createNewFile();
        FileNode folder = shims.FileShims.createFileInfo(dir);
        List<?> children = (List<?>) folder.listChildren();
        // The folder holds "sub" and the empty index.html.
        assertEquals(2, children.size());
        for (Object o : children) {
            FileNode child = (FileNode) o;
            assertEquals(child.name.equals("sub"), child.isDirectory());
            // A listed folder reports size -1, and the empty file 0.
            assertEquals(child.isDirectory() ? -1 : 0, child.getSize());
            assertEquals(dir.getPath(), child.getParent().getPath());
        }
        // Listing a plain file gives an empty list rather than an exception.
        assertTrue(((List<?>) shims.FileShims.createFileInfo(file).listChildren()).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static boolean create(CreateType type, File target) throws Exception {
        // run as the file manager runs it: a suspend block started by a coroutine builder
        Function2<Object, Object, Object> block = (Function2<Object, Object, Object>) (Object) new EntryCreator(type, target, null);
        // The double cast lets the EntryCreator be passed to runBlocking as its block; the result
        // is read as a Boolean telling whether the entry was made.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void createMakesFoldersWithParentsAndFilesOnlyOnce() throws Exception {
        File folder = new File(root, "new/deep/folder");
        assertTrue(create(CreateType.CREATE_DIR, folder));
        assertTrue(folder.isDirectory());
        // Creating a folder that already exists returns false.
        assertFalse(create(CreateType.CREATE_DIR, folder));
        File file = new File(folder, "style.css");
        assertTrue(create(CreateType.CREATE_FILE, file));
        assertTrue(file.isFile());
        assertFalse(create(CreateType.CREATE_FILE, file));
        // a file in a missing folder is not created, and no error escapes
        assertFalse(create(CreateType.CREATE_FILE, new File(root, "missing/a.js")));
    }

    @Test
    public void sortDialogShowsTheStoredFieldAndKeepsTheChosenOne() {
        Context context = ApplicationProvider.getApplicationContext();
        android.content.SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("com.daltalin.filemanager.pref.sort_by", "time").commit();
        // Case 0 of SortMenuAction opens the sort field dialog; case 1, below, opens the order
        // dialog.
        new app.filemanager.plugins.SortMenuAction(context, 0).invoke();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The stored "time" shows as position 2; clicking position 1 stores "size".
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(1);
        assertEquals("size", preferences.getString("com.daltalin.filemanager.pref.sort_by", null));
        // the order dialog: anything but descending counts as ascending
        new app.filemanager.plugins.SortMenuAction(context, 1).invoke();
        dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // No order has been stored in this test, so position 0 is checked; clicking position 1
        // stores "descending".
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(1);
        assertEquals("descending", preferences.getString("com.daltalin.filemanager.pref.sort_order", null));
    }
}
