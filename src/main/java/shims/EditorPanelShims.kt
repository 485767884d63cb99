@file:JvmName("EditorPanelShims")

package shims

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.preference.PreferenceManager
import app.browser.compose.BrowserIconButton
import app.cursor.TextEditorUtils
import app.editor2.EditorActionCallback
import app.text.EditorView
import app.text2.EditableSpannable
import com.daltalin.editor.EditorWindow
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * The editor's find and replace bars (app.editor2.EditorToolbarContent kinds 0 and 1, its EditorToolPanel and
 * EditorOptionsPanel, names/23-editorcb.txt): app/editor3/EditorHelpers.kt's FindDialog and ReplaceDialog on the
 * editor view of this version. The pattern, replacement and options are kept under com.daltalin.editor.find.key.*;
 * the match found last is marked by a span, from which the next search goes on (and wraps at the text's end);
 * the replace bar replaces the marked match or, by the button beside that one, every match.
 * Kind 2's EditorMenus.EditorMenuItem is the go-to-line bar (its confirm is editor.TaskRunner kind 8's dialog action).
 */
/** The span marking a text's current match: each text keeps its own. */
private class FindMatch : app.richtext.AbstractSpan()

private fun matchOf(text: app.text2.EditableSpanned): FindMatch = text.getSpan(FindMatch::class.java) as FindMatch? ?: FindMatch()

/**
 * The editor's overflow menu beside its top bar actions (EditorWindow.Content): ComposeContent kind 5's entries (save,
 * undo, redo, find, replace, go to line, the mode, editor settings) and the settings dialog its last entry opens.
 */
@Composable
fun editorMenu(window: EditorWindow) {
    val dialogVisible = remember { mutableStateOf(false) }
    app.ui.support.ComposeHelpers.IconMenuButton(Icons.Filled.MoreVert, stringResource(2131886178)) {
        app.ui2.ComposeContent(window, 5, dialogVisible).invoke(this, currentComposer, 0)
    }
    if (dialogVisible.value) languageprefs.EditorDialog(window.context) { dialogVisible.value = false }
}

@Composable
fun findPanel(editor: EditorView, onDismissRequest: () -> Unit) = FindBar(editor, onDismissRequest, false)

@Composable
fun replacePanel(editor: EditorView, onDismissRequest: () -> Unit) = FindBar(editor, onDismissRequest, true)

@Composable
fun lineBar(editor: EditorView, onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    val line = remember { mutableStateOf("") }
    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 5.dp)) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(line.value, { line.value = it }, Modifier.weight(1f), singleLine = true,
                label = { Text(context.getString(2131886172)) })
            IconButton(onClick = { app.dialogs.EditorDialogs.show(context, editor, line) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
            }
            IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Done, null) }
        }
    }
}

@Composable
private fun FindBar(editor: EditorView, onDismissRequest: () -> Unit, replacing: Boolean) {
    val context = LocalContext.current
    val preferences = remember { PreferenceManager.getDefaultSharedPreferences(context) }
    val pattern = remember { mutableStateOf(preferences.getString("com.daltalin.editor.find.key.pattern", "")!!) }
    var replacement by remember { mutableStateOf(preferences.getString("com.daltalin.editor.find.key.replacement", "")!!) }
    var caseSensitive by remember { mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.case_sensitive", false)) }
    var regex by remember { mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.regex", false)) }
    var status by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(pattern.value, replacement, caseSensitive, regex) {
        preferences.edit().putString("com.daltalin.editor.find.key.pattern", pattern.value)
            .putString("com.daltalin.editor.find.key.replacement", replacement)
            .putBoolean("com.daltalin.editor.find.key.case_sensitive", caseSensitive)
            .putBoolean("com.daltalin.editor.find.key.regex", regex).apply()
    }
    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 5.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            OutlinedTextField(pattern.value, { pattern.value = it }, Modifier.fillMaxWidth(), singleLine = true)
            // the replace buttons beside the replacement: one row would be wider than a phone
            if (replacing) Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(replacement, { replacement = it }, Modifier.weight(1f), singleLine = true)
                IconButton(onClick = {
                    val text = editor.text as EditableSpannable
                    val match = matchOf(text)
                    val start = text.getSpanStart(match)
                    if (start < 0) {
                        // without a marked match nothing is replaced
                        status = context.getString(2131886321)
                    } else {
                        text.replace(start, text.getSpanEnd(match), replacement)
                        status = null
                        findNext(editor, pattern, caseSensitive, regex)
                    }
                }) { Icon(Icons.Filled.Refresh, null) }
                IconButton(onClick = { if (replaceAll(editor, pattern, replacement, caseSensitive, regex)) status = null }) {
                    Icon(Icons.Filled.DoneAll, null)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(caseSensitive, { caseSensitive = it })
                Text("Aa")
                Checkbox(regex, { regex = it })
                Text(".*")
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { findPrevious(editor, pattern, caseSensitive, regex) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
                }
                IconButton(onClick = { findNext(editor, pattern, caseSensitive, regex) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
                }
                IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Done, null) }
            }
            status?.let { Text(it) }
        }
    }
}

