package com.daltalin.project

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import com.daltalin.app.AppActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import projectlang.InvokeHighAltState

/** Job 14: a project folder picked, its tree shown in the project window, a file of it opened. */
@RunWith(RobolectricTestRunner::class)
class ProjectJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedFolderBecomesTheProjectAndItsFilesOpen() {
        val project = File(RuntimeEnvironment.getApplication().filesDir, "projects/site").apply { mkdirs() }
        val page = File(project, "index.html").apply { writeText("<p>hi</p>") }
        testsupport.grantStorage()
        val intent = Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java).putExtra("project", project.path)
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        var context = activity.root.currentArchive()?.context
        repeat(400) {
            if (context == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                context = activity.root.currentArchive()?.context
            }
        }
        val ctx = context!!
        assertEquals(project, ctx.workspace)
        shadowOf(Looper.getMainLooper()).idle()

        // the first run shows the welcome page; the files' rail clicked, the tree window of the project opens on its folder
        ctx.windowManager.windowState.showGroup(plugins.FileManagerGroup.INSTANCE)
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ctx.windowManager.findWindows(ProjectWindow::class.java).isNotEmpty() }
        val window = ctx.windowManager.findWindows(ProjectWindow::class.java).single() as ProjectWindow
        assertEquals(project.path, window.fileTree!!.getCurrentNode().getPath())

        // the project window is a tab of the files' group: its tab clicked, a file of its tree clicked opens (the editor takes it)
        compose.onAllNodesWithText(page.name).assertCountEquals(0)
        compose.onNodeWithText(activity.getString(com.qamar.ide.web.R.string.project_title)).performClick()
        compose.onNodeWithText(page.name).performClick()
        // the file clicked waits for its open task (ComposeUtils.kt's pending node) before the editor gets it
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ctx.windowManager.findWindows(com.daltalin.editor.EditorWindow::class.java).isNotEmpty() }

        // another folder picked in the picker becomes the project: the activity starts again on it
        val other = File(project.parentFile, "other").apply { mkdirs() }
        InvokeHighAltState(window, 2).invoke(other)
        shadowOf(Looper.getMainLooper()).idle()
        // the project service's header asks first (ConfirmOpenProjectDialog): its Open clicked
        val ask = activity.getString(com.qamar.ide.web.R.string.message_open_project, other.name)
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(ask).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(com.qamar.ide.web.R.string.action_open_project)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(other.path, started.getStringExtra("project"))
        assertTrue(activity.isFinishing)
    }
}
