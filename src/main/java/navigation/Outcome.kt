@file:JvmName("Outcome")

package navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.ui3.ScreenNavigator
import com.qamar.ide.web.R

/**
 * The paywall screens' bar (their renderItemAt, the flow scaffold's top bar; app.ui2.DispatchLambda is its restart block): the way out of
 * the paywall, through the navigator's finish action.
 */
@Composable
fun renderNavigator(navigator: ScreenNavigator) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { navigator.onFinish.invoke() }) { Text(stringResource(R.string.action_cancel)) }
    }
}
