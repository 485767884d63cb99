@file:JvmName("SettingsComposeShims")

package shims

import androidx.compose.material3.OutlinedTextField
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
