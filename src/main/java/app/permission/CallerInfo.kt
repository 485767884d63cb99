package app.permission

import android.app.AppOpsManager
import android.content.Context

/**
 * The app-op manager and calling package of a permission check on API 29 and later.
 */
object CallerInfo {
    @JvmStatic
    fun appOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    @JvmStatic
    fun callingPackage(context: Context): String = context.opPackageName
}
