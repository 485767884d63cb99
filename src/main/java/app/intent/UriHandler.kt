/*
 * Passes the URI to the source delegate's handleUri, ignoring the coroutine scope it is given.
 */
package app.intent

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriHandler(private val source: ActionSource, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        source.delegate.handleUri(uri)
    }
}
