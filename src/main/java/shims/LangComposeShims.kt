@file:JvmName("LangComposeShims")

package shims

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType

/**
 * app.editor3.EditorHelpersKt.SearchBar (an R8-merged composable; LanguageProvider's indent size): a dialog with
 * the title slot and a number field holding value; OK hands the text to onValue and closes when it is accepted.
 */
@Composable
fun SearchBar(title: @Composable () -> Unit, value: String, onValue: (String) -> Boolean, onDismiss: () -> Unit) {
    var text by remember(value) { mutableStateOf(value) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { if (onValue(text)) onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = title,
        text = { OutlinedTextField(text, { text = it }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)) },
    )
}

/** A completion popup row (the CSS completion items): the item's label, then its description, dimmed. */
@Composable
fun CompletionEntry(icon: Any?, label: androidx.compose.ui.text.AnnotatedString, description: String?) {
    androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        Text(label)
        if (description != null) Text(description, androidx.compose.ui.Modifier.padding(start = 8.dp).alpha(0.6f))
    }
}

/** A completion popup row led by a preview (CssColor's colour swatch); a click on the preview runs onClick. */
@Composable
fun PreviewEntry(preview: @Composable () -> Unit, label: androidx.compose.ui.text.AnnotatedString, onClick: () -> Unit) {
    androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable(onClick = onClick)) { preview() }
        Text(label, androidx.compose.ui.Modifier.padding(start = 8.dp))
    }
}
