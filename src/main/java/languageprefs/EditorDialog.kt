/*
 * Shows the editor settings in an AlertDialog. Its only button, labelled with the close string,
 * calls onDismiss, which is also called when the dialog is dismissed from outside. The body is the
 * EditorSettingsReceiver service's DrawerContent, placed in navigationHost with an empty route
 * list and a navigation callback that ignores both of its arguments.
 */
package languageprefs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.editor2.EditorSettingsReceiver
import com.daltalin.core.AppContextWrapper
import com.qamar.ide.web.R
import kotlinx.collections.immutable.persistentListOf
import preferences.navigationHost

/** The editor menu's "Editor settings" (ComposeContent kind 5): the editor's settings, as the settings page shows them, in a dialog. */
@Composable
fun EditorDialog(context: AppContextWrapper, onDismiss: () -> Unit) {
    // The lookup is not remembered, so it runs again on every recomposition.
    val settings = context.serviceManager.findService(EditorSettingsReceiver::class.java) as EditorSettingsReceiver
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        text = { navigationHost(persistentListOf<String>(), { _, _ -> }) { settings.DrawerContent(this, currentComposer, 0) } },
    )
}
