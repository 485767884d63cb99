@file:JvmName("StartComposeShims")

package shims

import android.app.Activity
import androidx.compose.runtime.remember
import app.ui3.SearchSuggestionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * compose.material.DividerKt.Divider (ScreenLambda, names/10-start.txt): R8's copy of the divider took its
 * defaults as constants (flags, thickness and color bits); the divider with the library's defaults.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun divider(modifier: Modifier, flags: Int, mask: Int, changed: Int, changed1: Int, thickness: Long, color: Long) {
    HorizontalDivider(modifier)
}

/**
 * app.util.AppUtils.AppRoot (a merged holder; WindowPanel case 6, names/10-start.txt): the launcher's root draws
 * its content, and once that is shown reports it (onShown: the activity stops loading).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun appRoot(activity: Activity, onShown: () -> Any?, content: Function2<Composer, Int, Any?>) {
    content(currentComposer, 0)
    LaunchedEffect(activity) { onShown() }
}

/**
 * app.util.AppUtils.showFileItem (a merged holder; app.ui2.ScreenLambda case 4, the search dialog's folder): the
 * folder's field, read-only, its suggestion shown as an error under it; a press runs onClick (the folder picker), as
 * AppUtils.java's body does through its interaction source.
 */
@Composable
fun fileField(state: SearchSuggestionState, onClick: () -> Any?) {
    val interaction = remember { MutableInteractionSource() }
    if (interaction.collectIsPressedAsState().value) LaunchedEffect(Unit) { onClick() }
    val suggestion = state.suggestion.value as String?
    OutlinedTextField(
        state.query.value as String, {}, readOnly = true, singleLine = true, interactionSource = interaction,
        isError = suggestion != null, supportingText = suggestion?.let { { Text(it) } },
    )
}
