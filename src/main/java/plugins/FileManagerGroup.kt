package plugins

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.outlined.Folder
import app.ui2.LeftPageSource
import app.ui2.RailIcon
import app.ui2.WindowGroup
import com.qamar.ide.web.R

/** The window group of the file windows on the rail (PluginHost opens the first FileWindow when it is shown). */
object FileManagerGroup : WindowGroup(LeftPageSource.INSTANCE) {
    private val railIcon = RailIcon(Icons.Filled.Folder, Icons.Outlined.Folder)

    override fun getIcon(): RailIcon = railIcon

    override fun getId(): Int = R.string.file_manager

    override fun getName(): String = "com.daltalin.filemanager.FileManagerGroup"

    override fun getOrder(): Int = 2
}
