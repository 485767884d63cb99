package paths

import android.os.Environment

/**
 * The default storage roots' paths, where the file browser's path bar (ComposeUtils.kt's fileList) starts a trail
 * (FileRowComposables.drawBreadcrumbs). Written from that call: the shared storage's root, the home root that
 * EditorHelpers' getStorageRoots lists first (its other volumes need a context, which this caller has not).
 */
object StoragePaths {
    val defaults: List<String>
        get() = listOf(Environment.getExternalStorageDirectory().path)
}
