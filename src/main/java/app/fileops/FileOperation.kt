package app.fileops

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.util.FileAction
import com.daltalin.util.android.FileOperationWorker
import java.io.File

/**
 * A copy, move, link or delete of files, run by a FileOperationWorker (with its progress notification): the files
 * go into target (copy, move), get a symbolic link there (link) or are deleted.
 */
class FileOperation(val action: FileAction, val files: List<File>, val target: File?) {

    /** The worker's input: the action, the paths and the target folder. */
    fun toData(): Data = Data.Builder()
        .putString(KEY_ACTION, action.name)
        .putStringArray(KEY_FILES, files.map { it.path }.toTypedArray())
        .putString(KEY_TARGET, target?.path)
        .build()

    /** Queues the operation (WorkManager is set up on first use: the manifest has no initializer of it). */
    fun start(context: Context) {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<FileOperationWorker>().setInputData(toData()).build())
    }

    companion object {
        const val KEY_ACTION = "com.daltalin.fileops.key.action"
        const val KEY_FILES = "com.daltalin.fileops.key.files"
        const val KEY_TARGET = "com.daltalin.fileops.key.target"

        @JvmStatic
        fun create(action: FileAction, files: List<File>, target: File?): FileOperation {
            require(action == FileAction.DELETE || target != null) { "No target folder" }
            return FileOperation(action, files, target)
        }
    }
}
