package app.editor2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The editor settings' slots: the section's icon and the extra-keys dialog's title. */
object EditorSettingsComposables {
    @JvmField
    val sectionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, null) }

    @JvmField
    val spacedTextDialogTitle: @Composable () -> Unit = { Text(stringResource(2131886647)) }
}
