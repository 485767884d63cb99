package editormenu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.storage.EditorState
import app.storage.ViewModelAction
import com.qamar.ide.web.R

/** The menu of the file list's title row (app.ui3.ScreenLambda case 5), picked by kind: 2 reads the folder shown again. */
class EditorMenuLambda(kind: Int, state: EditorState) :
    Function3<Any?, Composer, Int, Any?> by composableLambdaInstance(-1939262130, true, items(state))

private fun items(state: EditorState): @Composable (Any?) -> Unit = {
    DropdownMenuItem(text = { Text(stringResource(R.string.action_refresh)) }, onClick = { (ViewModelAction(state, 6) as () -> Any?)() })
}
