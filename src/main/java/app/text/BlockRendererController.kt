/*
 * Keeps a tree of renderers in step with the tree of `SpanType` spans over an editable text. Span
 * nodes get a `BlockRenderer` and plain ranges get a `TextRenderer`. `onAttach` finds or installs
 * the `TreeSpan` and `LineSpan`, then builds renderers for the whole tree. After that,
 * `attachNode`, `detachNode` and the span callbacks keep them placed. Node and renderer point at
 * each other through attribute keys, and `rendererMap` holds one renderer per span `stableId`, so
 * `registerRenderer` and `unregisterRenderer` must stay paired. `findRenderer` walks the tree to
 * the node holding an index, lays out again while needed, then picks the matching renderer in that
 * node's text chain.
 */
package app.text

import app.collections.LongKeyMap
import app.engine.getTextEngine
import app.richtext.AbstractSpan
import app.richtext.BlockRenderer
import app.richtext.BlockSpanType
import app.richtext.FormatterHost
import app.richtext.LineSpan
import app.richtext.PlainNode
import app.richtext.SpanCloseListener
import app.richtext.SpanListener
import app.richtext.SpanNode
import app.richtext.SpanTree
import app.richtext.SpanType
import app.richtext.TreeNode
import app.richtext.TreeSpan
import app.richtext.TreeSpanMarker
import app.text2.Affinity
import app.text2.EditableSpanned
import app.text2.TextIndex
import app.text2.checkRangeOf
import app.text2.isLineBreakAt

/**
 * Serves as marker, listener and formatter host for the span tree of `BLOCK_SPAN_CLASS`.
 * `rootRenderer` stands for the tree root and owns the top-level renderer list.
 */
