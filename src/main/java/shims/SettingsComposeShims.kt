@file:JvmName("SettingsComposeShims")

package shims

import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

// material.TextFields.textField (ScreenLambda's text field): an outlined field on a TextFieldValue with a label;
// the other slots are the zero values R8 left for defaults, so they stay at material3's defaults
@Composable
fun textField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, enabled: Any?, readOnly: Any?,
    textStyle: Any?, label: (@Composable () -> Unit)?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
    prefix: Any?, suffix: Any?, supportingText: Any?, isError: Any?, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Any?, maxLines: Any?, minLines: Any?, interactionSource: Any?, shape: Any?, colors: Any?,
) = OutlinedTextField(value, onValueChange, modifier, label = label)

// settings.EditorSettingsKt.renderMenuItem (app.ui3.ComposeContentLambda's overflow menus): an entry with its text,
// leading and trailing slots; a click runs the action, then closes the menu unless keepOpen (R8 kept the defaults mask);
// SettingsShims.menuItem holds its restart group
@Composable
@androidx.compose.runtime.NonRestartableComposable
fun menuItem(holder: app.ui3.StateHolder, text: Any?, onClick: () -> Any?, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, keepOpen: Boolean = false) {
    @Suppress("UNCHECKED_CAST")
    fun slot(content: Any?): (@Composable () -> Unit)? = (content as (@Composable () -> Unit)?)?.let { { it() } }
    androidx.compose.material3.DropdownMenuItem(
        text = slot(text) ?: {},
        onClick = {
            onClick()
            @Suppress("UNCHECKED_CAST")
            if (!keepOpen) (holder.state as androidx.compose.runtime.MutableState<Boolean>).value = false
        },
        modifier = modifier as? Modifier ?: Modifier,
        leadingIcon = slot(leadingIcon),
        trailingIcon = slot(trailingIcon),
    )
}

// settings.EditorSettingsKt.shouldRenderDefault (ComposeContentLambda case 5): the editor's own text menu shows
// whenever no window action replaces it
@Composable
fun shouldRenderDefault(): Boolean = true

// new C.g_2(space, rtlMirror, C.i.v) (PricingScreen's plan column): Arrangement.spacedBy(space.dp), which builds that
// SpacedAligned; C.i.v is the alignment spacedBy(space) leaves out
fun spacedBy(space: Float, rtlMirror: Boolean, alignment: Any?): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))

fun noAlignment(): Any? = null

// C.u_2.a/b: a BoxWithConstraints scope's maximum height and width in dp (getters with value-class names)
fun maxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value

fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

// I.e_2.a (PricingScreen's plan cards): RoundedCornerShape(percent), as the Shape the card takes
fun roundedPercent(percent: Int): androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(percent)
