package app.storage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.cache.ViewMode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.withTestActivity
import org.robolectric.RobolectricTestRunner

/** The file window's body: a folder listed by the config, entered and left; new folder, delete, copy and paste from its actions. */
@RunWith(RobolectricTestRunner::class)
class FileScreenTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    // the listing is read off the main thread: wait for it
    private fun shown(tag: String) = until { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    // the window's tasks run on the main looper
    private fun until(condition: () -> Boolean) = rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun listEnterCreateAndHiddenFiles() {
        val root = File(rule.activity.filesDir, "screen").apply { deleteRecursively(); mkdirs() }
        File(root, "site").mkdirs()
        File(root, ".hidden").writeText("h")
        File(root, "a.txt").writeText("a")
        val state = EditorState(NormalMode.INSTANCE, shims.FileShims.createFileInfo(root)) {}
        val opened = ArrayList<Any?>()
        val config = mutableStateOf(FileConfiguration(ViewMode.LIST, emptyList<Any>(), SortField.NAME, SortOrder.ASCENDING, false, actions.FileActionLambda(28), false, true))
        rule.setContent {
            FileManagerScreen.FileManagerConfigScreen(state, config.value, { opened.add(it) }, { config.value = it as FileConfiguration })
        }
        shown("entry:site")
        rule.onNodeWithTag("entry:a.txt").performClick()
        assertEquals(listOf(File(root, "a.txt")), opened)
        rule.onNodeWithTag("entry:.hidden").assertDoesNotExist()
        rule.onNodeWithTag("show_hidden").performClick()
        shown("entry:.hidden")

        // a long click selects; delete runs as a background file operation
        rule.onNodeWithTag("entry:b.txt").assertDoesNotExist()
        File(root, "old.txt").writeText("o")
        shown("entry:old.txt")
        rule.onNodeWithTag("entry:old.txt").performTouchInput { longClick() }
        rule.onNodeWithTag("action:Delete").performClick()
        until { !File(root, "old.txt").exists() }

        // a file made outside the window shows without a refresh
        File(root, "b.txt").writeText("b")
        shown("entry:b.txt")

        rule.onNodeWithTag("entry:site").performClick()
        until { state.getCurrentNode().name == "site" }
        shown("folder_empty")
        rule.onNodeWithTag("action:New folder").performClick()
        rule.onNodeWithTag("dialog_name").performTextInput("css")
        rule.onNodeWithTag("dialog_ok").performClick()
        until { File(root, "site/css").isDirectory }
        shown("entry:css")
        assertTrue(File(root, "site/css").isDirectory)

        // copy, back (the paste stays pending), paste into the folder shown
        rule.onNodeWithTag("entry:css").performTouchInput { longClick() }
        rule.onNodeWithTag("action:Copy").performClick()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        until { state.getCurrentNode().path == root.path }
        rule.onNodeWithTag("action:Paste here").performClick()
        until { File(root, "css").isDirectory }
        assertTrue(File(root, "site/css").isDirectory)
    }

    @Test
    fun searchFromTheDialogKeepsItsPatternAndOptions() {
        val root = File(rule.activity.filesDir, "find").apply { deleteRecursively(); mkdirs() }
        File(root, "site/css").mkdirs()
        File(root, "site/css/style.css").writeText("p{}")
        File(root, "site/index.html").writeText("<p>")
        val state = EditorState(NormalMode.INSTANCE, shims.FileShims.createFileInfo(root)) {}
        val config = FileConfiguration(ViewMode.LIST, emptyList<Any>(), SortField.NAME, SortOrder.ASCENDING, false, actions.FileActionLambda(28), false, true)
        rule.setContent { FileManagerScreen.FileManagerConfigScreen(state, config, {}, {}) }
        shown("entry:site")
        rule.onNodeWithTag("action:Search").performClick()
        rule.onNodeWithTag("search_regex").performClick()
        rule.onNodeWithTag("dialog_name").performTextInput("\\.css$")
        rule.onNodeWithTag("dialog_ok").performClick()
        shown("entry:style.css")
        rule.onNodeWithTag("entry:index.html").assertDoesNotExist()
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(rule.activity)
        until { preferences.getString("com.daltalin.util.filemanager.key.search_pattern", null) == "\\.css$" }
        assertTrue(preferences.getBoolean("com.daltalin.util.filemanager.key.search_regex", false))
        // back ends the search
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        shown("entry:site")
    }
}