internal class BlockRendererController(
    private val rootRenderer: HandlerCallback
) : AbstractSpan(), TreeSpanMarker, SpanListener, SpanCloseListener, FormatterHost {

    override fun getKind(): Int = -196601

    override fun getType(): Class<*> = BLOCK_SPAN_CLASS

    lateinit var treeSpan: TreeSpan
    // null while onAttach makes the tree (the tree asks its markers for it as it is attached)
    override fun getTree(): TreeSpan? = if (::treeSpan.isInitialized) treeSpan else null
    /**
     * Set once by `onAttach`; whether it is initialized is what the "Already attached" check
     * tests.
     */
    lateinit var engine: RenderingEngine
    lateinit var text: EditableSpanned

    /**
     * Keyed by span `stableId`; `registerRenderer` fails if a span already has an entry, and
     * `unregisterRenderer` expects to find one.
     */
    private val rendererMap = LongKeyMap<Renderer>()

    /**
     * Reuses the node's renderer if it has one; a kept `TextRenderer` only gets its range
     * refreshed. Otherwise a new renderer is created and registered. If the parent renderer has no
     * renderer list, the renderer stays registered but is not placed in any list.
     */
    override fun attachNode(parent: TreeNode, node: TreeNode) {
        val pr = parent.getRenderer()
        var renderer = node.getRenderer()
        if (renderer == null) {
            renderer = if (node is SpanNode) {
                val bs = node.span as SpanType
                BlockRenderer(bs as BlockSpanType, getEngine()).also {
                    bs.renderer = it
                }
            } else if (node is PlainNode) {
                TextRenderer(getEngine(), text, node.start, node.end)
            } else {
                // Nodes that are neither `SpanNode` nor `PlainNode` get no renderer here, while
                // `buildRenderers` throws for them.
                return
            }
            registerRenderer(renderer, node)
        } else if (renderer is TextRenderer && node is PlainNode) {
            renderer.updateRange(node.start, node.end)
        }
        pr?.getRendererList()?.let { parent ->
            var pr: Renderer? = null
            // A `TextRenderer` may be followed by further `TextRenderer`s up to the one with
            // `isLast`. Inserting after the last of them keeps the new renderer from splitting
            // that chain.
            node.previousSibling?.let {
                pr = it.getRenderer().run {
                    if (this is TextRenderer) {
                        var last: TextRenderer = this
                        while (!last.isLast) {
                            last = last.next as TextRenderer
                        }
                        last
                    } else {
                        this
                    }
                }
            }
            var nr: Renderer? = null
            node.nextSibling?.let {
                nr = it.getRenderer()
            }
            // Placement prefers after the previous sibling, then before the next sibling, and
            // appends only when the node has no rendered sibling.
            if (pr != null) {
                parent.insertAfter(pr!!, renderer)
            } else if (nr != null) {
                parent.insertBefore(nr!!, renderer)
            } else {
                parent.add(renderer)
            }
        }
    }

    override fun onAttach(text: EditableSpanned, start: Int, end: Int, flags: Int, isPaused: Boolean) {
        check(!::engine.isInitialized) { "Already attached" 
        }
        val engine = text.getTextEngine()!!
        this.engine = engine
        this.text = text
        // Reuses a `TreeSpan` of this class already on the text, so a second controller shares the
        // tree; only when none exists is a new one spread over the whole text with flag value 64.
        treeSpan = text.getAllSpans(TreeSpan::class.java).map { it as TreeSpan }
            .find { it.spanClass == BLOCK_SPAN_CLASS } ?: TreeSpan(text, BLOCK_SPAN_CLASS).also {
            text.setSpanOverAll(it, 64)
        }
        // Storing `rootRenderer` on the root lets `getRenderer` work on the root, and
        // `getRendererList` then returns `rootRenderer.nodes` for top-level children.
        treeSpan.tree.attributes[RENDERER_KEY] = rootRenderer
        treeSpan.tree.children
            .forEach { buildRenderers(rootRenderer, it) }

        if (text.getAllSpans(LineSpan::class.java).map { it as LineSpan }.find { it.spanClass == BLOCK_SPAN_CLASS } == null) {
            text.setSpanOverAll(LineSpan(text, BLOCK_SPAN_CLASS), 64)
        }
    }

    /**
     * Handles a paragraph range that moved without changing length. Example: renderer start 10,
     * new node range 25..40 and old length 15 give offset 15. The paragraph and its bidi runs take
     * 25..40, and every renderer of the paragraph shifts by 15.
     */
    override fun onSpanAdded(node: PlainNode) {
        val renderer = node.getRenderer() as TextRenderer
        checkRangeOf(node.start, node.end, renderer.text)
        // Only the chain head is tied to the node, so a move reported against a later piece of the
        // chain is rejected.
        check(renderer.isFirst) { "only the first paragraph renderer can be moved" }
        val nlen = node.end - node.start
        val olen = renderer.paragraph.run { end - start }
        require(nlen == olen) {"the new range must have the same length as the old one" }
        val offset = node.start - (renderer.start)
        val p = renderer.paragraph
        checkRangeOf(node.start, node.end, p.text)
        p.start = node.start
        p.end = node.end
        p.bidiRuns?.let {
            require(nlen == (it.limit - it.start)) {"The length of the range can not be changed" }
            it.start = node.start
            it.limit = node.end
        }
        // offsetting all the renderers in this paragraph
        var r: TextRenderer? = renderer.firstInParagraph
        // The loop starts at `firstInParagraph` and stops at the first follower that is not a
        // `TextRenderer` or belongs to another paragraph.
        do {
            val tr = r!!
            r = r.next as? TextRenderer
            tr.start += offset
            tr.end += offset
        } while (r != null && r.paragraph === p)
    }

    override fun onSpanMoved(node: PlainNode) {
    }

    /**
     * Resets only this renderer's range and leaves the rest of its chain untouched.
     */
    override fun onSpanChanged(node: PlainNode) {
        val renderer = node.getRenderer() as TextRenderer
        // NOTE: invalidation/needsLayout is not called
        renderer.updateRange(node.start, node.end)
    }

    override fun onSpanRemoved(node: PlainNode) {
    }

    override fun onNodeChanged(node: TreeNode) {
    }

    /**
     * Builds depth-first, appending each renderer to its parent's list in child order; children
     * are built even under a renderer without a list.
     */
    private fun buildRenderers(parent: Renderer?, node: TreeNode) {
        val renderer: Renderer
        if (node is SpanNode) {
            val bs = node.span as SpanType
            val b = BlockRenderer(bs as BlockSpanType, getEngine())
            renderer = b
            bs.renderer = b
        } else if (node is PlainNode) {
            renderer = TextRenderer(getEngine(), text, node.start, node.end)
        } else throw AssertionError()
        registerRenderer(renderer, node)
        parent?.getRendererList()?.add(renderer)
        node.children.forEach {
            buildRenderers(renderer, it)
        }
    }

    /**
     * Links node and renderer both ways. For a `SpanNode` with a span it also fills `rendererMap`
     * and `BLOCK_SPAN_KEY`; a null span skips both.
     */
    private fun registerRenderer(renderer: Renderer, node: TreeNode) {
        node.attributes[RENDERER_KEY] = renderer
        renderer.attributes[NODE_KEY] = node
        if (node is SpanNode) {
            val bs = node.span ?: return
            check(rendererMap.put(bs.stableId, renderer) == null) { "$bs already has a renderer" }
            if (renderer.attributes.put(BLOCK_SPAN_KEY, bs) != null) throw AssertionError()
        }
    }

    /**
     * Returns the outermost ancestor of [node] whose renderer has no renderer list,
     * or [node] itself if there is none.
     */
    private fun findAnchor(node: PlainNode): TreeNode {
        // Each `SpanNode` on the way up whose renderer has no list replaces the anchor, so the
        // last replacement is the outermost one. The node must have a parent, since `p!!` runs
        // before the first check.
        var anchor: TreeNode = node
        var p: TreeNode? = node.parent
        do {
            p = p!!
            when (p) {
                is SpanTree -> {}
                is SpanNode -> {
                    val r = (p.getRenderer()!!.getRendererList() == null)
                    if (r) anchor = p
                }
                else -> throw AssertionError()
            }
            p = p.parent
        } while (p != null)
        return anchor
    }

    /**
     * Only `rootRenderer` and `ContentHolder`s with content have a list; every other renderer
     * yields null, which `isRenderable` and `findAnchor` treat as not displaying its children.
     */
    private fun Renderer.getRendererList() =
        if (this === rootRenderer) nodes else (this as? ContentHolder)?.content?.nodes

    private fun getEngine() = engine.context

    override fun toString(): String  = "BlockRendererController"

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = -133375988

    /**
     * Walks the tree in preorder and unregisters every node that is not a `SpanTree`. The inner
     * loop climbs until an ancestor has a next sibling, and ends the walk on reaching the root.
     */
    override fun onClear(text: EditableSpanned) {
        val treeSpan = treeSpan
        val root = treeSpan.tree
        if (root !is SpanTree) unregisterRenderer(root)
        var n = root.children.firstOrNull()
        while (n != null) {
            if (n !is SpanTree) unregisterRenderer(n)
            var next = n.children.firstOrNull() ?: n.nextSibling
            // ascend till you get a sibling
            var parent: TreeNode = n
            while (next == null) {
                parent = parent.parent ?: break
                if (parent === root) return
                next = parent.nextSibling
            }
            n = next
        }
    }

    /**
     * Removes the renderer and any chained followers from their parents' lists. A span node is
     * unregistered only when the text no longer holds its span, so a later `attachNode` for the
     * same node finds and reuses the renderer.
     */
    override fun detachNode(parent: TreeNode, node: TreeNode) {
        getEngine().checkThread()
        val nr = node.getRenderer() ?: return
        // The first follower is read before removal, while the chain's `next` links are intact.
        var n: TextRenderer? = nr.run { if (this is TextRenderer && !isLast) next as TextRenderer else null }
        nr.parent?.nodes?.remove(nr)
        if (node is SpanNode) {
            if (!text.containsSpan(node.span)) unregisterRenderer(node)
        }
        if (nr is TextRenderer) {
            while (n != null) {
                val next = if (n.isLast) null else n.next as TextRenderer
                n.parent?.nodes?.remove(n)
                n = next
            }
        }
    }

    /**
     * Undoes `registerRenderer`; each entry must be present, or an `AssertionError` is thrown.
     */
    private fun unregisterRenderer(node: TreeNode) {
        val r = node.attributes.remove(RENDERER_KEY) as Renderer? ?: throw AssertionError()
        r.attributes.remove(NODE_KEY) ?: throw AssertionError()
        if (r !is TextRenderer) {
            val bs = (node as SpanNode).span!!
            rendererMap.remove(bs.stableId) ?: throw AssertionError()
            r.attributes.remove(BLOCK_SPAN_KEY) ?: throw AssertionError()
        }
    }

    /**
     * True only when every `SpanNode` from this node up to the `SpanTree` has a renderer list, so
     * its content is actually shown.
     */
    private fun isRenderable(n: TreeNode): Boolean {
        return when (n) {
            is SpanTree -> true
            is SpanNode -> {
                val p = n.parent
                n.getRenderer()!!.getRendererList() != null && p != null && isRenderable(p)
            }
            is PlainNode -> {
                val p = n.parent
                p != null && isRenderable(p)
            }
            else -> throw AssertionError()
        }
    }

    /** findRenderer for a packed index, as the engine passes it. */
    fun findRenderer(index: Int): Renderer = findRenderer(TextIndex(index))

    fun findRenderer(index: TextIndex): Renderer {
        getEngine().checkThread()
        val l = text.length
        // Accepts offsets `0..length` inclusive, so the index just past the text is valid.
        if (index.offset >= 0 && index.offset <= l) {
            val root = treeSpan.tree
            var n: TreeNode? = root.children.firstOrNull()
            var range: TreeNode? = null
            var anchor: TreeNode? = null
            label@ while (n != null) {
                if (n is PlainNode) {
                    val start = n.start
                    val end = n.end
                    // Example: for a node 5..12 whose char 11 is a line break, index 12 is skipped
                    // so a following node starting at 12 takes it. Without a line break, index 12
                    // only marks this node as a provisional match and the walk continues. A
                    // renderable node with the index strictly inside ends the walk at once.
                    if (index.offset in start..end) {
                        if (index.offset == end) {
                            if (start < end && isLineBreakAt(end - 1, text)) {
                                // eol index
                            } else if (isRenderable(n)) {
                                range = n
                            } else {
                                anchor = findAnchor(n)
                            }
                        } else {
                            if (isRenderable(n)) {
                                range = n
                                break@label
                            } else {
                                anchor = findAnchor(n)
                            }
                        }
                    }
                }
                var next = n.children.firstOrNull() ?: n.nextSibling
                var parent: TreeNode = n
                while (next == null) {
                    parent = parent.parent ?: break
                    if (parent === root) {
                        break@label
                    }
                    next = parent.nextSibling
                }
                n = next
            }
            // Falls back to the anchor of a hidden node; if no node covered the index at all, the
            // `!!` throws.
            val target = range ?: anchor!!
            // lay out again while a visible renderer on the way to the root still needs layout
            var drm: Renderer? = rootRenderer
            while (drm != null) {
                val coroutine = iterator<Renderer> {
                    var p: TreeNode? = target
                    while (p != null) {
                        p.getRenderer()?.let { yield(it) }
                        p = p.parent
                    }
                }
                val rPendingLayout = coroutine.asSequence().any { it.needsLayout() && it.isVisible }
                if (rPendingLayout) {
                    engine.layout2(true)
                } else break
            }
            val renderer = target.getRenderer()
            if (renderer != null) {
                // A lone renderer, either not text or a text renderer with no follower, is
                // returned directly. Otherwise the chain is searched: with pieces 0..8 and 8..15,
                // index 8 `UPSTREAM` returns the first piece, and any other affinity falls to the
                // second.
                val paragraphRenderer = if (renderer is TextRenderer && !renderer.isLast) renderer.next as TextRenderer else null
                if (paragraphRenderer == null) return renderer
                val first = renderer as TextRenderer
                if (index.offset == first.end && index.affinity == Affinity.UPSTREAM) return renderer
                if (index.offset in first.start until first.end) return renderer
                if (renderer is TextRenderer) {
                    var tr: TextRenderer = paragraphRenderer
                    while (true) {
                        val next = if (!tr.isLast) tr.next as TextRenderer else null
                        // The last piece of the chain takes any index not claimed earlier,
                        // including its own end.
                        if (next == null) return tr
                        if (index.offset == tr.end && index.affinity == Affinity.UPSTREAM) return tr
                        if (index.offset in tr.start until tr.end) return tr
                        tr = next
                    }
                }
            }
            throw AssertionError()
        } else {
            throw IndexOutOfBoundsException("${index.formatIndex()} out of bounds of 0..${text.length}")
        }
    }

    companion object {
        /**
         * Attribute keys shared by nodes and renderers; they must match between register and
         * unregister.
         */
        private const val RENDERER_KEY = "com.daltalin.text.rendering.BlockRendererController.key.renderer"
        private const val NODE_KEY = "com.daltalin.text.rendering.BlockRendererController.key.node"
        private const val BLOCK_SPAN_KEY = "com.daltalin.text.rendering.BlockRendererController.key.block_span"
        const val NO_FLAGS = 0
        private val BLOCK_SPAN_CLASS = SpanType::class.java

        /**
         * Null for nodes without a registered renderer; also returns `rootRenderer` on the root
         * once `onAttach` has run.
         */
        fun TreeNode.getRenderer(): Renderer? = attributes[RENDERER_KEY] as Renderer?
    }
}
