package projectlang

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R

/** The project window's fixed slots: the folder button's label, and the top bar's extra actions (none). */
object ProjectLambdas {
    private val buttonBlock: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_choose_project_folder)) }
    private val actionsBlock: @Composable RowScope.() -> Unit = {}

    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(-1408263447, true, buttonBlock)

    @JvmField
    val actionsContent: ComposableLambda = composableLambdaInstance(-1408263446, true, actionsBlock)
}
