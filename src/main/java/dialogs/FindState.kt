package dialogs

import androidx.compose.runtime.mutableStateOf

/** The find bars' pattern and the last error found with it (app/editor3/EditorHelpers.kt's FindState; no file holds it). */
class FindState(pattern: String) {
    val pattern = mutableStateOf(pattern)
    val error = mutableStateOf<String?>(null)

    fun showError(message: String) {
        error.value = message
    }
}
