package com.daltalin.ide.web

import androidx.core.content.edit
import app.core.base.AppContext
import app.core.base.PreferenceExtension
import com.daltalin.browser.BrowserWindow
import com.daltalin.filemanager.FileWindow
import java.io.File

class WebCode(context: AppContext) : PreferenceExtension(context) {
    
    init {
        // On the first run, open the file manager and the welcome page
        if(preferences.getBoolean("com.daltalin.ide.web.key.first_run", true)) {
            // The flag is written before any window is created, so if a later step throws, this
            // first-run setup is not repeated on the next start.
            preferences.edit {
                putBoolean("com.daltalin.ide.web.key.first_run", false)
            }

            // Use the specific app-level canonical path
            val root = this.context.filesDir.canonicalFile
            val alifDir = "${root.absolutePath}/alif"
            
            val etcDir = "${alifDir}/etc"
            
            val runDir = this.context.cacheDir.absolutePath

            // Put the file manager into its own slot, or into a new one
            val fileWindow = FileWindow(this.context)
            val windowManager = fileWindow.context.windowManager
            val slot = windowManager.slots[fileWindow.slotId] ?: fileWindow.context.windowManager.createSlot()
            // Activate is true only when the slot differs from the currently active slot.
            slot.addWindow(fileWindow, activate = slot != fileWindow.context.windowManager.activeSlot)

            val browserWindow = BrowserWindow(this.context)
            // The welcome page is read from filesDir/alif/etc/text/welcome.html.
            val welcomeHtml = File("${etcDir}/text/welcome.html")
            browserWindow.load("file://${welcomeHtml.absolutePath}")
            browserWindow.show()
        }
    }
}
