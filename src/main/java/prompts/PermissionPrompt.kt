package prompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The file browser's screen while storage may not be read (ComposeUtils.kt's FileManagerConfigScreen calls it with its
 * composer): the title, the message and a button that asks for the permission (onRequest).
 */
object PermissionPrompt {
    @JvmStatic
    fun show(title: String, message: String, onRequest: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(title)
                Text(message)
                TextButton(onRequest) { Text(stringResource(android.R.string.ok)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
