package com.daltalin.editor

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltalin.app.AppActivity
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Test helper: the VIEW intent another app sends for the file, addressed to the launcher. */
fun viewIntent(file: File): Intent =
    Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(ApplicationProvider.getApplicationContext(), AppActivity::class.java)

/** Test helper: starts the launcher with the file's VIEW intent and returns its editor window once it shows the text. */
fun ComposeTestRule.openEditor(file: File): EditorWindow {
    lateinit var activity: AppActivity
    ActivityScenario.launch<AppActivity>(viewIntent(file)).onActivity { activity = it }
    val editors = { activity.root.currentArchive()?.context?.windowManager?.findWindows(EditorWindow::class.java).orEmpty() }
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); editors().isNotEmpty() && (editors().single() as EditorWindow).getScope() != null }
    return editors().single() as EditorWindow
}
