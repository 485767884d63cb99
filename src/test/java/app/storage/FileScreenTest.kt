/*
 * Renders the file window's Compose body under Robolectric and drives it through the UI: clicking
 * a listed file hands that File to the open callback, a file written after the listing appears
 * without a refresh, and a regex search started from the Search menu action filters the list,
 * stores its pattern and regex flag in the default shared preferences, and ends on back. Each wait
 * idles the main looper before testing its condition, for up to five seconds.
 */
package app.storage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cache.ViewMode
import java.io.File
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.grantStorage
import testsupport.withTestActivity
import org.robolectric.RobolectricTestRunner

/** The file window's body, ComposeUtils.kt's (its file operations go through the window in FilesJobTest): a file opened, outside changes followed, the search's options kept. */
@RunWith(RobolectricTestRunner::class)
class FileScreenTest {
    /**
     * Not a rule by itself: withTestActivity wraps it into the chain that JUnit runs.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    // the listing is read off the main thread: wait for it
    private fun shown(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // the window's tasks run on the main looper
    private fun until(condition: () -> Boolean) = rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun aFileOpensAndOneMadeOutsideShowsWithoutARefresh() {
        val root = File(rule.activity.filesDir, "screen").apply { deleteRecursively(); mkdirs() }
        File(root, "a.txt").writeText("a")
        val state = EditorState(NormalMode.INSTANCE, shims.FileShims.createFileInfo(root)) {}
        val opened = ArrayList<Any?>()
        // List view, name order ascending; both tests pass the same configuration.
        val config = FileConfiguration(ViewMode.LIST, emptyList<Any>(), SortField.NAME, SortOrder.ASCENDING, false, actions.FileActionLambda(28), false, true)
        // Storage access is granted before the content is set.
        grantStorage()
        rule.setContent { app.ui.common.ComposeUtils.FileManagerConfigScreen(state, config, { opened.add(it) }, {}, currentComposer, 0) }
        shown("a.txt")
        rule.onNodeWithText("a.txt").performClick()
        // The click reaches the callback given to the screen, carrying the clicked File.
        until { opened == listOf<Any?>(File(root, "a.txt")) }
        // Written straight to disk after the listing has been shown.
        File(root, "b.txt").writeText("b")
        shown("b.txt")
    }

    @Test
    fun searchFromTheDialogKeepsItsPatternAndOptions() {
        val root = File(rule.activity.filesDir, "find").apply { deleteRecursively(); mkdirs() }
        File(root, "site/css").mkdirs()
        File(root, "site/css/style.css").writeText("p{}")
        File(root, "site/index.html").writeText("<p>")
        val state = EditorState(NormalMode.INSTANCE, shims.FileShims.createFileInfo(root)) {}
        val config = FileConfiguration(ViewMode.LIST, emptyList<Any>(), SortField.NAME, SortOrder.ASCENDING, false, actions.FileActionLambda(28), false, true)
        grantStorage()
        rule.setContent { app.ui.common.ComposeUtils.FileManagerConfigScreen(state, config, {}, {}, currentComposer, 0) }
        shown("site")
        // the window's menu item Search (FileBrowser's) opens the dialog
        rule.runOnUiThread { (ViewModelAction(state, 3) as () -> Any?)() }
        // the dialog's second switch is the regex one (app.ui2.ScreenLambda case 5)
        rule.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[1].performClick()
        // The dialog's single text field takes the pattern, which matches names ending in ".css".
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("\\.css$")
        rule.onNodeWithText(rule.activity.getString(com.qamar.ide.web.R.string.ok)).performClick()
        shown("style.css")
        // The search reaches style.css two folders down, and index.html, which doesn't match, is
        // left out.
        rule.onNodeWithText("index.html").assertDoesNotExist()
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(rule.activity)
        // The pattern reaches the preferences only after a wait; the regex switch turned on above
        // is saved as true.
        until { preferences.getString("com.daltalin.util.filemanager.key.search_pattern", null) == "\\.css$" }
        assertTrue(preferences.getBoolean("com.daltalin.util.filemanager.key.search_regex", false))
        // back ends the search
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // With the search over, the root's "site" folder is listed again.
        shown("site")
    }
}
