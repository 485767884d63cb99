/*
 * Holds two composable bodies that each show a string resource as Text, wrapped once as
 * ComposableLambda instances so that callers reuse the same objects.
 */
package editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R

/** The static slots of app.ui3.ScreenLambda: its text field's label (case 7) and its dialog button's content (case 8). */
object EditorLambdas {
    private val label: @Composable () -> Unit = { Text(stringResource(R.string.file_name)) }
    private val button: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    /**
     * The integers are fixed group keys for these lambdas, and tracked is false because the bodies
     * capture no values.
     */
    @JvmField
    val fieldLabel: ComposableLambda = composableLambdaInstance(-1587336014, false, label)

    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(1093870561, false, button)
}
