@file:JvmName("MenuButtonShims")

package shims

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.storage.EditorState
import app.ui.support.ComposeHelpers
import com.qamar.ide.web.R
import java.io.File

/**
 * The file window's "New" button, which R8 merged as fileToolbar/renderFileActions (ComposeContent kinds 7 and 12,
 * DialogContent kind 2): ComposeHelpers.IconMenuButton over the folder shown, its menu filled by [newContent] with
 * that folder (the window's new-file entries: app.filemanager.plugins.ActionDispatcher kinds 0/1,
 * app.util3.ProjectActions). ComposeHelpers.renderFileActions is not it: that one draws a menu for a current regular
 * file only. [flag] is the second argument R8 kept (false at every call).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun fileToolbar(state: EditorState, flag: Boolean, newContent: Any) {
    val folder = File(state.getCurrentNode().getPath())
    ComposeHelpers.IconMenuButton(Icons.Filled.Add, stringResource(R.string.action_new)) {
        // a composable lambda (its arity check would refuse the cast to Function4) or a plain four-argument one
        if (newContent is androidx.compose.runtime.internal.ComposableLambda) newContent.invoke(this, folder, currentComposer, 0)
        else (newContent as Function4<Any?, Any?, Any?, Any?, Any?>)(this, folder, currentComposer, 0)
    }
}
