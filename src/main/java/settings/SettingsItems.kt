@file:JvmName("SettingsItems")

package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui3.NodePath
import preferences.isShown

/** The rows of a settings page: a titled group of rows, a row that opens something, a row with a switch, a category (the
 * Java callers hand in their R8 lambdas, whose results are untyped); each shows at its page's route. */

/** A category of a settings page: its title, then its rows; app.ui4.AppUtils.SettingsItem holds its restart group. */
@Composable
@NonRestartableComposable
fun SettingsCategory(scope: NodePath, title: String, index: Int, content: @Composable NodePath.() -> Any?) {
    if (scope.isShown()) {
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
    }
    scope.content()
}

@Composable
fun NodePath.SettingsGroup(title: String, subtitle: String? = null, icon: Any?, index: Int = 0, content: @Composable NodePath.() -> Any?) {
    if (!isShown()) { content(); return }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon is ImageVector) Icon(icon, null, Modifier.padding(end = 16.dp))
            Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
        }
        if (subtitle != null) Text(subtitle, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
        content()
    }
}

@Composable
fun NodePath.SettingsTitledItem(title: String, subtitle: String?, icon: Any? = null, index: Int = 0, onClick: () -> Any?) {
    if (!isShown()) return
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon is ImageVector) Icon(icon, null, Modifier.padding(end = 16.dp))
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun NodePath.SettingsToggleRow(title: String, subtitle: String? = null, checked: Boolean, index: Int = 0, onCheckedChange: (Boolean) -> Any?) {
    if (!isShown()) return
    Row(Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Switch(checked, { onCheckedChange(it) })
    }
}

/** A card of the completion settings (app.ui4.AppUtils.CompletionSettingsCard): title and subtitle over its content; a click
 * on it runs onClick. */
@Composable
fun CompletionSettingsCard(title: String, subtitle: String, content: @Composable () -> Any?, onClick: () -> Any?) {
    Card(Modifier.fillMaxWidth().padding(16.dp).clickable { onClick() }) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            content()
        }
    }
}

/** A section of a settings page (app.ui4.AppUtils.SettingsSection): a header row, its title and its trailing slot, that runs
 * onClick, then the section's rows (a column's content). */
@Composable
fun SettingsSection(content: ComposableLambda, title: Function2<Composer, Int, Any?>, trailing: Function2<Composer, Int, Any?>, onClick: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) { title(currentComposer, 0) }
            trailing(currentComposer, 0)
        }
        content(this, currentComposer, 0)
    }
}
