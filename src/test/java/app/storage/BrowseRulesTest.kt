/*
 * Drives EditorState, the browser state behind a file window, against a small real folder tree:
 * opening folders and files, what back does in each mode, search, and the storage roots list. The
 * listing is read by running the filter and sort directly and then reading the loaded entries out
 * of the settings state. Navigation results are read only after the main looper has run its queued
 * tasks.
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The browser state behind a file window: entering and leaving folders, the modes and what back does, search. */
@RunWith(RobolectricTestRunner::class)
class BrowseRulesTest {
    private lateinit var root: File
    private lateinit var state: EditorState
    /**
     * Names of the nodes passed to the callback EditorState is built with, in call order.
     */
    private val shown = ArrayList<String>()

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The tree is not deleted between tests; writeText overwrites, so each test starts from
        // the same file contents.
        root = File(context.filesDir, "browse").apply { mkdirs() }
        File(root, "site/css").mkdirs()
        File(root, "site/index.html").writeText("<p>")
        File(root, "site/css/style.css").writeText("p{}")
        File(root, "notes.txt").writeText("n")
        state = EditorState(NormalMode.INSTANCE, shims.FileShims.createFileInfo(root)) { shown.add(it.name) }
    }

    /**
     * Kind 1 is the name order with folders first; the unchecked cast lets it sort FileNode2
     * entries.
     */
    @Suppress("UNCHECKED_CAST")
    private val byName = ItemComparator(1) as Comparator<FileNode2>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun listing(): List<String> {
        // Filters with an always-true predicate and sorts by name, blocking until done; the next
        // line maps the loaded entries to names, and its !! fails the test if nothing was loaded.
        runBlocking { state.state.f.updateFiltered({ true }, byName) }
        return widgets.loadedEntries((state.state.f.settingsState as androidx.compose.runtime.MutableState<*>).value)!!.map { it.owner.name }
    }

    /**
     * first throws if the current folder has no entry with that name.
     */
    private fun child(name: String) = state.getCurrentNode().children().first { it.name == name }

    @Test
    fun enterAndLeaveFolders() {
        // The folder "site" sorts ahead of the file "notes.txt".
        assertEquals(listOf("site", "notes.txt"), listing())
        state.openNode(child("site"))
        idle()
        assertEquals("site", state.getCurrentNode().name)
        assertEquals(listOf("css", "index.html"), listing())
        // a file is not entered
        state.openNode(child("index.html"))
        idle()
        assertEquals("site", state.getCurrentNode().name)
        state.openNode(child("css"))
        idle()
        // Only the folders entered reach the callback; opening index.html added no entry.
        assertEquals(listOf("site", "css"), shown)
        // back goes to the folders shown before, then up to the parent of the first one
        state.onBackPressed()
        idle()
        assertEquals("site", state.getCurrentNode().name)
        state.onBackPressed()
        idle()
        assertEquals(root.path, state.getCurrentNode().path)
        state.onBackPressed()
        idle()
        // The third back leaves the starting folder for its parent on disk.
        assertEquals(root.parent, state.getCurrentNode().path)
    }

    @Test
    fun backLeavesTheInnermostModeFirst() {
        state.openNode(child("site"))
        idle()
        PathCallback(state, 0).invoke(Regex("css"))
        state.paste.value = LoadSuccess(arrayListOf(File(root, "notes.txt")))
        state.selection.value = state.getSelection().add(child("index.html").path)
        // With a search, a pending paste and a selection all active, selection is the mode
        // reported.
        assertEquals(FileManagerMode.SELECTION_MODE, state.getMode())
        state.onBackPressed()
        assertEquals(FileManagerMode.PASTE_MODE, state.getMode())
        // back in paste mode goes back, and the paste stays pending
        state.onBackPressed()
        idle()
        assertEquals(root.path, state.getCurrentNode().path)
        assertEquals(FileManagerMode.PASTE_MODE, state.getMode())
        state.paste.value = null
        PathCallback(state, 0).invoke(Regex("css"))
        assertEquals(FileManagerMode.SEARCH_MODE, state.getMode())
        // back in search mode ends the search and stays
        state.onBackPressed()
        idle()
        // Ending the search clears the filter status.
        assertNull(state.state.f.getStatus())
        assertEquals(FileManagerMode.NORMAL_MODE, state.getMode())
        assertEquals(root.path, state.getCurrentNode().path)
    }

    @Test
    fun storageRootsStartWithTheSharedStorage() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val roots = mutableStateOf<Any?>(null)
        @Suppress("UNCHECKED_CAST")
        runBlocking(block = StorageVolumesLoader(context, roots, null) as suspend CoroutineScope.() -> Any?)
        val first = (roots.value as List<*>).first() as StorageVolume2
        assertEquals(Environment.getExternalStorageDirectory(), first.dir)
        assertEquals("Internal storage", first.name)
        assertEquals(StorageType.INTERNAL, first.c)
    }

    @Test
    fun theMainVersionsActionsSeeTheSameState() {
        state.openNode(child("site"))
        idle()
        // the file tree state as the Main lambdas cast it: its current request is the folder shown
        assertEquals(File(root, "site").path, (state.state.f as app.cache.SettingsCache).getCurrent().owner.path)
        // the top bar's icon in search mode (ViewModelAction's last case) ends the search
        PathCallback(state, 0).invoke(Regex("css"))
        ViewModelAction(state, 23).invoke()
        assertEquals(FileManagerMode.NORMAL_MODE, state.getMode())
    }
}
