/*
 * Shows a horizontal, scrollable strip of Tab views with at most one selected tab, and keeps
 * itself hidden unless two or more tabs exist. Adding, clicking and removing tabs all set
 * currentTab, whose setter updates each tab's isSelected, notifies the listener and scrolls the
 * new tab into view. The init block inflates the layout before the view properties below call
 * findViewById, so this declaration order matters.
 */
package com.daltalin.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.isVisible

import com.daltalin.window.Tab

import com.qamar.ide.web.R

class TabView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        // set default visibility to gone, will be set back when adding tabs
        isVisible = false

        // initialize this view
        inflate(context, R.layout.tabview, this)
    }

    val tabScrollView: HorizontalScrollView = findViewById(R.id.tabscrollview)
    val tabLayout: LinearLayout = findViewById(R.id.tabs)

    var currentTab: Tab? = null
        set(tab) {
            // Setting the same tab again does nothing, so the listener only hears about real
            // changes.
            if (field == tab) return

            val last = field
            field = tab
            last?.isSelected = false
            tab?.isSelected = true

            onTabChangedListener?.onTabChanged(last, tab)

            // scroll to tab and show other tabs
            if (tab != null) tabScrollView.post {
                // With the tab at x=400 in a view 800 wide, this scrolls to 400-200=200, which
                // leaves a quarter of the width showing the tabs to its left.
                val scroll = tab.x.toInt()
                val center = width / 4
                tabScrollView.smoothScrollTo(scroll - center, 0)
            }
        }

    private val shouldShowTabs: Boolean
        get() = tabCount > 1

    fun addTab(tab: Tab, index: Int, select: Boolean) {
        tab.setOnClickListener { currentTab = tab }
        tabLayout.addView(tab, index)

        // The first tab is always selected; a later one when select is set.
        if (tabCount == 1 || select) currentTab = tab
        // Only adding a tab can show the strip, and only from the second tab on.
        if (shouldShowTabs) isVisible = true

        // scroll to tab and show other tabs
        tabScrollView.post {
            val scroll = tab.x.toInt()
            val center = width / 4
            tabScrollView.smoothScrollTo(scroll - center, 0)
        }
    }

    fun removeTab(tab: Tab) {
        // The index is read before the removal, while it still points at the removed tab.
        var index = tabLayout.indexOfChild(tab)
        tabLayout.removeView(tab)
        tab.setOnClickListener(null)

        if (!shouldShowTabs) isVisible = false

        // Removing the selected tab selects its left neighbour. Removing index 2 selects index 1,
        // and removing index 0 selects the new first tab.
        if (tab == currentTab) {
            currentTab = if (tabCount > 0) {
                index = if (index > 0) index - 1 else 0
                tabLayout.getChildAt(index) as Tab
            } else {
                null
            }
        }
    }

    val tabCount
        get() = tabLayout.childCount

    val tabs
        get() = tabLayout.children.map{ it as Tab }.toList()

    interface OnTabChangedListener {
        fun onTabChanged(previous: Tab?, selected: Tab?)
    }

    var onTabChangedListener: OnTabChangedListener? = null

}
