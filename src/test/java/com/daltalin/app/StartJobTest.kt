package com.daltalin.app

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import app.ui2.MainGroup
import com.daltalin.filemanager.FileWindow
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
        compose.onNodeWithTag("top_bar").assertExists()
        assertTrue(context.windowManager.findWindows(FileWindow::class.java).isNotEmpty())
    }

    @Test
    fun windowsComeBackWhenTheActivityIsMadeAgain() {
        val before = loadedContext(compose.activity).windowManager.findWindows(FileWindow::class.java).size
        compose.activityRule.scenario.recreate()
        val after = loadedContext(compose.activity).windowManager.findWindows(FileWindow::class.java).size
        assertTrue(before > 0)
        assertTrue(after == before)
    }
}
