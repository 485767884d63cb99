/*
 * Creates a file or directory, chosen by mode, that is named by nameState and placed inside the
 * given file. It reports each outcome in a ChoiceDialog. If the target exists or EntryCreator
 * fails, busyState is reset and the task stops. Only on success is onRenamed called, and in that
 * case busyState is left unchanged.
 */
package app.storage

import android.content.Context
import androidx.compose.runtime.MutableState
import com.qamar.ide.web.R
import dialogs.ChoiceDialog
import app.storage.CreateType as SettingsService
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameFileTask(private val file: File, private val context: Context, private val mode: SettingsService, private val onRenamed: () -> Unit, private val nameState: MutableState<String>, private val busyState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        val name = nameState.value
        val targetFile = File(file, name)
        if (targetFile.exists()) {
            ChoiceDialog.show(context, R.string.file_exists)
            busyState.value = false
            return
        }
        // EntryCreator runs on Dispatchers.IO, and its Boolean result chooses between the error
        // message and the success message, each picked by mode.
        if (!withContext(Dispatchers.IO, EntryCreator(mode, targetFile, null) as suspend CoroutineScope.() -> Boolean)) {
            ChoiceDialog.show(context, when (mode) {
                SettingsService.CREATE_DIR -> R.string.folder_create_error
                SettingsService.CREATE_FILE -> R.string.file_create_error
            })
            busyState.value = false
            return
        }
        ChoiceDialog.show(context, when (mode) {
            SettingsService.CREATE_DIR -> R.string.folder_created_message
            SettingsService.CREATE_FILE -> R.string.file_created_message
        })
        onRenamed()
    }
}
