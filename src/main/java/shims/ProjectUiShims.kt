package shims

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.preference.PreferenceManager
import app.export.NameDialog
import app.ui.support.ComposeHelpers.Companion.actionItem
import app.filemanager.util.FileManagerUtils
import app.storage.FileConfiguration
import app.ui3.NodeRoute
import app.ui3.SearchSuggestionState
import com.daltalin.filemanager.ConfigurationKt
import java.io.File

/**
 * The R8 holders app/util3/ProjectUtils.kt calls its composables through (D4.AppUtils, I2.MenuItems, N5.FileManagerUi,
 * S.AlertDialogHost, T3.FileManagerUtils, O6.ComposeUtils): its import lines name this object, as a Kotlin caller
 * can't pass the composer to the Java holders of names/. Slots are the callers' composable lambdas of (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
object ProjectUiShims {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The app's preferences (as names/10-start.txt maps getAppPreferences). */
    fun preferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Composable
    fun rememberSharedPreferences(): SharedPreferences = FileManagerUtils.rememberSharedPreferences(currentComposer)

    @Composable
    fun rememberFileManagerConfig(): FileConfiguration = ConfigurationKt.rememberFileManagerConfig(currentComposer)

    /** A menu item of the folder's menu (ComposeHelpers.actionItem). */
    @Composable
    fun item(route: NodeRoute, textRes: Int, order: Int, onClick: Function0<Any?>) {
        route.actionItem(textRes, null, order = order) { onClick.invoke() }
    }

    /** The name dialog of a new file or project (app/export/NewFileUi.kt); the folder config is not read there. */
    @JvmStatic // also app.ui3.ContentLambda kind 1's restart (names/40-files.txt)
    @Composable
    fun showConfirmDialog(title: String, dir: File, state: SearchSuggestionState, config: FileConfiguration, onConfirm: Function1<Any?, Any?>, onDismiss: Function0<Any?>) {
        NameDialog(title, dir, state, onConfirm, onDismiss)
    }

    @Composable
    fun AlertDialog(onDismissRequest: Function0<Any?>, confirmButton: Any, dismissButton: Any, title: Any, text: Any) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = { (confirmButton as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) },
            dismissButton = { (dismissButton as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) },
            title = { (title as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) },
            text = { (text as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) },
        )
    }
}
