/*
 * Forwards the URI and input event to the source delegate's handleEvent; the coroutine scope is
 * not used.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventHandler(private val source: ActionSource, private val uri: Uri, private val event: InputEvent) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        source.delegate.handleEvent(uri, event)
    }
}
