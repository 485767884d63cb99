/*
 * Supplies composable labels for the file window's overflow entries. Each label comes from label,
 * which turns a string resource id into a lambda that shows that string as Text.
 */
package files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R

/**
 * The labels of the file window's overflow entries (app.ui.support.ComposeHelpers' render*Item), written from those
 * callers; no file holds their icons, so each entry has none.
 */
object FileMenuLabels {
    /**
     * Each call builds a new lambda, and stringResource looks the string up when that lambda is
     * composed, so the text follows the current resources.
     */
    private fun label(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }

    val copyOptionText = label(R.string.file_menu_copy_option)
    val statusRowText = label(R.string.file_menu_status)
    val pasteText = label(R.string.file_menu_paste)
    val deleteText = label(R.string.file_menu_delete)
    val keyText = label(R.string.file_menu_key)
    val redoText = label(R.string.file_menu_redo)
    val openText = label(R.string.file_menu_open)
    val selectText = label(R.string.file_menu_select)
    val wrapText = label(R.string.file_menu_wrap)
    val missingFilesText = label(R.string.file_menu_missing_files)
    val singleFileText = label(R.string.file_menu_single_file)
    /**
     * There are eleven icons, all null, one for each of the eleven labels above, paired by name.
     */
    val copyOptionIcon: (@Composable () -> Unit)? = null
    val statusRowIcon: (@Composable () -> Unit)? = null
    val pasteIcon: (@Composable () -> Unit)? = null
    val deleteIcon: (@Composable () -> Unit)? = null
    val keyIcon: (@Composable () -> Unit)? = null
    val redoIcon: (@Composable () -> Unit)? = null
    val openIcon: (@Composable () -> Unit)? = null
    val selectIcon: (@Composable () -> Unit)? = null
    val wrapIcon: (@Composable () -> Unit)? = null
    val missingFilesIcon: (@Composable () -> Unit)? = null
    val singleFileIcon: (@Composable () -> Unit)? = null
}
