@file:JvmName("AppUtils")

package app.filemanager.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.filemanager.plugins.SortMenuAction
import app.storage.FileNode2
import app.storage.SelectionType
import app.ui3.NodePath
import com.qamar.ide.web.R
import settings.SettingsGroup
import settings.SettingsTitledItem
import settings.SettingsToggleRow

/**
 * The file manager's settings (PluginHost.Footer): the sort field
 * and order (SortMenuAction's dialogs) and the hidden files, kept in the preferences the file windows read.
 */
@Composable
fun TitleSection(nodePath: NodePath) {
	val context = LocalContext.current
	nodePath.SettingsGroup(stringResource(R.string.file_manager), null, null) {
		SettingsTitledItem(stringResource(R.string.action_sort), FileManagerUtils.rememberSortField(currentComposer).label) { SortMenuAction(context, 0).invoke() }
		SettingsTitledItem(stringResource(R.string.action_order), FileManagerUtils.rememberSortOrder(currentComposer).label) { SortMenuAction(context, 1).invoke() }
		SettingsToggleRow(stringResource(R.string.show_hidden_files), null, FileManagerUtils.rememberShowHidden(currentComposer)) { FileManagerUtils.setShowHiddenFiles(context, it) }
	}
}

/** Whether a node is of a selection's type (the select modes): files, folders or any. */
fun matchesFilter(type: SelectionType, node: FileNode2): Boolean = when (type) {
	SelectionType.FILE -> !node.isDirectory
	SelectionType.DIR -> node.isDirectory
	SelectionType.ALL -> true
}
