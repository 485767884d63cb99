@file:JvmName("WindowShims")

package shims

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.RailItem

/**
 * z0.ComposeUtils.WindowTabContent's line under the tabs (u7.l_2.c, names/80-window.txt: an own composable R8 put in
 * that holder), in the app theme's outline colour; also the line over the editor's key bar (navbar.ConstraintUtils).
 */
@Composable
fun tabsDivider(theme: RailItem, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, color = theme.icon.outlineVariant)
}
