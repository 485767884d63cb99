/*
 * Handles the editor's Run item. With no unsaved state, the editor is replaced by its browser at
 * once. Otherwise a warning dialog asks first, and only the Continue button goes ahead, through
 * the nested ContinueListener.
 */
package com.daltalin.html

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MenuItem
import com.daltalin.editor.EditorWindow
import com.qamar.ide.web.R

class RunListener(val plugin: HtmlPlugin, val window: EditorWindow) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The browser loads the file's URI, so if either flag is set, the page may differ from the
        // text in the editor.
        if (!(window.state.modified || window.state.hasChanges())) {
            HtmlPlugin.showBrowserForEditor(plugin, window)
        } else {
            AlertDialog.Builder(window.context)
                    .setTitle(R.string.title_warning)
                    .setMessage(R.string.message_confirm_unsaved_text)
                    .setPositiveButton(R.string.action_continue, ContinueListener(this))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show()
        }
        return true
    }

    class ContinueListener(val runListener: RunListener) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            HtmlPlugin.showBrowserForEditor(runListener.plugin, runListener.window)
        }
    }
}
