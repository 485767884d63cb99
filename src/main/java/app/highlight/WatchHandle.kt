package app.highlight

import android.os.FileObserver
import app.storage.FileWatcher
import java.io.File
import watch.FileChangeHandler

/** Watches a shown directory (ActionHandler case 9): a change in it runs the refresh; started once. */
class WatchHandle(refresh: () -> Unit, file: File) {
    var started = false
    val observer: FileObserver = FileWatcher(FileChangeHandler(refresh), file)
}
