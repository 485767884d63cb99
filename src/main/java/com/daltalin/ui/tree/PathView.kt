/*
 * Renders a breadcrumb trail for a Node: setNode walks the node's parent chain, then lays out one
 * clickable NodeView per ancestor, root first, inside a horizontal scroller. Tapping a crumb
 * passes that crumb's Node to the registered NodeClickedListener. A node with no parent hides the
 * whole view, and after each rebuild the scroller jumps to its right end so the selected node
 * stays visible.
 */
package com.daltalin.ui.tree

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qamar.ide.web.R
import java.util.Stack

class PathView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    
    private var nodeClickedListener: PathView.NodeClickedListener? = null
    
    private val scroller: HorizontalScrollView
    private val content: LinearLayout
    
    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = LinearLayout.LayoutParams(-1, -2)
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.pathview, this)
        scroller = findViewById<HorizontalScrollView>(R.id.path_scroller)
        content = findViewById<LinearLayout>(R.id.path_content)
    }
    
    override fun onClick(view: View) {
        val listener = nodeClickedListener
        if (listener != null) {
            // Only NodeViews are given this click listener, so the cast holds for clicks coming
            // from setNode.
            listener.onNodeClicked((view as NodeView).node)
        }
    }
    
    fun setNode(node: Node) {
        content.removeAllViews()
        
        // Pushing from the node upward and popping reverses the order: for root/src/main the stack
        // holds main, src, root and pops root, src, main.
        val path = Stack<Node>()
        var cur: Node? = node
        while (cur != null) {
            path.push(cur)
            cur = cur.parent
        }
        
        // Only the node itself, i.e. a root: the view is hidden, with content already cleared.
        if (path.size == 1) {
            visibility = View.GONE
            return
        }
        
        visibility = View.VISIBLE
        
        while (!path.isEmpty()) {
            val n = path.pop()
            val view = NodeView(context, n)
            view.setOnClickListener(this)
            // The stack is empty after popping the node passed in, so the last crumb gets no
            // trailing arrow.
            if (path.isEmpty()) {
                val arrow = view.findViewById<ImageView>(R.id.arrow)
                arrow.visibility = View.GONE
            }
            content.addView(view)
        }
        // Posted so the scroll runs after the new crumbs have been laid out.
        scroller.post { scroller.fullScroll(View.FOCUS_RIGHT) }
    }
    
    fun setOnNodeClickedListener(listener: NodeClickedListener) {
        nodeClickedListener = listener
    }
    
    inner class NodeView : FrameLayout {
        val node: Node
        val nameView: TextView
        
        constructor(context: Context, node: Node) : super(context) {
            this.node = node
            // WRAP_CONTENT width, MATCH_PARENT height, weight 1.
            layoutParams = LinearLayout.LayoutParams(-2, -1, 1.0f)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.pathnodeview, this)
            nameView = findViewById<TextView>(R.id.node_name)
            nameView.text = node.name
        }
    }
    
    interface NodeClickedListener {
        fun onNodeClicked(node: Node)
    }
    
}
