package app.text

import android.os.Handler
import android.os.Looper
import android.util.Size

// What the rendering engine and its renderers read of their EditorContext: the engine, the
// viewport, the main thread and the dp unit.

/** The editor's visible size (the engine's viewport). */
internal val EditorContext.viewport: Size get() = Size(engine.viewportWidth, engine.viewportHeight)

/** The main thread, which the renderer tree belongs to. */
internal object MainThread {
    fun isCurrent(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

internal val EditorContext.mainThread: MainThread get() = MainThread

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the action on the main thread. */
internal fun EditorContext.post(action: Runnable) {
    mainHandler.post(action)
}

/** Pixels for dp at the editor view's density (the system's while no view shows the text). */
internal fun EditorContext.dpToPx(dp: Int): Float = dp(dp)

/** The first child of a renderer's children (NodeList's head). */
internal val List<Renderer>.head: Renderer? get() = firstOrNull()

/** A focusable renderer, or null. */
internal fun Renderer.asFocusableSpanOrNull(): TextRenderer? = if (this is TextRenderer && isFocusable) this else null

/** The scroll position reported to the editor's two-argument callback. */
internal fun editor.EditorCallbacks.onSelectionChanged(x: Int, y: Int) {
    invoke(x, y)
}

/** Whether the root can be laid out: the engine knows a viewport to fit it in. */
internal val DefaultMeasurePolicy.isReady: Boolean
    get() = context.engine != null && context.engine.viewportWidth > 0

/** The action bar a cursor drawer shows, or null. */
internal fun editor.CursorDrawer.getListener(): app.ui.support.PopupHolder? = popup
