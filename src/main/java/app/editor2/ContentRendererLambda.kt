package app.editor2

import app.cache.getSpanCache
import app.richtext.AbstractSpan
import app.richtext.FirstThemeSpan
import app.text2.EditableSpanned
import app.textmate.LanguageHighlights
import app.theme.Theme
import app.ui2.RailItem
import colors.EditorTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import threading.ThreadAssert
import kotlin.coroutines.Continuation

/**
 * The editor text's render effect (CompletionRequest.Content, z0.ComposeUtils.EditorTextEffects; run again when the app theme or
 * the language's highlighting switch changes): the editor theme of the app theme goes over the text
 * (FirstThemeSpan: text and caret colours), and the renderer's span for that theme, made off the main
 * thread (it reads the grammar): styled when highlighting is on, plain scope spans when it is off (none
 * for plain text).
 */
class ContentRendererLambda(
    private val text: Any,
    private val theme: Any?,
    private val onRender: Any?,
    private val renderEnabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editorTheme = when (theme) {
            is Theme -> theme
            is RailItem -> Theme.of(theme.color)
            is EditorTheme -> Theme.of(theme)
            else -> return
        }
        @Suppress("UNCHECKED_CAST")
        val render = onRender as (Theme?) -> AbstractSpan?
        val text = text as EditableSpanned
        text.getSpanCache()[LATEST] = this
        // Made off the main thread, put on the text on it, where it is edited; the effect itself returns at once.
        Dispatchers.IO.asExecutor().execute {
            val span = render(if (renderEnabled) editorTheme else null)
            ThreadAssert.mainHandler.post {
                // A later run (another theme) made meanwhile wins.
                if (text.getSpanCache()[LATEST] !== this) return@post
                for (old in text.getSpans(FirstThemeSpan::class.java).toList()) text.removeSpan(old as AbstractSpan)
                text.setSpanOverAll(FirstThemeSpan(editorTheme), 0)
                LanguageHighlights.attach(text, span)
            }
        }
    }

    private companion object {
        // the span-cache key of a text's last run
        const val LATEST = "com.daltalin.text.key.renderer"
    }
}
