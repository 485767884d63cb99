package app.browser.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.qamar.ide.web.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.StateHolder

// The small controls the browser window's top bar and console card draw (shims.BrowserShims hands
// the R8-merged calls of BrowserWindow and WindowSlotLambda to them).

/** An icon button; the description is its content description. */
@Composable
fun BrowserIconButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(description)) {
        Icon(icon, contentDescription = description)
    }
}

/**
 * An icon button that opens a menu of the given width (none: as wide as its entries); content gets the menu's
 * StateHolder (state false closes it). Its restart group: BrowserShims.overflowButton.
 */
@Composable
@NonRestartableComposable
fun BrowserOverflowButton(icon: ImageVector, description: String, width: Float = Float.NaN, content: ComposableLambda) {
    val expanded = remember { mutableStateOf(false) }
    val holder = remember { StateHolder(expanded) }
    Box {
        IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag(description)) {
            Icon(icon, contentDescription = description)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, modifier = if (width.isNaN()) Modifier else Modifier.width(width.dp)) {
            content.invoke(holder, currentComposer, 0)
        }
    }
}

/** A centred line of text where a list is empty; a color of 0 (unset) takes the theme's (its restart group: BrowserShims). */
@Composable
@NonRestartableComposable
fun BrowserPlaceholderText(text: String, color: Long) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        textAlign = TextAlign.Center,
    )
}

/** The load dialog's button: the entered URL goes to load, then the dialog closes. */
@Composable
fun BrowserLoadButton(load: (Any?) -> Any?, onDismiss: () -> Any?, url: MutableState<*>) {
    TextButton(onClick = { load(url.value as String); onDismiss() }, modifier = Modifier.testTag("load_url")) {
        Text(stringResource(R.string.action_load))
    }
}

/** The load dialog's URL field; the keyboard's Go loads it too. */
@Composable
fun BrowserUrlField(load: (Any?) -> Any?, onDismiss: () -> Any?, url: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val text = url as MutableState<String>
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        singleLine = true,
        placeholder = { Text("https://") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { load(text.value); onDismiss() }),
        modifier = Modifier.testTag("url_field"),
    )
}
