package com.daltalin.browser

import android.net.Uri
import android.os.Looper
import android.webkit.ConsoleMessage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.browser.compose.IntentUrlHandler
import app.browser.compose.WindowAction
import com.daltalin.app.AppActivity
import com.daltalin.core.AppContextWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: a page opened in the browser window, with its title, progress, console log, desktop mode and back. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<AppActivity>()

    private fun context(): AppContextWrapper {
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.activity.root.currentArchive() != null
        }
        return compose.activity.root.currentArchive().context
    }

    @Test
    fun aPageIsPreviewedWithItsTitleProgressConsoleDesktopModeAndBack() {
        val context = context()
        val page = File(context.filesDir, "site/index.html").apply { parentFile!!.mkdirs(); writeText("<title>Home</title>") }
        val url = Uri.fromFile(page).toString()
        val browser = context.serviceManager.findService(IntentUrlHandler::class.java) as IntentUrlHandler
        assertTrue(browser.openUri(Uri.parse(url)))
        compose.waitForIdle()
        // the first run's welcome page has a window of its own
        val windows = { context.windowManager.findWindows(BrowserWindow::class.java).map { it as BrowserWindow } }
        val window = windows().single { shadowOf(it.webViewHolder.webView).lastLoadedUrl == url }
        val webView = window.webViewHolder.webView
        val shadow = shadowOf(webView)

        // the web view reports what it does: loading, the title, a console line
        shadow.webViewClient.onPageStarted(webView, url, null)
        shadow.webChromeClient.onProgressChanged(webView, 40)
        assertEquals(true, window.showProgress.value)
        shadow.webChromeClient.onReceivedTitle(webView, "Home")
        shadow.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(false, window.showProgress.value)
        compose.onAllNodesWithText("Home").assertCountEquals(2) // the window's title and its tab
        shadow.webChromeClient.onConsoleMessage(ConsoleMessage("hello", url, 3, ConsoleMessage.MessageLevel.LOG))
        WindowAction(window, 5).invoke()
        compose.waitForIdle()
        compose.onNodeWithText("hello   index.html:3").assertExists()

        // the menu's desktop-mode switch sends a desktop browser's user agent and closes the menu
        val menu = androidx.compose.runtime.mutableStateOf(true)
        app.cursor.ActionHandler(window, 11, app.ui3.StateHolder(menu)).invoke(true)
        assertEquals(web.CursorController.DESKTOP_USER_AGENT, webView.settings.userAgentString)
        assertEquals(true, window.desktopMode.value)
        assertEquals(false, menu.value)
        // a tap on the row's label does what its switch does
        compose.onNodeWithContentDescription(compose.activity.getString(com.qamar.ide.web.R.string.more_options)).performClick()
        compose.onNodeWithText(compose.activity.getString(com.qamar.ide.web.R.string.browser_desktop_mode)).performClick()
        compose.waitForIdle()
        assertEquals(false, window.desktopMode.value)
        // the menu's Go to a URL: the load dialog (app.util.AppUtils.showLoadDialog) loads the address typed in it
        compose.onNodeWithContentDescription(compose.activity.getString(com.qamar.ide.web.R.string.more_options)).performClick()
        compose.onNodeWithText(compose.activity.getString(com.qamar.ide.web.R.string.browser_open_url)).performClick()
        compose.onNodeWithTag("url_field").performTextReplacement("https://example.org/b")
        compose.onNodeWithTag("load_url").performClick()
        compose.waitForIdle()
        assertEquals("https://example.org/b", shadow.lastLoadedUrl)

        // a second page, then back
        val before = windows().size
        browser.openUri(Uri.parse("https://example.org/"))
        assertEquals(before + 1, windows().size)
        window.load("https://example.org/a")
        // the shadow web view keeps no history of its own loads: the two pages are put in it
        shadow.pushEntryToHistory(url)
        shadow.pushEntryToHistory("https://example.org/a")
        shadow.webViewClient.doUpdateVisitedHistory(webView, "https://example.org/a", false)
        assertEquals(true, window.showMenu.value)
        WindowAction(window, 0).invoke()
        assertEquals(1, shadow.goBackInvocations)

        // a page's file input opens the app's file chooser on the files its accept types take
        var chosen: Array<Uri>? = null
        shadow.webChromeClient.onShowFileChooser(webView, { chosen = it }, object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(".html")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = null
        })
        val host = context.serviceManager.findService(plugins.FileManagerService::class.java) as app.filemanager.plugins.PluginHost
        val request = host.pluginState.request.value as app.filemanager.plugins.FileDialogRequest
        fun node(name: String) = app.storage.FileNode(0, 0, name, File(page.parentFile, name).path, false)
        assertEquals(true, (request.filter as (Any) -> Any).invoke(node("index.html")))
        assertEquals(false, (request.filter as (Any) -> Any).invoke(node("logo.png")))
        request.onResult.invoke(page)
        assertEquals(Uri.fromFile(page), chosen!!.single())
    }
}
