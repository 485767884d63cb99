@file:JvmName("EditorSettingsKt")

package app.editor4

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * A file row's list item (app.ui3.FileRowComposables.drawFileRow: the name, the type icon, the size and date):
 * material3's ListItem with the headline, leading and supporting content; the trailing content (left out by
 * default), the overline and the colours (null: the default ones) are passed on as given. The contents are the
 * caller's composable lambda objects.
 */
@Composable
fun ListItem(
    headlineContent: Function2<Composer, Int, Any?>,
    modifier: Modifier,
    leadingContent: Function2<Composer, Int, Any?>?,
    supportingContent: Function2<Composer, Int, Any?>?,
    trailingContent: Function2<Composer, Int, Any?>? = null,
    overlineContent: Function2<Composer, Int, Any?>?,
    colors: ListItemColors?,
) {
    androidx.compose.material3.ListItem({ headlineContent(currentComposer, 0) }, modifier, slot(overlineContent), slot(supportingContent),
        slot(leadingContent), slot(trailingContent), colors ?: ListItemDefaults.colors())
}

private fun slot(content: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
    content?.let { { it(currentComposer, 0) } }
