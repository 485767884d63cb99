package app.browser

import app.cache.SettingsCache
import app.cache.SettingsRequest
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.internal.measurement.H1_2

/** Back: to the folder shown before, else up to the parent folder; the folder left can be gone forward to. */
class GoBackTask(private val state: H1_2<SettingsCache, *>) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val browser = state.f
        val previous = (browser.pendingRef as SnapshotStateList<SettingsRequest>).removeLastOrNull()
        val target = previous ?: browser.getCurrent().owner.parent?.let { SettingsRequest(it, emptySet()) } ?: return
        browser.setCurrent(target, addHistory = false, force = true)
    }
}
