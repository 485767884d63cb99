/*
 * Gives an editor view clipboard access. On construction it builds an H1_2 adapter, hands it this
 * object and the system ClipboardManager, and keeps a Handler bound to the context's main looper
 * so later work can be posted to the UI thread.
 */
package editor

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.trace.TraceSupport
import app.text.EditorView
import com.google.android.gms.internal.measurement.H1_2

class ClipboardSupport(
    @JvmField val context: Context,
    val editorView: EditorView
) : TraceSupport() {

    val clipboardAdapter: H1_2<Any?, Any?>
    val mainHandler: Handler
    var pendingCheck: Boolean = false

    init {
        val adapter = H1_2<Any?, Any?>()
        adapter.u = this
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        adapter.f = clipboardManager
        clipboardAdapter = adapter
        mainHandler = Handler(context.getMainLooper())
    }

    /**
     * Compares the calling thread with the main looper's thread by identity, so this is true only
     * on the UI thread.
     */
    override fun isMainThread(): Boolean {
        return Thread.currentThread() === Looper.getMainLooper().getThread()
    }
}
