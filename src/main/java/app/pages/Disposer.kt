package app.pages

import androidx.compose.runtime.DisposableEffectResult
import app.highlight.WatchHandle

/** The dispose step of an effect (ActionHandler case 9, kind 5): stops a started directory watch. */
class Disposer(val kind: Int, val target: Any) : DisposableEffectResult {
    override fun dispose() {
        val handle = target as WatchHandle
        if (handle.started) {
            handle.observer.stopWatching()
            handle.started = false
        }
    }
}
