package support

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The selected file row's background, as the left-out app.ui.common.ComposeUtils' fileItem reads it
 * (ThemeAttrs.highlight; app.ui3.FileRowComposables names it ConstraintUtils.selectionColor). No file shows which
 * colour: Material 3's container colour of a selected item (secondaryContainer), its plain default.
 */
@Composable
@JvmName("selectedRowColor")
fun selectedRowColor(palette: ColorScheme): Color = palette.secondaryContainer
