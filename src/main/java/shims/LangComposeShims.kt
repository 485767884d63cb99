@file:JvmName("LangComposeShims")

package shims

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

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
