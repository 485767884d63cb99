/*
 * Lists the themes of one kind in a dialog and puts a radio mark on the one whose title is stored
 * under key. Tapping a row stores that theme's title and closes the dialog. Because the stored
 * value is read through rememberPreference, the mark follows the preference as soon as it changes.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.preference.PreferenceManager
import app.ui2.RailItem

/** The editor themes of one kind: choosing one stores its title under key and closes the dialog. */
@Composable
fun ThemeDialog(themes: List<*>, key: String, onDismiss: () -> Any?) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(LocalContext.current)
    // With nothing stored, the first theme's title counts as chosen. An empty list makes the
    // default null.
    val chosen = rememberPreference(key, (themes.firstOrNull() as RailItem?)?.title)
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
        text = {
            Column {
                for (theme in themes) {
                    // Every element must be a RailItem; any other type fails this cast.
                    val title = (theme as RailItem).title
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            preferences.edit().putString(key, title).apply()
                            onDismiss()
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null onClick leaves the whole row as the only click target.
                        RadioButton(selected = title == chosen, onClick = null)
                        Text(title)
                    }
                }
            }
        },
    )
}
