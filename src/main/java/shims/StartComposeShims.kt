@file:JvmName("StartComposeShims")

package shims

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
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
