package billingtheme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowInsetsControllerCompat

/** The paywall's theme: dark or light colours, and status bar icons that stay readable on them. */
object SubscriptionTheme {
    @JvmStatic
    @Composable
    fun apply(activity: Activity, dark: Boolean, content: @Composable () -> Any?) {
        SideEffect {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !dark
        }
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = { content() })
    }
}
