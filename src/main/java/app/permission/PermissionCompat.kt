/*
 * Notes a permission's app-op for a package: checkOp takes the op from toOpString, which is null
 * when the permission has no op, and the manager from appOpsManager.
 */
package app.permission

import android.app.AppOpsManager
import android.content.Context
import androidx.core.app.AppOpsManagerCompat

/**
 * The app-op side of a permission check (SpanUtilsKt.checkOpPermission), API 23 and later.
 */
object PermissionCompat {
    @JvmStatic
    fun toOpString(permission: String): String? = AppOpsManagerCompat.permissionToOp(permission)

    @JvmStatic
    fun appOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    /**
     * A denial comes back as the returned mode rather than as a thrown SecurityException.
     */
    @JvmStatic
    fun checkOp(appOps: AppOpsManager, op: String, packageName: String): Int = appOps.noteProxyOpNoThrow(op, packageName)
}
