package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.storage.SaveCaseSensitiveCoroutine
import app.storage.SaveRegexCoroutine
import app.storage.SaveSearchPatternCoroutine
import app.storage.SearchContent
import app.ui3.SearchSuggestionState
import com.qamar.ide.web.R
import kotlinx.coroutines.CoroutineScope

/**
 * The file browser's dialogs (ComposeUtils.kt's fileManagerDialogs calls them with its composer through
 * app/ui/common/BrowserDialogCalls.kt): a name asked for, and the search.
 */
object BrowserDialogs {
    /** A name asked for (a new entry, a rename, a path to go to), confirmed under the given label. */
    @JvmStatic
    @Composable
    fun nameDialog(name: MutableState<String>, confirmLabel: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onConfirm, Modifier.testTag("dialog_ok")) { Text(stringResource(confirmLabel)) } },
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
            text = { OutlinedTextField(name.value, { name.value = it }, Modifier.testTag("dialog_name")) },
        )
    }

    /**
     * The search: its pattern and options kept in the preferences; the body (the pattern's field, the case-sensitive and
     * regex switches) is app.ui2.ScreenLambda case 5, the confirm button app.storage.SearchContent kind 1 (onSearch gets
     * the pattern's Regex).
     */
    @JvmStatic
    @Composable
    fun searchDialog(onSearch: (Any?) -> Unit, onDismiss: () -> Unit) {
        val context = LocalContext.current
        // the last pattern and options, kept in the preferences by the Save* coroutines
        val preferences = remember { androidx.preference.PreferenceManager.getDefaultSharedPreferences(context) }
        val caseSensitive = remember { mutableStateOf(preferences.getBoolean("com.daltalin.util.filemanager.key.search_case_sensitive", false)) }
        val regex = remember { mutableStateOf(preferences.getBoolean("com.daltalin.util.filemanager.key.search_regex", false)) }
        val state = remember { SearchSuggestionState(preferences.getString("com.daltalin.util.filemanager.key.search_pattern", "") ?: "") }
        @Suppress("UNCHECKED_CAST")
        val query = (state.query as Any) as MutableState<String>
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(caseSensitive.value, block = SaveCaseSensitiveCoroutine(preferences, caseSensitive, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(regex.value, block = SaveRegexCoroutine(preferences, regex, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(query.value, block = SaveSearchPatternCoroutine(preferences, state, null) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        val confirm = (SearchContent(state, context, onSearch, onDismiss, caseSensitive, regex) as Any) as (Composer, Int) -> Unit
        @Suppress("UNCHECKED_CAST")
        val body = app.ui2.ScreenLambda(state, caseSensitive, regex, 5) as (Composer, Int) -> Unit
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { confirm(currentComposer, 0) }, text = { body(currentComposer, 0) })
    }
}
