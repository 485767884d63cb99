/*
 * Stacks a label, in MaterialTheme's labelLarge text style, directly above the given content in
 * one Column. Whatever content returns is ignored.
 */
@file:JvmName("AppUtils")

package app

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A label above its content (app.ui3.ScreenLambda case 1). */
@Composable
fun LabeledContent(label: String, content: @Composable () -> Any?) {
    Column {
        Text(label, style = MaterialTheme.typography.labelLarge)
        content()
    }
}
