@file:JvmName("StartComposeShims")

package shims

import android.app.Activity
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
 * AppRoot (WindowPanel case 6 calls it under app.util.AppUtils, which does not hold it): the launcher's root draws
 * its content, and once that is shown reports it (onShown: the activity stops loading).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun appRoot(activity: Activity, onShown: () -> Any?, content: Function2<Composer, Int, Any?>) {
    content(currentComposer, 0)
    LaunchedEffect(activity) { onShown() }
}
