/*
 * Shows one slot of the editor's window area: a TabView whose tabs each carry a Window in their
 * tag, with the selected window's toolbar and content view placed in two holders. Selecting a tab
 * runs onTabChanged, which swaps the holders' children, detaches the old window, attaches the new
 * one and notifies the WindowManager's listeners. windowManager is lateinit and is read by most
 * paths (adding, replacing, switching, slotId), so it must be assigned before the first window is
 * added. When no tab is selected, defaultToolbar and a "no windows" message are shown instead.
 */
package com.daltalin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.qamar.ide.web.R

class WindowSlot(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), TabView.OnTabChangedListener {
	
	internal lateinit var windowManager: WindowManager
	private val toolbarHolder: ViewGroup
	private val tabView: TabView
	var defaultToolbar: Toolbar
	private val windowContent: FrameLayout
	private val noWindowsOpenMessage: TextView
	
	/**
	 * Applies to both the default toolbar and whichever toolbar is showing; onTabChanged
	 * re-applies it to each newly shown window toolbar.
	 */
	var showMenu = false
		set(value) {
			field = value
			val visibility = if (value) View.VISIBLE else View.GONE
			defaultToolbar.menuButton.visibility = visibility
			toolbar.menuButton.visibility = visibility
		}
	
	init {
		inflate(context, R.layout.window_slot, this)
		// Inflated without a parent so it can be moved in and out of toolbarHolder as tabs change.
		defaultToolbar = inflate(context, R.layout.toolbar, null) as Toolbar
		defaultToolbar.menuButton.setOnClickListener(SlotClickListener(0, this))
		MenuInflater(defaultToolbar.context).inflate(R.menu.menu_slot, defaultToolbar.menu)
		
		toolbarHolder = findViewById<ViewGroup>(R.id.actionbar_holder)
		toolbarHolder.addView(defaultToolbar)
		
		tabView = findViewById<TabView>(R.id.tabview)
		tabView.onTabChangedListener = this
		
		windowContent = findViewById<FrameLayout>(R.id.window_content)
		windowContent.setOnClickListener(SlotClickListener(1, windowContent))
		
		noWindowsOpenMessage = findViewById<TextView>(R.id.message_no_windows_open)
	}
	
	fun addWindow(window: Window, index: Int = -1, select: Boolean = true) {
		// With the default -1, the window goes right after the current one: tabs [A, B, C] with B
		// current gives location 2. With no current window, indexOfFirst yields -1 and location
		// becomes windows.size, so it is appended.
		val location = if(index == -1) {
			val index = windows.indexOfFirst { it === currentWindow }
			(if(index == -1) windows.size - 1 else index) + 1
		} else index
		
		//use the current tab if the tab for the window exists
		val tab = tabView.tabs.find { it.tag === window }
		// A window that already has a tab is only selected; select is ignored here and
		// onWindowAdded is not called again.
		if(tab != null) {
			tabView.currentTab = tab
			refreshWindowManager()
		} else {
			val tab = window.tab
			tab.title = window.title
			tabView.addTab(tab, location, false)
			
			if(select) {
				tabView.currentTab = tab
				refreshWindowManager()
			}
			
			windowManager.onWindowAdded(window)
		}
	}
	
	/**
	 * Built fresh from the tab tags on each read, in tab order; every tag is assumed to be a
	 * Window.
	 */
	internal val windows: List<Window>
		get() = tabView.tabs.map { it.tag as Window }
	
	override fun onTabChanged(oldTab: Tab?, newTab: Tab?) {
		toolbarHolder.removeAllViews()
		windowContent.removeAllViews()
		
		// A null newTab means the slot is now empty.
		noWindowsOpenMessage.visibility = if(newTab == null) View.VISIBLE else View.GONE
		
		if(newTab != null) {
			val window = newTab.tag as Window
			
			val toolbar = window.toolbar
			val content = window.view
			
			toolbarHolder.removeAllViews()
			toolbarHolder.addView(toolbar)
			toolbar.menuButton.visibility = if(showMenu) View.VISIBLE else View.GONE
			
			windowContent.removeAllViews()
			windowContent.addView(content)
			content.requestFocus()
		} else toolbarHolder.addView(defaultToolbar)
		
		// Detach runs after the new views are installed and before the new window is attached.
		if(oldTab != null) {
			val window = oldTab.tag as Window
			window.detach()
			windowManager.detachListeners.forEach { it.onWindowDetached(window, this) }
		}

		if(newTab != null) {
			val window = newTab.tag as Window
			window.attach()
			windowManager.attachListeners.forEach { it.onWindowAttached(window, this) }			
		}
		
		if(!isVisible)
			windowManager.refreshVisibility()
	}
	
	fun containsWindow(window: Window) =
			tabView.tabs.any { it.tag === window }
	
	val isVisible: Boolean
			get() = visibility == View.VISIBLE
	
	/**
	 * Puts window2 at window's tab position, then removes window's tab, and reports the removal
	 * before the addition to the manager.
	 */
	fun replaceWindow(window: Window, window2: Window) {
		if(!containsWindow(window))
			throw IllegalArgumentException("The window that is being replaced is not attached to this slot")
		
		// Read before the tabs change, since removing the tab may move the selection.
		val isCurrent = tabView.currentTab == window.tab
		
		val index = tabView.tabs.indexOf(window.tab)
		tabView.addTab(window2.tab, index, true)
		tabView.removeTab(window.tab)
		
		if(isCurrent) {
			tabView.currentTab = window2.tab
			refreshWindowManager()
		}
		
		windowManager.onWindowRemoved(window)
		windowManager.onWindowAdded(window2)
	}
	
	fun refreshWindowManager() {
		if(!isVisible)
			windowManager.refreshVisibility()
	}
	
	var currentWindow: Window?
		get() = tabView.currentTab?.tag as Window?
		set(value) {
			// Null is accepted only for an empty slot.
			if(value == null && windows.isNotEmpty())
				throw IllegalArgumentException("the current window can't be set to null unless there are no windows in the slot")
			
			if(!isVisible) refreshWindowManager()
			tabView.currentTab = value?.tab
		}
	
	/**
	 * Reverse lookup through the manager's id map; a slot not registered there throws.
	 */
	val slotId: WindowManager.SlotId
		get() {
			for(id in windowManager.slotsById.keys)
				if(this === windowManager.slotsById[id])
					return id
			throw IllegalArgumentException("the specified slot is not valid")
		}
	
	/**
	 * Falls back to defaultToolbar when the holder is empty.
	 */
	val toolbar: Toolbar
		get() = toolbarHolder.children.firstOrNull() as Toolbar? ?: defaultToolbar
	
	/**
	 * kind 0 expects a WindowSlot and opens the manager's menu; kind 1 expects a FrameLayout and
	 * focuses it; other kinds do nothing.
	 */
	class SlotClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
		override fun onClick(view: View) {
			when (kind) {
				0 -> (target as WindowSlot).windowManager.openMenu()
				1 -> (target as FrameLayout).requestFocus()
			}
		}
	}
}
