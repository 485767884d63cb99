package com.daltalin.filemanager

import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import androidx.preference.PreferenceManager

/**
 * Jobs 3, 4 and 15 from the launcher: the first file window lists the shared storage, enters and leaves folders
 * (click, back, breadcrumbs from the storage root), sorts, changes the view mode and shows hidden files; a folder is
 * made from its dialog (a taken name refused), a file copied, renamed, cut, linked and deleted through the selection
 * and paste, and found by name; New makes a file from its template and opens it in an editor.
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
            WorkManagerTestInitHelper.initializeTestWorkManager(
                ApplicationProvider.getApplicationContext(),
                Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
            )
        }
    }).around(compose)

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(tag: String) = until { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun window(): FileWindow {
        until { compose.activity.root.currentArchive()?.context?.windowManager?.findWindows(FileWindow::class.java)?.isNotEmpty() == true }
        // the file windows are in their own group of the rail: its tab shows them
        compose.onNodeWithContentDescription(compose.activity.getString(FileManagerGroup.INSTANCE.id), useUnmergedTree = true).performClick()
        return compose.activity.root.currentArchive().context.windowManager.findWindows(FileWindow::class.java)[0] as FileWindow
    }

    @Test
    fun browseFiles() {
        val window = window()
        shown("entry:site")
        compose.onNodeWithTag("entry:.config").assertDoesNotExist()
        compose.onNodeWithTag("show_hidden").performClick()
        shown("entry:.config")
        compose.onNodeWithTag("entry:site").performClick()
        shown("entry:css")
        assertEquals("site", window.fileState.getCurrentNode().name)
        compose.onNodeWithTag("entry:css").performClick()
        until { window.fileState.getCurrentNode().name == "css" }
        // back returns to the folder shown before, a breadcrumb to any folder of the path
        compose.activity.onBackPressedDispatcher.onBackPressed()
        until { window.fileState.getCurrentNode().name == "site" }
        shown("crumb:" + root.path)
        // the path starts at the storage root the folder lies in
        compose.onNodeWithTag("crumb:" + root.parent).assertDoesNotExist()
        compose.onNodeWithTag("crumb:" + root.path).performClick()
        until { window.fileState.getCurrentNode().path == root.path }
        // the sort dialog: by size (the folders first still, then the files), kept in the preferences
        compose.onNodeWithTag("action:Sort").performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        until { PreferenceManager.getDefaultSharedPreferences(compose.activity).getString("com.daltalin.filemanager.pref.sort_by", null) == "size" }
        shown("entry:notes.txt")
        // the next view mode, kept for the window's config as well
        compose.onNodeWithTag("action:View").performClick()
        until { PreferenceManager.getDefaultSharedPreferences(compose.activity).getString("com.daltalin.filemanager.pref.show_files_as", null) == "icons" }
    }

    @Test
    fun changeFiles() {
        val window = window()
        shown("entry:site")
        compose.onNodeWithTag("entry:site").performClick()
        shown("entry:css")
        // a name in use is refused with its message, the dialog stays for another
        compose.onNodeWithTag("action:New folder").performClick()
        compose.onNodeWithTag("dialog_name").performTextInput("css")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { ShadowToast.getTextOfLatestToast() == compose.activity.getString(R.string.file_exists) }
        compose.onNodeWithTag("dialog_name").performTextClearance()
        compose.onNodeWithTag("dialog_name").performTextInput("js")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { File(root, "site/js").isDirectory }
        select("index.html", "Copy")
        shown("entry:js")
        compose.onNodeWithTag("entry:js").performClick()
        shown("action:Paste here")
        compose.onNodeWithTag("action:Paste here").performClick()
        until { File(root, "site/js/index.html").isFile }
        assertTrue(File(root, "site/index.html").isFile)
        // rename the copy, cut it back to the parent, link it into js again, delete it
        select("index.html", "Rename")
        compose.onNodeWithTag("dialog_name").performTextClearance()
        compose.onNodeWithTag("dialog_name").performTextInput("main.html")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { File(root, "site/js/main.html").isFile && !File(root, "site/js/index.html").exists() }
        select("main.html", "Cut")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        until { window.fileState.getCurrentNode().name == "site" }
        compose.onNodeWithTag("action:Paste here").performClick()
        until { File(root, "site/main.html").isFile && !File(root, "site/js/main.html").exists() }
        select("main.html", "Copy")
        compose.onNodeWithTag("entry:js").performClick()
        compose.onNodeWithTag("action:Create symbolic link").performClick()
        until { Files.isSymbolicLink(File(root, "site/js/main.html").toPath()) }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        select("main.html", "Delete")
        until { !File(root, "site/main.html").exists() }
        // search by name below the folder shown: the matches only
        compose.onNodeWithTag("action:Search").performClick()
        compose.onNodeWithTag("dialog_name").performTextClearance()
        compose.onNodeWithTag("dialog_name").performTextInput("index")
        compose.onNodeWithTag("dialog_ok").performClick()
        until { compose.onAllNodesWithTag("entry:js").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("entry:index.html").assertExists()
    }

    private fun select(name: String, action: String) {
        shown("entry:$name")
        compose.onNodeWithTag("entry:$name").performTouchInput { longClick() }
        compose.onNodeWithTag("action:$action").performClick()
    }

    /** Job 15: New in the file window's menu makes a file from its template in the folder shown and opens it. */
    @Test
    fun newFromTemplate() {
        window()
        shown("entry:site")
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.action_new)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.action_javascript)).performClick()
        compose.onNodeWithTag("new_file_name").performTextInput("app")
        compose.onNodeWithText(compose.activity.getString(R.string.action_create)).performClick()
        until {
            compose.activity.root.currentArchive().context.windowManager.findWindows(EditorWindow::class.java)
                .any { (it as EditorWindow).fileUri.path == File(root, "app.js").path }
        }
        assertTrue(File(root, "app.js").isFile)
    }

    /** Job 19: the top bar's New window item opens a second file window free; a third goes to the paywall (billing answers unpaid). */
    @Test
    fun licenceGateStaysLocked() {
        window()
        val context = compose.activity.root.currentArchive().context
        assertFalse(context.host.hasSubscription())
        val item = compose.activity.getString(R.string.new_window)
        compose.onAllNodesWithText(item)[0].performClick()
        until { context.windowManager.findWindows(FileWindow::class.java).size == 2 }
        compose.onAllNodesWithText(item)[0].performClick()
        compose.waitForIdle()
        assertEquals(2, context.windowManager.findWindows(FileWindow::class.java).size)
        assertEquals(com.daltalin.subscription.SubscriptionActivity::class.java.name, shadowOf(context.host.activity).nextStartedActivity.component!!.className)
    }
}
