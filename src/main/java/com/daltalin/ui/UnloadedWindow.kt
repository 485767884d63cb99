/*
 * Placeholder window that holds a tag, a type and saved state until it is shown. onShow calls
 * loadWindow, which builds the real window once through loadFun. It then swaps itself for that
 * window in its slot, or closes itself when loading returns null.
 */
package com.daltalin.ui

import android.util.Log

import com.daltalin.app.AppContext
import com.daltalin.util.Utils
import com.daltalin.window.Window

import java.io.Serializable

class UnloadedWindow(
    context: AppContext,
    val tag: String,
    val type: Class<*>,
    val state: Map<String, Serializable>,
    loadFun: (Map<String, Serializable>) -> Window?) : Window(context) {

    /**
     * lazy caches the result, null included, so loadFun runs at most once.
     */
    val lazyWindow by lazy {
        val startTime = Utils.now()
        val window = loadFun(state)
        val endTime = Utils.now()
        Log.i(TAG, "Loading window $window took ${endTime - startTime} ms")
        window
    }

    override fun onShow() {
        loadWindow()
    }

    override fun toString(): String = "UnloadedWindow[$tag]"

    fun loadWindow(): Window? {
        val window = lazyWindow
        if (window == null) {
            close()
        } else {
            val slot = findSlot()
            // With no slot found, nothing is replaced, but the loaded window is still returned.
            slot?.replaceWindow(this, window)
        }
        return window
    }

    companion object {
        val TAG: String = UnloadedWindow::class.java.simpleName
    }
}
