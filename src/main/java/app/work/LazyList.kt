@file:JvmName("LazyListKt")

package app.work

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.storage.EditorState
import app.storage.FileConfiguration
import app.storage.FileNode2

/**
 * A file window's top bar (FileWindow.renderTopBarContent): the window's navigation icon, the folder icon
 * (sidePaneContent) and title, the New window item (topBarContent) and the group's actions (sidePaneTopBar), and below it the path of the
 * folder shown, each of its folders a step to go back to (breadcrumbs).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileBrowser(
    state: EditorState,
    config: FileConfiguration,
    sidePaneContent: Function2<Composer, Int, Any?>,
    navigationIcon: Function2<Composer, Int, Any?>,
    sidePaneTopBar: Function3<RowScope, Composer, Int, Any?>,
    topBarContent: Function3<RowScope, Composer, Int, Any?>,
) {
    Column {
        TopAppBar(
            title = {
                Row {
                    sidePaneContent(currentComposer, 0)
                    Row(Modifier.padding(start = 8.dp)) { com.daltalin.filemanager.FileWindowParts.title(state) }
                }
            },
            navigationIcon = { navigationIcon(currentComposer, 0) },
            actions = { topBarContent(this, currentComposer, 0); sidePaneTopBar(this, currentComposer, 0) },
        )
        val path = ArrayList<FileNode2>()
        var node: FileNode2? = state.getCurrentNode()
        while (node != null) {
            path.add(0, node)
            node = node.parent
        }
        // with the full path off, the path starts at the storage root the folder lies in
        val roots = config.home.mapNotNull { (it as? app.storage.PageEntry)?.file?.path }
        val start = if (config.showFullPath) 0 else path.indexOfLast { it.path in roots }.coerceAtLeast(0)
        Row(Modifier.horizontalScroll(rememberScrollState()).testTag("breadcrumbs")) {
            for (step in path.drop(start)) {
                Text(
                    (if (step.name.isEmpty()) "/" else step.name) + " ›",
                    Modifier.testTag("crumb:" + step.path).clickable { if (step.path != state.getCurrentNode().path) state.openNode(step) }.padding(6.dp),
                )
            }
        }
    }
}

/**
 * The search dialog's text field over its state's query (app.ui2.ScreenLambda cases 4 and 5), with the label slot
 * given (app.util.AppUtils.showFileItem: the folder, read-only, a press through its interaction source); the other
 * parameters are the field's options, left at their defaults.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun LazyList(
    state: app.ui3.SearchSuggestionState, modifier: Modifier? = null, enabled: Boolean = false, readOnly: Boolean = false,
    textStyle: Any? = null, label: Function2<Composer, Int, Any?>? = null, placeholder: Any? = null, leadingIcon: Any? = null,
    trailingIcon: Any? = null, prefix: Any? = null, suffix: Any? = null, singleLine: Boolean = false, maxLines: Int = 0,
    interactionSource: Any? = null,
) {
    val query = (state.query as Any) as androidx.compose.runtime.MutableState<String?>
    androidx.compose.material3.OutlinedTextField(query.value.orEmpty(), { query.value = it }, (modifier ?: Modifier).testTag(if (readOnly) "search_folder" else "search_query"),
        readOnly = readOnly, label = label?.let { slot -> @Composable { slot(currentComposer, 0) } }, singleLine = singleLine,
        interactionSource = interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?)
}
