@file:JvmName("AppUtils")

package settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui3.NodePath
import preferences.isShown

/** A category of a settings page (SettingsCategoryContent): its title, then its rows. */
@Composable
fun SettingsItem(scope: NodePath, title: String, index: Int, content: @Composable NodePath.() -> Any?) {
    if (scope.isShown()) {
        Text(title, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
    }
    scope.content()
}
