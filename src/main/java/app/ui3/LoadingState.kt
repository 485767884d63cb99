package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

/** A loading screen's state (app.compose.helpers.ComposeUiHelpers.renderLoaderState): the error text its loader sets. */
class LoadingState(val context: Context, val error: MutableState<String?>) {
    /** Shown once a slow open has run for a second (app.storage.SetFlag). */
    val showProgress = androidx.compose.runtime.mutableStateOf(false)
}
