package app.terminal.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.outlined.Terminal
import app.ui2.LeftPageSource
import app.ui2.RailIcon
import app.ui2.WindowGroup
import com.daltalin.core.AppContextWrapper
import com.daltalin.terminal.TerminalWindow

/** The terminal's window group on the rail; attached with no terminal open, it opens the first one. */
class HandlerCallback private constructor() : WindowGroup(LeftPageSource.INSTANCE) {
    override fun getIcon(): RailIcon = icon

    override fun getId(): Int = 2131886772

    override fun getName(): String = "com.daltalin.terminal.TerminalGroup"

    override fun getOrder(): Int = 3

    override fun onAttached(context: AppContextWrapper) {
        super.onAttached(context)
        if (context.windowManager.findWindows(TerminalWindow::class.java).isEmpty()) {
            TerminalWindow(context).open(true)
        }
    }

    companion object {
        private val icon = RailIcon(Icons.Filled.Terminal, Icons.Outlined.Terminal)

        @JvmField
        val INSTANCE = HandlerCallback()

        /** The same group, as the terminal module registers it. */
        @JvmField
        val TERMINAL = INSTANCE
    }
}
