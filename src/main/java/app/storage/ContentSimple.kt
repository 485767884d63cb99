package app.storage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R

/** The labels of the search dialog's two lists (app.ui2.ScreenLambda cases 4 and 5): the search, and none for the options. */
object ContentSimple {
	private val searchLabel: @Composable () -> Unit = { Text(stringResource(R.string.action_search)) }
	private val noLabel: @Composable () -> Unit = { }

	@JvmField
	val suggestionSlot: ComposableLambda = composableLambdaInstance(-1170342215, false, searchLabel)

	@JvmField
	val optionsSlot: ComposableLambda = composableLambdaInstance(1520451112, false, noLabel)
}
