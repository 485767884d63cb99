package settings

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SideEffect
import app.ui2.SystemBarsSetter

/** The app theme around the root content (SettingsHost.renderThemed). */
object AppTheming {
    /**
     * Draws [content] (a composable lambda) in the theme entry's colour scheme; the window and status bar take its surface
     * colour and light icons on a [dark] theme (SystemBarsSetter variant 1). [visible]: the entry is one the user can pick.
     */
    @JvmStatic
    @Composable
    fun applyTheme(activity: Activity, visible: Boolean, dark: Boolean, colorScheme: Any, content: Any) {
        SideEffect { SystemBarsSetter(activity, colorScheme as ColorScheme, dark).invoke() }
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Unit>
        MaterialTheme(colorScheme = colorScheme as ColorScheme) { body(currentComposer, 0) }
    }
}
