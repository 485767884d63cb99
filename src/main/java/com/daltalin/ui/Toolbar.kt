/*
 * Adds lazy lookups of the menu, back and done buttons and the progress bar inside the toolbar
 * layout, plus a factory that inflates that layout.
 */
package com.daltalin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.qamar.ide.web.R

class Toolbar(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.Toolbar(context, attrs) {

    val menuButton: View by lazy { findViewById<View>(R.id.button_menu) }
    val backButton: View by lazy { findViewById<View>(R.id.button_back) }
    val doneButton: View by lazy { findViewById<View>(R.id.button_done) }
    val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressbar) }

    fun setProgressVisible(progress: Boolean) {
        // INVISIBLE keeps the bar's space, so the other toolbar views don't shift when it toggles.
        progressBar.visibility = if (progress) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun inflate(context: Context): Toolbar {
            // The cast requires the layout's root to be this Toolbar class.
            return ViewGroup.inflate(context, R.layout.toolbar, null) as Toolbar
        }
    }
}
