@file:JvmName("TextMenuShims")

package shims

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The editor key bar's R8-merged buttons (app.util.AppUtils.showTextMenu, through shims.KeyBarShims): a row's icon
 * button and a character's button are both an icon button around their content.
 */
@Composable
fun keyButton(onClick: () -> Any?, content: Function2<Any?, Any?, Any?>) {
    IconButton(onClick = { onClick() }) { content(currentComposer, 0) }
}
