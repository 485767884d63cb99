@file:JvmName("TextMenuShims")

package shims

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The editor key bar's R8-merged buttons (app.util.AppUtils.showTextMenu, through shims.KeyBarShims):
 * a row's icon button and a character's button, each an icon button around its content.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun keyRow(changed: Int, onClick: () -> Any?, content: Function2<Any?, Any?, Any?>, modifier: Any?, flag: Boolean) {
    IconButton(onClick = { onClick() }) { content(currentComposer, 0) }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun keyButton(width: Float, content: Function2<Any?, Any?, Any?>, onClick: () -> Any?) {
    IconButton(onClick = { onClick() }) { content(currentComposer, 0) }
}

/** navbar.ConstraintUtils.render (the key bar row's first child, given the app theme): what it draws is not known. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun themeMark(theme: Any?, modifier: Any?, defaults: Int) {
}
