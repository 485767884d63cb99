package app.browser

import com.google.android.gms.internal.measurement.H1_2

/** Back: to the folder shown before, else up to the parent folder; the folder left can be gone forward to. */
class GoBackTask(private val state: H1_2<BrowserState, *>) {
    suspend operator fun invoke() {
        val browser = state.f
        val previous = browser.takeBack()
        val target = previous ?: browser.current.node.parent?.let { BrowserLocation(it) } ?: return
        browser.keepForward(browser.current)
        browser.moveTo(target, false)
    }
}
