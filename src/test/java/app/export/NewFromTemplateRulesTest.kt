/*
 * Runs ExportFileTask against a work folder under the app's files dir. Variant 0 makes a
 * stylesheet, 1 a page, 2 a script and 3 a web project. The test checks name handling, file
 * contents, how the page follows the HTML indent preferences, and that a made project is queued
 * for opening. The task reports through a SearchSuggestionState, a toast and the
 * InvokeLowDirectState queue.
 */
package app.export

import app.ui3.SearchSuggestionState
import app.util3.InvokeLowDirectState
import app.util3.ProjectTask
import com.daltalin.core.AppContextWrapper
import com.daltalin.core.startApp
import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules of "new from template" (ExportFileTask): the name check, each template's file, the web project. */
@RunWith(RobolectricTestRunner::class)
class NewFromTemplateRulesTest {
    private lateinit var context: AppContextWrapper
    private lateinit var dir: File

    @Before
    fun start() {
        context = startApp()
        // Each test gets a fresh app and work folder, so files left by one test cannot block
        // another.
        dir = File(context.filesDir, "work").apply { mkdirs() }
    }

    /** What the task posted to the main thread runs before the next test resets it (a dropped post stalls compose's dispatcher). */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun create(variant: Int, name: String): Pair<Boolean, SearchSuggestionState> {
        val state = SearchSuggestionState(name)
        // invoke returns whether the file was made, and the state is returned with it so its
        // suggestion can be read.
        return (ExportFileTask(state, context, variant).invoke(dir) as Boolean) to state
    }

    /**
     * The queue of the InvokeLowDirectState service, where a made web project is posted to be
     * opened.
     */
    private fun queue() = (context.serviceManager.findService(InvokeLowDirectState::class.java) as InvokeLowDirectState).queue.items as List<*>

    @Test
    fun theExtensionIsAddedOnceAndANameInUseIsRefusedWithItsMessage() {
        assertTrue(create(0, "site").first)
        assertTrue(create(0, "theme.css").first)
        // A name without an extension gets .css added, and the empty stylesheet template is two
        // newlines.
        assertEquals("\n\n", File(dir, "site.css").readText())
        assertTrue(File(dir, "theme.css").isFile)
        assertFalse(File(dir, "theme.css.css").exists())
        File(dir, "app.js").writeText("keep()")
        val (made, state) = create(2, "app")
        assertFalse(made)
        // A name already in use is refused, and the existing file's content is left untouched.
        assertEquals("keep()", File(dir, "app.js").readText())
        assertEquals(context.getString(2131886322), state.suggestion.value)
        val (free, freeState) = create(2, "other")
        assertTrue(free)
        // A successful create leaves the suggestion null, so no error message shows.
        assertNull(freeState.suggestion.value)
    }

    @Test
    fun thePageFollowsTheHtmlIndentSettings() {
        assertTrue(create(1, "spaces").first)
        val spaces = File(dir, "spaces.html").readText()
        // With the default preferences the page is indented by two spaces.
        assertTrue(spaces, spaces.startsWith("<!DOCTYPE html>\n\n<html>\n<head>\n  <meta http-equiv=\"CONTENT-TYPE\""))
        context.preferences.edit().putBoolean("com.daltalin.lang.html.pref.use_tabs_for_indenting", true)
            .putInt("com.daltalin.lang.html.pref.indent", 1).commit()
        assertTrue(create(1, "tabs.html").first)
        // Tabs with an indent of 1 put a single tab before the title.
        assertTrue(File(dir, "tabs.html").readText().contains("\n\t<title>Hello, World!</title>\n"))
    }

    @Test
    fun aWebProjectIsLaidOutAndQueuedToOpenWithItsPageOrReportedWhenItCannotBeMade() {
        assertTrue(create(3, "site").first)
        val project = File(dir, "site")
        assertTrue(File(project, "scripts").isDirectory)
        assertEquals("\n\n", File(project, "styles/style.css").readText())
        val page = File(project, "index.html").readText()
        assertTrue(page.contains("<link rel=\"stylesheet\" href=\"styles/style.css\"/>"))
        assertTrue(page.contains("<h1>\n    Hello, World!\n  </h1>"))
        val task = queue().single() as ProjectTask
        assertEquals(project, task.dir)
        assertEquals(listOf(File(project, "index.html")), task.files)
        // The queued task holds the project folder, its index page as the only file to open, and
        // ask set to true.
        assertTrue(task.ask)
        File(dir, "blocker").writeText("a file, not a folder")
        // A plain file named blocker sits where a folder is needed, so the project cannot be made
        // under it.
        assertFalse(create(3, "blocker/site").first)
        assertEquals(context.getString(2131886329), ShadowToast.getTextOfLatestToast())
        // The queue still holds only the first project, which shows that a failed create queues
        // nothing.
        assertEquals(1, queue().size)
    }
}
