package com.daltalin.core

import android.os.Looper
import android.widget.ListView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import app.spans.DeferredAction
import app.subscription.ConnectionState
import app.subscription.SubscriptionViewModel
import com.daltalin.subscription.SubscriptionActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Jobs 16-18 from the launcher (AppStart.kt): settings, about, the paywall (billing answers unpaid); job 19, the licence gate: FilesJobTest. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** Runs what the main looper still holds: the sandbox clears its queue, which would leave the next start's compose dispatcher waiting. */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsAreKeptInPreferencesAndApplied() {
        val context = startApp()
        val window = SettingsWindow(context)
        SettingsToggleCallback(window, 0).invoke(true)
        SettingsToggleCallback(window, 2).invoke(true)
        SettingsToggleCallback(window, 4).invoke(true)
        SettingsToggleCallback(window, 3).invoke(2)
        SettingsToggleCallback(window, 1).invoke(true) // hide the system bars
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        assertTrue(preferences.getBoolean("com.daltalin.core.pref.compact_bar", false))
        assertTrue(preferences.getBoolean("com.daltalin.core.pref.multi_window", false))
        assertTrue(preferences.getBoolean("com.daltalin.core.pref.confirm_before_exiting_app", false))
        assertEquals("off", preferences.getString("com.daltalin.core.pref.dark_mode", null))
        assertTrue(preferences.getBoolean("com.daltalin.core.pref.full_screen", false))
        assertEquals(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
            context.host.activity.window.insetsController!!.systemBarsBehavior)
        // the theme dialog opens on the stored choice (auto, dark, light)
        SettingsAction(window, 0).invoke()
        val list: ListView = ShadowAlertDialog.getLatestAlertDialog().listView
        assertEquals(2, list.checkedItemPosition)
    }

    /** Whether a text is laid out on the screen (the frame's compose root). */
    private fun shown(view: android.view.View, text: String): Boolean = when {
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(false).any { node ->
            node.layoutInfo.isPlaced && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        view is android.view.ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun compactBarChangesTheRail() {
        val context = startApp()
        val window = SettingsWindow(context)
        val screen = context.host.activity.window.decorView
        // the rail (app.ui2.ComposeLambda kind 0): every group's label, then with Compact bar only the selected one's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shown(screen, "Files") && shown(screen, "Editor"))
        SettingsToggleCallback(window, 0).invoke(true)
        // the labels of the groups not selected leave as the rail is drawn again: one of the two stays
        repeat(50) { if (shown(screen, "Files") && shown(screen, "Editor")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertTrue(shown(screen, "Files") != shown(screen, "Editor"))
    }

    @Test
    fun aboutOpensOnceAndListsTheLicences() {
        val context = startApp()
        val settings = SettingsWindow(context)
        SettingsAction(settings, 2).invoke()
        SettingsAction(settings, 2).invoke()
        val about = context.windowManager.findWindows(AboutWindow::class.java)
        assertEquals(1, about.size)
        shadowOf(context.host.activity.application).checkActivities(true) // only what the manifest declares starts
        DeferredAction(8, about[0]).invoke()
        val intent = shadowOf(context.host.activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, intent.component!!.className)
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
        val list = licences.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        assertTrue(list.adapter.count > 5)
    }

    @Test
    fun subscriptionAnswersUnpaid() {
        val context = startApp()
        context.openSubscription()
        val intent = shadowOf(context.host.activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel.value as SubscriptionViewModel
        repeat(100) { if (viewModel.connectionState.value == ConnectionState.CONNECTING) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(ConnectionState.FAILED, viewModel.connectionState.value)
        assertFalse(context.host.hasSubscription())
    }
}
