package com.daltalin.filemanager

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.storage.EditorState
import com.qamar.ide.web.R

/** The composable parts of a file window's top bar and toolbar item (plugins.FileWindowComposables holds them). */
object FileWindowParts {
    private val newWindowIcon: @Composable () -> Unit = { Icon(Icons.Filled.CreateNewFolder, null) }
    private val newWindowText: @Composable () -> Unit = { Text(stringResource(R.string.new_window)) }
    private val folderIcon: @Composable () -> Unit = { Icon(Icons.Filled.Folder, null) }

    @JvmField
    val itemIcon: ComposableLambda = composableLambdaInstance(0x66776931, false, newWindowIcon)

    @JvmField
    val itemText: ComposableLambda = composableLambdaInstance(0x66776932, false, newWindowText)

    private val nothing: @Composable () -> Unit = {}

    @JvmField
    val empty: ComposableLambda = composableLambdaInstance(0x66776934, false, nothing)

    @JvmField
    val sidePaneContent: ComposableLambda = composableLambdaInstance(0x66776933, false, folderIcon)

    /**
     * The actions a file window offers for its entries outside selection and paste:
     * select all, every entry listed picked as the window's mode picks them.
     */
    @JvmStatic
    @Composable
    fun selectionActions(state: EditorState) {
        val text = stringResource(R.string.select_all)
        TextButton({
            val nodes = state.state.f.getStatus()?.items ?: widgets.loadedEntries((state.state.f.settingsState as androidx.compose.runtime.MutableState<*>).value).orEmpty().map { it.owner }
            @Suppress("UNCHECKED_CAST")
            state.selection.value = state.search.transformEffects(nodes, state.getSelection()) as app.model.FileSelection
        }, Modifier.testTag("action:$text")) { Text(text) }
    }

    /** A file window's overflow menu (app.ui2.ComposeContentLambda case 2, as ComposeHelpers.overflowMenu): its entry actions. */
    @JvmStatic
    @Composable
    fun overflowMenu(scope: Any?, state: EditorState) = selectionActions(state)

    /** The title of a file window: the folder it shows. */
    @JvmStatic
    @Composable
    fun title(state: EditorState) {
        Text(state.getCurrentNode().name, maxLines = 1)
    }
}