private fun matcher(editor: EditorView, pattern: MutableState<String>, caseSensitive: Boolean, regex: Boolean): Matcher? {
    if (pattern.value.isEmpty()) {
        toast(editor.context, 2131886310)
        return null
    }
    val flags = if (!caseSensitive) Pattern.CASE_INSENSITIVE else 0
    val compiled = try {
        Pattern.compile(pattern.value, if (!regex) flags or Pattern.LITERAL else flags)
    } catch (e: PatternSyntaxException) {
        toast(editor.context, 2131886333)
        return null
    }
    return compiled.matcher(editor.text)
}

/** The next match after the marked one (an empty match moves one character on), else the first in the text. */
fun findNext(editor: EditorView, pattern: MutableState<String>, caseSensitive: Boolean, regex: Boolean): Boolean {
    val text = editor.text
    val matcher = matcher(editor, pattern, caseSensitive, regex) ?: return false
    val match = matchOf(text)
    val start = text.getSpanStart(match)
    val end = if (start < 0) -1 else text.getSpanEnd(match)
    val from = if (start < 0) 0 else if (start >= end) minOf(end + 1, text.length) else end
    if (!matcher.find(from) && (start < 0 || !matcher.find(0))) {
        toast(editor.context, 2131886321)
        return false
    }
    return select(editor, matcher)
}

/** Replaces every match in the text, the last first so that the earlier offsets hold; false when there is none. */
fun replaceAll(editor: EditorView, pattern: MutableState<String>, replacement: String, caseSensitive: Boolean, regex: Boolean): Boolean {
    val matcher = matcher(editor, pattern, caseSensitive, regex) ?: return false
    val matches = ArrayList<IntArray>()
    while (matcher.find()) matches.add(intArrayOf(matcher.start(), matcher.end()))
    if (matches.isEmpty()) toast(editor.context, 2131886321)
    val text = editor.text as EditableSpannable
    for (match in matches.asReversed()) text.replace(match[0], match[1], replacement)
    return matches.isNotEmpty()
}

/** The last match before the marked one, else the last in the text. */
fun findPrevious(editor: EditorView, pattern: MutableState<String>, caseSensitive: Boolean, regex: Boolean): Boolean {
    val text = editor.text
    val matcher = matcher(editor, pattern, caseSensitive, regex) ?: return false
    val start = text.getSpanStart(matchOf(text))
    if (!(start > 0 && findBefore(start, matcher)) && !findBefore(text.length + 1, matcher)) {
        toast(editor.context, 2131886321)
        return false
    }
    return select(editor, matcher)
}

/** Leaves the matcher on the last match that starts before offset. */
private fun findBefore(offset: Int, matcher: Matcher): Boolean {
    var last = -1
    var from = 0
    while (from <= matcher.regionEnd() && matcher.find(from) && matcher.start() < offset) {
        last = matcher.start()
        from = if (matcher.end() > matcher.start()) matcher.end() else matcher.start() + 1
    }
    return last >= 0 && matcher.find(last)
}

private fun select(editor: EditorView, matcher: Matcher): Boolean {
    val start = matcher.start()
    val end = matcher.end()
    editor.requestFocus()
    TextEditorUtils.setSelection(editor.text, start, end, true)
    editor.text.setSpan(matchOf(editor.text), start, end, 0)
    return true
}

/**
 * The editor window's close button (EditorWindow.renderCloseButton, as the other version's EditorWindow.kt draws it): while
 * the text has changes that auto save does not write, it asks first; confirmed, EditorActionCallback kind 2 closes.
 */
@Composable
fun closeButton(window: EditorWindow) {
    val context = LocalContext.current
    val asking = remember { mutableStateOf(false) }
    BrowserIconButton(Icons.Filled.Close, context.getString(2131886126), {
        if (window.hasUnwrittenChanges()) asking.value = true else window.close()
    })
    if (asking.value) AlertDialog(
        onDismissRequest = { asking.value = false },
        confirmButton = { TextButton({ asking.value = false; EditorActionCallback(window, 2).invoke() }) { Text(context.getString(android.R.string.ok)) } },
        dismissButton = { TextButton({ asking.value = false }) { Text(context.getString(android.R.string.cancel)) } },
        text = { Text(context.getString(2131886516)) },
    )
}

private fun toast(context: Context, message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
