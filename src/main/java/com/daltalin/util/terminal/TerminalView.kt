/*
 * Terminal view whose soft keyboard callers can turn off. While the keyboard is disabled, the view
 * reports that it is not a text editor and hides the keyboard whenever it gains focus. While it is
 * enabled, a single tap focuses the view, shows the keyboard and counts as a click.
 */
package com.daltalin.util.terminal

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class TerminalView(context: Context, session: TermSession)
    : EmulatorView(context, session, context.resources.displayMetrics),
        View.OnFocusChangeListener {

    private var keyboardEnabled = true

    init {
        onFocusChangeListener = this
        session.setDefaultUTF8Mode(true)
    }
    override fun onCheckIsTextEditor(): Boolean {
        return if (keyboardEnabled) {
            super.onCheckIsTextEditor()
        } else false
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && !keyboardEnabled) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * requestFocus runs even when the keyboard is disabled, so the focus listener then hides the
     * keyboard.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        requestFocus()
        if (keyboardEnabled) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(this, 0)
            performClick()
        }
        return super.onSingleTapUp(event)
    }

    /**
     * Only sets the flag, so it takes effect on the next focus change or tap and does not hide a
     * keyboard that is already shown.
     */
    fun setKeyboardEnabled(enabled: Boolean) {
        keyboardEnabled = enabled
    }
}
