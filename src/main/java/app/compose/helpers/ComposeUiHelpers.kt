@file:JvmName("ComposeUiHelpers")

package app.compose.helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui3.LoadingState

/** A busy screen of the paywall: a progress indicator, with a label under it when one is given. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderProgressLabel(modifier: Modifier? = null, label: String? = null, flags: Int = 0) {
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            if (label != null) Text(label)
        }
    }
}

/** A screen that runs its loader once: busy while it runs, the error text when the loader sets one. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderLoaderState(modifier: Modifier? = null, retry: Boolean = false, label: String? = null, flags: Int = 0,
    loader: suspend (LoadingState) -> Unit) {
    val context = LocalContext.current
    val state = remember { LoadingState(context, mutableStateOf(null)) }
    LaunchedEffect(loader) { loader(state) }
    val error = state.error.value
    if (error == null) renderProgressLabel(modifier, label)
    else Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(error) }
}
