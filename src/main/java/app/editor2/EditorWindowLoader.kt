/*
 * Reads the window's document on a separate context and publishes either a loaded or a failed
 * state to the window's loadable value. Any exception while reading or loading is caught: its
 * stack trace is printed, and the failed state carries a localized message plus a callback that
 * calls the window's onRetry. Afterwards, if the window's loadState is a loaded document, the
 * plugins that can open the window's URI each supply one toolbar item for it.
 */
package app.editor2

import com.daltalin.editor.EditorWindow
import com.daltalin.editor.R.string
import app.ui3.LoadingState
import kotlinx.coroutines.withContext

class EditorWindowLoader(
    private val window: EditorWindow,
    private val retry: Boolean
) : suspend (LoadingState) -> Unit {
    override suspend operator fun invoke(scope: LoadingState) {
        runCatching {
            val editor = withContext(coroutine.context.G_2.b, EditorTextLoader(window))
            // The retry flag given to this loader is passed straight through to loadDocument.
            EditorWindow.loadDocument(window, editor, retry)
            LoadedDocument(editor)
        }
            .getOrElse {
                it.printStackTrace()
                LoadFailed(window.context.getString(string.could_not_read_file)) {
                    window.onRetry()
                }
            }
            .also { window.loadable.value = it }
            .let {
                (window.loadState as? LoadedDocument)
                    ?.let { loaded ->
                        val plugins = window.context.serviceManager.get(EditorSettingsReceiver::class.java).plugins
                        val text = loaded.text
                        val uri = window.uri
                        // Plugins are kept in registry order, and only those whose canOpen accepts
                        // the URI.
                        val mutableList = mutableListOf<UriPlugin>()
                        plugins.forEach {
                            if (it.canOpen(uri)) {
                                mutableList += it
                            }
                        }
                        // The toolbar list is replaced rather than appended to, so it becomes
                        // empty when no plugin matches.
                        window.toolbarItems.value = mutableList.map {
                            it.resolveDocument(uri, text)
                        }
                    }
            }
    }
}
