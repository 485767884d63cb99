package com.daltalin.filemanager

import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.daltalin.app.AppActivity
import com.daltalin.editor.EditorWindow
import com.qamar.ide.web.R
import plugins.FileManagerGroup
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.grantStorage
import androidx.preference.PreferenceManager

/**
 * Jobs 3, 4 and 15 from the launcher: the first file window lists the shared storage (its access granted), enters
 * and leaves folders (click, back, breadcrumbs), sorts, changes the view mode and shows hidden files; a folder is
 * made (a taken name refused) and renamed, a file copied, cut, linked and deleted through the selection and paste,
 * and found by name; New makes a file from its template and opens it.
 */
// a screen a phone has: the frame's tab row leaves the window too little height on the default 470 dp
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h640dp")
class FilesJobTest {
    private lateinit var root: File
    private val compose = createAndroidComposeRule<AppActivity>()

    // the folder the first window opens on, filled before the launcher starts; file operations run at once
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            root = Environment.getExternalStorageDirectory().apply { mkdirs() }
            File(root, "site/css").mkdirs()
            File(root, "site/index.html").writeText("<p>")
            File(root, ".config").writeText("c")
            File(root, "notes.txt").writeText("n")
            grantStorage()
            WorkManagerTestInitHelper.initializeTestWorkManager(
                ApplicationProvider.getApplicationContext(),
                Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
            )
        }
    }).around(compose)

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun text(id: Int) = compose.activity.getString(id)

    // an item of the file window's menu
    private fun menu(item: Int) {
        compose.onNode(hasContentDescription(text(R.string.more_options)) and hasClickAction()).performClick()
        compose.onNodeWithText(text(item)).performClick()
    }

    private fun window(): FileWindow {
        until { compose.activity.root.currentArchive()?.context?.windowManager?.findWindows(FileWindow::class.java)?.isNotEmpty() == true }
        // the file windows are in their own group of the rail: its tab shows them
        compose.onNodeWithContentDescription(compose.activity.getString(FileManagerGroup.INSTANCE.id), useUnmergedTree = true).performClick()
        return compose.activity.root.currentArchive().context.windowManager.findWindows(FileWindow::class.java)[0] as FileWindow
    }

    @Test
    fun browseFiles() {
        val window = window()
        shown("site")
        compose.onNodeWithText(".config").assertDoesNotExist()
        // hidden files: the file manager settings' switch (its setter) shows them
        app.filemanager.util.FileManagerUtils.setShowHiddenFiles(compose.activity, true)
        shown(".config")
        compose.onNodeWithText("site").performClick()
        shown("css")
        assertEquals("site", window.fileState.getCurrentNode().name)
        compose.onNodeWithText("css").performClick()
        until { window.fileState.getCurrentNode().name == "css" }
        // the path bar's trail starts at the storage root (its crumb, drawn without a name, site, css), not at "/"
        val crumbs = hasContentDescription("/") and hasClickAction() // each crumb but the last ends in its arrow
        compose.onAllNodes(crumbs).assertCountEquals(2)
        compose.onNodeWithText(root.parentFile!!.name).assertDoesNotExist()
        // a crumb's arrow stands beside its name, not under it
        val name = compose.onNodeWithText("site", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val arrow = compose.onAllNodes(hasContentDescription("/"), useUnmergedTree = true)[1].fetchSemanticsNode().boundsInRoot
        assertTrue(arrow.left >= name.right && arrow.top < name.bottom)
        // back returns to the folder shown before, a breadcrumb to any folder of the path
        compose.activity.onBackPressedDispatcher.onBackPressed()
        until { window.fileState.getCurrentNode().name == "site" }
        compose.onAllNodes(crumbs)[0].performClick()
        until { window.fileState.getCurrentNode().path == root.path }
        // the sort dialog: by size, kept in the preferences
        menu(R.string.action_sort)
        compose.onNodeWithText(text(R.string.fmp_sorting_sort_by_size_pref)).performClick()
        compose.onNodeWithText(text(R.string.ok)).performClick()
        until { PreferenceManager.getDefaultSharedPreferences(compose.activity).getString("com.daltalin.filemanager.pref.sort_by", null) == "size" }
        shown("notes.txt")
        // a row's date: a file changed today reads Today
        until { compose.onAllNodesWithText(text(R.string.date_today), substring = true).fetchSemanticsNodes().isNotEmpty() }
        // the view mode, kept for the window's config as well
        menu(R.string.action_view)
        compose.onAllNodes(isSelectable() and hasAnyAncestor(isDialog()))[0].performClick()
        until { PreferenceManager.getDefaultSharedPreferences(compose.activity).getString("com.daltalin.filemanager.pref.show_files_as", null) == "icons" }
    }

    @Test
    fun changeFiles() {
        val window = window()
        open(window, "site")
        // a folder made from its dialog (a name in use refused with its message, the dialog stays), then renamed
        menu(R.string.new_folder)
        compose.onNodeWithTag("dialog_name").performTextInput("css")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { ShadowToast.getTextOfLatestToast() == text(R.string.file_exists) }
        compose.onNodeWithTag("dialog_name").performTextClearance()
        compose.onNodeWithTag("dialog_name").performTextInput("js")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { File(root, "site/js").isDirectory }
        select("js", R.string.action_rename)
        compose.onNodeWithTag("dialog_name").performTextClearance()
        compose.onNodeWithTag("dialog_name").performTextInput("scripts")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { File(root, "site/scripts").isDirectory && !File(root, "site/js").exists() }
        // copied into scripts through the selection and paste, cut from there into css, linked into scripts, deleted
        select("index.html", R.string.action_copy)
        open(window, "scripts")
        menu(R.string.action_paste)
        until { File(root, "site/scripts/index.html").isFile }
        assertTrue(File(root, "site/index.html").isFile)
        select("index.html", R.string.action_cut)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        open(window, "css")
        menu(R.string.action_paste)
        until { File(root, "site/css/index.html").isFile && !File(root, "site/scripts/index.html").exists() }
        select("index.html", R.string.action_copy)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        open(window, "scripts")
        menu(R.string.create_symbolic_link)
        until { Files.isSymbolicLink(File(root, "site/scripts/index.html").toPath()) }
        select("index.html", R.string.delete_file)
        compose.onNodeWithText(text(R.string.delete_file)).performClick()
        until { !File(root, "site/scripts/index.html").exists() && File(root, "site/css/index.html").isFile }
        // search by name below the folder shown: the matches only
        compose.activity.onBackPressedDispatcher.onBackPressed()
        menu(R.string.action_search)
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("index")
        compose.onNodeWithText(text(R.string.ok)).performClick()
        // the matches come in as the search finds them
        until { compose.onAllNodesWithText("scripts").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("index.html").fetchSemanticsNodes().size >= 2 }
        assertEquals(2, compose.onAllNodesWithText("index.html").fetchSemanticsNodes().size)
        // a match opens as a listed file does
        compose.onAllNodesWithText("index.html")[0].performClick()
        until { compose.activity.root.currentArchive().context.windowManager.findWindows(EditorWindow::class.java).isNotEmpty() }
    }

    private fun open(window: FileWindow, folder: String) {
        shown(folder)
        compose.onNodeWithText(folder).performClick()
        until { window.fileState.getCurrentNode().name == folder }
    }

    private fun select(name: String, action: Int) {
        shown(name)
        compose.onNodeWithText(name).performTouchInput { longClick() }
        menu(action)
    }

    /** Job 15: New in the file window's menu makes a file from its template in the folder shown and opens it. */
    @Test
    fun newFromTemplate() {
        window()
        shown("site")
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.action_new)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.action_javascript)).performClick()
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextInput("app")
        compose.onNodeWithText(compose.activity.getString(R.string.action_create)).performClick()
        until {
            compose.activity.root.currentArchive().context.windowManager.findWindows(EditorWindow::class.java)
                .any { (it as EditorWindow).fileUri.path == File(root, "app.js").path }
        }
        assertTrue(File(root, "app.js").isFile)
    }

    /** Create with no name keeps the dialog, its field showing the check's message; typing clears it. */
    @Test
    fun newFromTemplateRefusesAnEmptyName() {
        window()
        shown("site")
        compose.onNodeWithContentDescription(text(R.string.action_new)).performClick()
        compose.onNodeWithText(text(R.string.action_javascript)).performClick()
        compose.onNodeWithText(text(R.string.action_create)).performClick()
        shown(text(2131886312))
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextInput("a")
        until { compose.onAllNodesWithText(text(2131886312)).fetchSemanticsNodes().isEmpty() }
        assertFalse(File(root, ".js").exists())
    }

    /** Job 19: the top bar's New window item opens a second file window free; a third goes to the paywall (billing answers unpaid). */
    // a phone's width, with the text's real widths: on 320 dp the bar's fixed parts leave the title 32 dp
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun licenceGateStaysLocked() {
        open(window(), "site")
        // the item is an icon button, its words a long press's label: the title beside it shows the folder's name whole
        compose.onAllNodesWithText("site", useUnmergedTree = true).fetchSemanticsNodes().forEach {
            val layout = mutableListOf<TextLayoutResult>().apply { it.config[SemanticsActions.GetTextLayoutResult].action!!(this) }
            assertFalse(layout[0].multiParagraph.didExceedMaxLines) // the title squeezed breaks past its one line
        }
        val context = compose.activity.root.currentArchive().context
        assertFalse(context.host.hasSubscription())
        val tooltip = text(androidx.compose.foundation.R.string.tooltip_label)
        val item = compose.onNode(SemanticsMatcher("New window") { it.config.getOrNull(SemanticsActions.OnLongClick)?.label == tooltip })
        item.performTouchInput { longClick() }
        shown(text(R.string.new_window))
        item.performClick()
        until { context.windowManager.findWindows(FileWindow::class.java).size == 2 }
        item.performClick()
        compose.waitForIdle()
        assertEquals(2, context.windowManager.findWindows(FileWindow::class.java).size)
        assertEquals(com.daltalin.subscription.SubscriptionActivity::class.java.name, shadowOf(context.host.activity).nextStartedActivity.component!!.className)
    }
}
