package app.browser.compose

import android.view.ViewGroup
import android.webkit.ConsoleMessage
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.daltalin.browser.BrowserWindow

// The browser window's actions, list content and restart lambda (BrowserWindow, WindowSlotLambda
// and the overflow menu of app.ui3.ComposeContentLambda make them by kind).

/**
 * Actions on a browser window. 0 and 3 go back, 1 stops loading, 2 reloads, 4 goes forward,
 * 5 and 6 show and hide the console, 7 clears the console, 8 closes it.
 */
@Suppress("UNCHECKED_CAST")
class WindowAction(@JvmField val window: BrowserWindow, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val webView = window.webViewHolder.webView
        when (kind) {
            0, 3 -> webView.goBack()
            1 -> webView.stopLoading()
            2 -> webView.reload()
            4 -> webView.goForward()
            5 -> (window.showOverlay as MutableState<Boolean>).value = true
            7 -> (window.logs as MutableList<*>).clear()
            else -> (window.showOverlay as MutableState<Boolean>).value = false
        }
        return Unit
    }
}

/**
 * One-argument lambdas of a browser window. 0 makes the web view for AndroidView (taken from a
 * parent it may still have), 1 and 2 load the url entered in the load dialog, 3 lists the console
 * messages in a LazyColumn.
 */
class WindowListLambda(@JvmField val window: BrowserWindow, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> window.webViewHolder.webView.also { (it.parent as? ViewGroup)?.removeView(it) }
        1, 2 -> window.load(arg as String)
        else -> (arg as LazyListScope).items(window.logs as List<ConsoleMessage>) { message ->
            window.ConsoleMessageItem(message, currentComposer, 0)
        }
    }
}

/** Restart lambda of BrowserWindow.Content: draws it again with the same arguments. */
class WindowRestartLambda(
    @JvmField val window: BrowserWindow,
    @JvmField val scope: Any?,
    @JvmField val slot: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        window.Content(
            scope as androidx.compose.foundation.layout.RowScope,
            slot as androidx.compose.runtime.internal.ComposableLambda,
            composer as androidx.compose.runtime.Composer,
            changed or 1,
        )
        return Unit
    }
}

/** A browser plugin's "open in file manager": a file manager window on the page file's folder. */
class FileManagerAction(@JvmField val url: String, @JvmField val kind: Int, @JvmField val plugin: ContextComponent) : () -> Any? {
    override fun invoke(): Any? {
        val path = android.net.Uri.parse(url).path ?: return Unit
        val dir = java.io.File(path).parentFile ?: return Unit
        com.daltalin.filemanager.FileWindow(plugin.context, nodes.ConstraintUtils.fileNodeOf(dir)).open(true)
        return Unit
    }
}
