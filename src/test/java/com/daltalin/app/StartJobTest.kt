package com.daltalin.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.preference.PreferenceManager
import app.browser.compose.IntentUrlHandler
import app.editor.settings.EditorSettingsKt
import app.text2.EditableSpannable
import com.daltalin.browser.BrowserWindow
import com.daltalin.editor.EditorWindow
import java.io.File
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui2.MainGroup
import com.qamar.ide.web.R
import com.daltalin.filemanager.FileWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 1 and 20: the launcher builds the chain (profile, registry filled by every module, root host,
 * the project's context with its window store, services and intent dispatcher), draws the window
 * groups' rail, the top bar and the first file window, and keeps the windows when it is made again.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<AppActivity>()

    private fun loadedContext(activity: AppActivity): com.daltalin.core.AppContextWrapper {
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.root.currentArchive() != null
        }
        return activity.root.currentArchive().context
    }

    @Test
    fun startBuildsTheChainAndDrawsTheFirstWindow() {
        val activity = compose.activity
        val registry = activity.root.config
        assertTrue(registry.services.size >= 4)
        assertTrue(registry.groups.contains(MainGroup.INSTANCE))
        val context = loadedContext(activity)
        assertSame(activity, context.host.activity)
        assertNotNull(context.intentManager)
        assertTrue(context.serviceManager.services.isNotEmpty())
        compose.onNodeWithTag("window_groups").assertExists()
        // the frame (z0's scaffold): the first window's title and its tab
        compose.onAllNodesWithText(activity.getString(R.string.new_tab)).assertCountEquals(2)
        // its fullscreen button: the pane fills the frame (no rail, no tabs) until its exit button is clicked
        compose.onNodeWithContentDescription(activity.getString(R.string.Collapse)).performClick()
        compose.onNodeWithTag("window_groups").assertDoesNotExist()
        compose.onAllNodesWithText(activity.getString(R.string.new_tab)).assertCountEquals(1)
        compose.onNodeWithContentDescription(activity.getString(R.string.exit_full_screen)).performClick()
        compose.onAllNodesWithText(activity.getString(R.string.new_tab)).assertCountEquals(2)
        compose.onNodeWithTag("window_groups").assertExists()
        assertTrue(context.windowManager.findWindows(FileWindow::class.java).isNotEmpty())
        // the theme paints the window and the status bar in one colour, its surface (SystemBarsSetter variant 1)
        assertEquals((activity.window.decorView.background as android.graphics.drawable.ColorDrawable).color, activity.window.statusBarColor)
    }

    @Test
    fun windowsComeBackWithTheirStateWhenTheActivityIsMadeAgain() {
        val context = loadedContext(compose.activity)
        val files = context.windowManager.findWindows(FileWindow::class.java).size
        // an editor with a change that auto save doesn't write, and a page in desktop mode
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(EditorSettingsKt.AUTO_SAVE, false).commit()
        val file = File(context.filesDir, "kept.css").apply { writeText("a {}") }
        context.intentManager.findReceiver(Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
        val editor = { loadedContext(compose.activity).windowManager.findWindows(EditorWindow::class.java).single() as EditorWindow }
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); editor().getScope() != null }
        (editor().getScope().text as EditableSpannable).insert(0, "b {}\n")
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); editor().hasInitialTextOrSaved() }
        val browser = context.serviceManager.findService(IntentUrlHandler::class.java) as IntentUrlHandler
        browser.openUri(Uri.parse("https://example.org/kept"))
        val page = { loadedContext(compose.activity).windowManager.findWindows(BrowserWindow::class.java).map { it as BrowserWindow }.single { shadowOf(it.webViewHolder.webView).lastLoadedUrl == "https://example.org/kept" } }
        page().webViewHolder.setDesktopMode(true)
        page().desktopMode.value = true

        compose.activityRule.scenario.recreate()
        assertEquals(files, loadedContext(compose.activity).windowManager.findWindows(FileWindow::class.java).size)
        assertEquals(Uri.fromFile(file), editor().fileUri)
        assertEquals("b {}\na {}", editor().initialText)
        editor().open(true) // its tab: the text is read when shown
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); editor().documentState() != null }
        app.editor2.EditorActionCallback(editor(), 3).invoke() // the kept change is saved from the menu
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); file.readText() == "b {}\na {}" }
        assertEquals(true, page().desktopMode.value)
    }

    /** Jobs 16 and 17 through the settings page (its card, the App theme row's summary, then About): About shows the app's name and version. */
    @Test
    fun theSettingsAboutItemShowsTheNameAndVersion() {
        val context = loadedContext(compose.activity)
        val settings = com.daltalin.core.SettingsWindow(context)
        compose.runOnUiThread { settings.open(true) }
        compose.onNodeWithText(context.getString(R.string.note)).performClick()
        // job 16: the App theme row shows the stored choice under its title
        compose.onNodeWithText(context.getString(R.string.auto)).assertExists()
        compose.runOnUiThread { com.daltalin.core.SettingsToggleCallback(settings, 3).invoke(1) }
        compose.onNodeWithText(context.getString(R.string.dark)).assertExists()
        compose.onNodeWithText(context.getString(R.string.auto)).assertDoesNotExist()
        compose.onNodeWithText(context.getString(R.string.clear_cache)).performScrollTo().performClick()
        compose.onNodeWithText("Version 1.0").assertExists()
        compose.onAllNodesWithText(com.daltalin.core.AppInfo.INSTANCE.name).onFirst().assertExists()
    }
}
