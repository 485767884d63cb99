package com.daltalin.project

import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.daltalin.app.AppActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.daltalin.core.AppContextWrapper

/** Job 14 from the launcher: a project folder picked in the project window, its tree shown there, a file of it opened. */
@RunWith(RobolectricTestRunner::class)
class ProjectJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { idle(); condition() }

    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // the activity started, its context loaded, the files' rail clicked: the group's windows (file window, project window)
    private fun start(activity: AppActivity): AppContextWrapper {
        until { activity.root.currentArchive()?.context != null }
        val ctx = activity.root.currentArchive().context
        idle()
        compose.onNodeWithContentDescription(activity.getString(plugins.FileManagerGroup.INSTANCE.id), useUnmergedTree = true).performClick()
        until { ctx.windowManager.findWindows(ProjectWindow::class.java).isNotEmpty() }
        compose.onNodeWithText(activity.getString(com.qamar.ide.web.R.string.project_title)).performClick()
        return ctx
    }

    @Test
    fun aPickedFolderBecomesTheProjectAndItsFilesOpen() {
        val project = File(Environment.getExternalStorageDirectory(), "site").apply { mkdirs() }
        val page = File(project, "index.html").apply { writeText("<p>hi</p>") }
        testsupport.grantStorage()

        // no project yet: the project window's button opens the folder picker, the folder entered in it and OK pressed
        val first = Robolectric.buildActivity(AppActivity::class.java).setup()
        start(first.get())
        compose.onNodeWithText(first.get().getString(com.qamar.ide.web.R.string.action_choose_project_folder)).performClick()
        shown(project.name)
        compose.onNode(hasText(project.name) and hasAnyAncestor(isDialog())).performClick()
        until { compose.onAllNodes(hasText(page.name) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(first.get().getString(com.qamar.ide.web.R.string.ok)) and hasClickAction()).performClick()
        // the project service's header asks first (ConfirmOpenProjectDialog): its Open clicked, the activity starts again on it
        shown(first.get().getString(com.qamar.ide.web.R.string.message_open_project, project.name))
        compose.onNodeWithText(first.get().getString(com.qamar.ide.web.R.string.action_open_project)).performClick()
        idle()
        val started = shadowOf(first.get()).nextStartedActivity
        assertEquals(project.path, started.getStringExtra("project"))
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        // started on the project: its tree shown in the project window, a file of it clicked opens (the editor takes it)
        val activity = Robolectric.buildActivity(AppActivity::class.java, started).setup().get()
        val ctx = start(activity)
        assertEquals(project, ctx.workspace)
        shown(page.name)
        compose.onNodeWithText(page.name).performClick()
        // the file clicked waits for its open task (ComposeUtils.kt's pending node) before the editor gets it
        until { ctx.windowManager.findWindows(com.daltalin.editor.EditorWindow::class.java).isNotEmpty() }
    }
}
