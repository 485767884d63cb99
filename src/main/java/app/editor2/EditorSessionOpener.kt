/*
 * Loads spanned text on the context named coroutine.context.G_2.b, wraps it in a Begin, and sets
 * that Begin as a span over all of the editable settings.
 */
package app.editor2

import app.text2.EditableSpannable
import app.text2.SpannedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class EditorSessionOpener(
    private val settings: EditableSpannable,
    private val helper: LanguageScope,
    private val loader: suspend () -> SpannedText?,
    private val useCurrent: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If the loader returns null, both let steps are skipped and no span is set.
        withContext(coroutine.context.G_2.b, ConfigLoader(loader))
            ?.let {
                // Begin receives the helper's weight only when useCurrent is true, and null
                // otherwise.
                Begin(
                    it,
                    helper.weight.takeIf { useCurrent }
                )
            }
            ?.let {
                settings.setSpanOverAll(
                    it,
                    0
                )
            }
    }
}
