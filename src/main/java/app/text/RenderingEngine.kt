package app.text

import app.cursor.CursorSpan3
import app.cursor.TextEditorUtils
import app.input.InputEvent2
import app.layout.MeasureSpecs
import app.richtext.AbstractSpan
import app.richtext.CounterListener
import app.cursor.CursorSpan2
import app.richtext.FormatterHost
import app.richtext.KeyEventSpan
import app.richtext.SpanCloseListener
import app.richtext.SpanListener2
import app.richtext.SpanTag2
import app.richtext.SpanVisitor
import app.richtext.TrackedIndex
import app.spans.DeferredAction
import app.style.TextShape
import app.style.TextStyle
import app.text2.Affinity
import app.text2.ClickEvent
import app.text2.DragEvent
import app.text2.DropEvent
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.HoverEvent
import app.text2.KeyCode
import app.text2.KeyEvent2
import app.text2.LongClickEvent
import app.text2.MeasureMode
import app.text2.SpannedText
import app.text2.StartDragEvent
import app.text2.TextIndex
import app.text2.VerticalMotion
import app.time.Clock
import app.engine.TextEngines as FileManagerUi
import editor.CanvasRenderer
import editor.ClipboardSupport
import editor.CursorDrawer
import editor.EditorCallbacks
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import android.widget.PopupWindow
import kotlin.math.abs

/**
 * Lays out the renderers of a text and of the texts attached to it, and dispatches
 * key and focus changes to their spans.
 */
class RenderingEngine(
	private val text: EditableSpanned,
	private val host: ClipboardSupport,
	/** The current width of the editor. */
	@JvmField var viewportWidth: Int,
	/** The current height of the editor. */
	@JvmField var viewportHeight: Int,
	/** The cursor colour, used where the settings give none (the selection is drawn from it too). */
	@JvmField var cursorColor: Int,
	private val characterPaint: TextStyle,
	private val mainSpan: TextShape?,
	/** The handler for selection change events. */
	private val selectionListener: EditorCallbacks,
) : AbstractSpan(), SpanCloseListener, SpanListener2, CounterListener, FormatterHost, Closeable {
	override fun getKind(): Int = -65529

	/** A list of texts that are attached to this editor. */
	private val attachedTexts = ArrayList<EditableSpanned>()

	/** Entries of the texts attached to this engine. */
	private val entries = ArrayList<TextEntry>()

	@JvmField var invalidated = false

	private var contentHeight = 0

	private var contentWidth = 0

	/**
	 * Horizontal scroll offset. setSelection keeps it within 0..getMaxScrollX().
	 */
	@JvmField var selectionStart = 0

	/**
	 * Vertical scroll offset. setSelection keeps it within 0..getMaxScrollY().
	 */
	@JvmField var selectionEnd = 0

	/** Left padding for the viewport. */
	@JvmField var paddingLeft = 0

	/** Top padding for the viewport. */
	@JvmField var paddingTop = 0

	/** Right padding for the viewport. */
	@JvmField var paddingRight = 0

	/** Bottom padding for the viewport. */
	@JvmField var paddingBottom = 0

	/** Time when the current layout phase started. */
	@JvmField var layoutStartTime = 0L

	/** Flag indicating if a layout pass is currently executing. */
	private var layoutInProgress = false

	/** Flag indicating if the engine has been closed. */
	private var closed = false

	/** Flag indicating if a layout pass has failed. */
	private var layoutFailed = false

	/** The time of the last successful layout cycle. */
	private var lastLayoutTime = 0L

	/** Cached shape, cleared when a tag span changes. */
	private var cachedShape: TextShape? = null
	private var cachedSelection: TrackedIndex? = null

	/** Flag indicating if the editor has focus. */
	private var focused = false

	/** The renderer that currently has focus. */
	@JvmField var activeSpan: Renderer? = null

	/** The renderer that was most recently focused. */
	private var lastFocusedSpan: Renderer? = null
	private var dirty = false
	private var wrapContent = true
	private val minScrollX: Int
	private val scrollStep: Int
	@JvmField val layoutTimeBudget = 100L
	@JvmField val layoutScheduled = AtomicBoolean(false)
	@JvmField val listeners = ArrayList<OnSizeChangedListener>()
	private var flatSpans = arrayOf<Renderer>()
	private val threadHandler: EditorContext
	/** The editor context the engine made (its renderers' context). */
	@JvmField val context: EditorContext
	@JvmField val rootSpan: DefaultMeasurePolicy
	private val textStyleSpan: BlockRendererController

	init {
		host.assertThread()
		HashMap<Any, Any>()
		System.nanoTime()

		threadHandler = EditorContext(host, this, text)
		context = threadHandler
		rootSpan = DefaultMeasurePolicy(threadHandler)
		// Entry and spans are created only if the text isn't already bound to this engine, so they
		// aren't added twice.
		if (FileManagerUi.getTextEngine(text) != this) {
			FileManagerUi.setTextEngine(text, this)

			val blockSpan = BlockRendererController(rootSpan)
			val inlineSpan = InlineRenderController(threadHandler)
			entries.add(TextEntry(text, blockSpan, inlineSpan))
			text.setSpanOverAll(inlineSpan, 0)
			text.setSpanOverAll(blockSpan, 0)
			CursorSpan3(threadHandler, text)
			// fails if the text already carries CursorSpan2 spans
			val cursorSpans = text.getAllSpans(CursorSpan2::class.java).iterator()
			if (cursorSpans.hasNext()) {
				throw org.apache.commons.compress.harmony.pack200.a_2.v(cursorSpans)
			}
		}

		allSpansFlattened().firstOrNull()?.requestLayout()
		// Requires a BlockRendererController span on the text, which the block above adds.
		textStyleSpan = text.getLastSpan(BlockRendererController::class.java)!! as BlockRendererController
		minScrollX = this.threadHandler.dpToPx(25).toInt()
		scrollStep = this.threadHandler.dpToPx(20).toInt()
		dirty = true
	}

	companion object {
		const val EMPTY_INDEX = 0

		fun distanceX(x: Int, renderer: TextRenderer): Int {
			val left = renderer.left
			// Both edges count as inside, giving distance 0. Example: left 10, right 50, x 60
			// gives 10.
			return if (x <= renderer.right && left <= x) 0
			else minOf(Math.abs(x - renderer.left), Math.abs(x - renderer.right))
		}

		fun distanceY(y: Int, renderer: TextRenderer): Int {
			val top = renderer.top
			return if (y <= renderer.bottom && top <= y) 0
			else minOf(Math.abs(y - renderer.top), Math.abs(y - renderer.bottom))
		}

		fun dispatchInput(renderer: Renderer, event: InputEvent2) {
			when (event) {
				is HoverEvent -> spanContains(renderer, event.x.toInt(), event.y.toInt())
				is ClickEvent -> spanContains(renderer, event.x.toInt(), event.y.toInt())
				is LongClickEvent -> spanContains(renderer, event.x.toInt(), event.y.toInt())
				is StartDragEvent -> spanContains(renderer, event.x.toInt(), event.y.toInt())
				is DragEvent -> if (spanContains(renderer, event.oldX.toInt(), event.oldY.toInt())) return
					else spanContains(renderer, event.newX.toInt(), event.newY.toInt())

				is DropEvent -> spanContains(renderer, event.x.toInt(), event.y.toInt())
			}
		}

		fun spanContains(renderer: Renderer, x: Int, y: Int): Boolean {
			// Right and bottom edges are exclusive, unlike distanceX and distanceY.
			if (!renderer.hasBounds()) return false
			val left = renderer.left
			if (x >= renderer.right || left > x) return false
			val top = renderer.top
			if (y >= renderer.bottom || top > y) return false
			return true
		}

		fun setSpanFocusRecursive(renderer: Renderer, flag: Boolean) {
			renderer.setFocused(flag)
			for (child in renderer.children) {
				setSpanFocusRecursive(child, flag)
			}
		}

		fun layoutNow(engine: RenderingEngine) {
			engine.layout(true)
		}
	}

	override fun applyChanges(source: EditableSpanned, changed: Boolean) {
		dirty = true
	}

	override fun onSpanInserted(
		source: EditableSpanned,
		span: AbstractSpan,
		start: Int,
		end: Int,
		flags: Int,
		flag: Boolean,
	) {
		if (span is SpanTag2) {
			cachedShape = null
		}
	}

	override fun adjustForEdit(
		source: EditableSpanned,
		span: AbstractSpan,
		start: Int,
		end: Int,
		flags: Int,
		flag: Boolean,
	) {
		if (span is SpanTag2) {
			cachedShape = null
		}
	}

	override fun markAttached(source: EditableSpanned, changed: Boolean) {
		host.assertThread()
		if (layoutInProgress) throw IllegalStateException("The text can't be modified from this callback")
	}

	override fun adjustForReplace(
		source: EditableSpanned, span: AbstractSpan, oldStart: Int, oldEnd: Int, oldFlags: Int,
		newStart: Int, newEnd: Int, newFlags: Int, flag: Boolean,
	) {
		if (span !is SpanTag2) return
		// Only a change in the flag bits above 16, the priority bits checked in handleKeyEvent,
		// invalidates the cache.
		if (oldFlags ushr 16 == newFlags ushr 16) return
		cachedShape = null
	}

	override fun onInsert(source: EditableSpannable, start: Int, end: Int, flags: Int) {
		host.assertThread()
		if (layoutInProgress) throw IllegalStateException("The text can't be modified from this callback")
	}

	override fun onReplace(source: EditableSpannable, start: Int, end: Int, flags: Int) {}

	override fun close() {
		host.assertThread()
		closed = true
		context.disposed = true
		detachText(text)
		// Iterates over a copy because detachText removes from attachedTexts.
		for (attached in attachedTexts.toList()) detachText(attached)
		rootSpan.children.clear()
	}

	override fun equals(other: Any?): Boolean {
		// Identity equality. Two engines are never equal.
		return this === other
	}

	override fun hashCode(): Int {
		return toString().hashCode()
	}

	override fun toString(): String {
		return "RenderingEngine[" + stableId() + "]"
	}

	/**
	 * Adds a listener for layout size changes.
	 */
	fun addListener(listener: OnSizeChangedListener) {
		// Duplicates are judged by identity, not equals.
		if (listeners.none { it === listener }) listeners.add(listener)
	}

	/**
	 * Detaches and cleans up a text from the rendering engine.
	 */
	fun detachText(detached: EditableSpanned) {
		// Main text detaches only after closed is set. That is why close() sets the flag first.
		if (detached === text && !closed) {
			throw IllegalArgumentException("The main text can't be detached unless the engine is closed")
		}
		val cursorSpans = detached.getAllSpans(CursorSpan2::class.java).iterator()
		// A text still carrying CursorSpan2 spans can't be detached. It throws before any state is
		// changed.
		if (cursorSpans.hasNext()) {
			throw org.apache.commons.compress.harmony.pack200.a_2.v(cursorSpans)
		}
		FileManagerUi.setTextEngine(detached, null)
		attachedTexts.remove(detached)
		for (entryIndex in entries.indices) {
			val entry = entries[entryIndex]
			if (entry.text === detached) {
				entries.removeAt(entryIndex)
				break
			}
		}
		// These non-null assertions require the text to carry the spans added at attach time. A
		// text that was never attached throws here.
		val blockSpan = detached.getLastSpan(BlockRendererController::class.java)!! as AbstractSpan
		detached.removeSpan(blockSpan)
		val inlineSpan = detached.getLastSpan(InlineRenderController::class.java)!! as AbstractSpan
		detached.removeSpan(inlineSpan)
		val engineSpan =
			detached.getLastSpan(CursorSpan3::class.java)!! as AbstractSpan
		detached.removeSpan(engineSpan)
	}

	/**
	 * One draw pass over the renderer tree (what the editor view draws): the SpanVisitor spans of each attached
	 * text are told the pass's start and end, and each renderer of their text before it draws and after it and
	 * its children have drawn.
	 */
	fun draw(canvas: CanvasRenderer) {
		host.assertThread()
		// what changed since the last pass (the text, its spans) is laid out before it is drawn
		if (rootSpan.isDirty()) layout(true)
		val visitors = entries.map { entry -> entry.text to entry.text.getAllSpans(SpanVisitor::class.java).map { it as SpanVisitor }.toList() }
		for ((source, spans) in visitors) for (visitor in spans) visitor.visitBegin(threadHandler, source, canvas)
		drawTree(rootSpan, canvas, visitors)
		for ((source, spans) in visitors) for (visitor in spans) visitor.visitEnd(threadHandler, source, canvas)
	}

	private fun drawTree(renderer: Renderer, canvas: CanvasRenderer, visitors: List<Pair<EditableSpanned, List<SpanVisitor>>>) {
		// a renderer not laid out yet (nor its children) has no place to draw in
		if (!renderer.hasBounds()) return
		val source = (renderer as? TextRenderer)?.text ?: text
		val spans = visitors.firstOrNull { it.first === source }?.second.orEmpty()
		for (visitor in spans) visitor.visitSpan(threadHandler, source, renderer, canvas)
		renderer.draw(canvas)
		for (child in renderer.children) drawTree(child, canvas, visitors)
		for (visitor in spans) visitor.visitSpanEnd(threadHandler, source, renderer, canvas)
	}

	/** The renderer of an attached text at a packed index (its block controller's findRenderer); null for a text not attached here. */
	fun rendererAt(text: EditableSpanned, index: Int): Renderer? =
		(entries.firstOrNull { it.text === text }?.blockSpan as BlockRendererController?)?.findRenderer(index)

	/**
	 * Finds the nearest focusable text renderer to the given coordinates.
	 */
	fun findNearestSpan(x: Int, y: Int): TextRenderer? {
		var bestSpan: TextRenderer? = null
		for (candidate in allSpansFlattened().mapNotNull { it.asFocusableSpanOrNull() }) {
			if (bestSpan == null) {
				bestSpan = candidate
				continue
			}
			val byX = distanceX(x, candidate).compareTo(distanceX(x, bestSpan))
			val byY = distanceY(y, candidate).compareTo(distanceY(y, bestSpan))
			// Vertical distance decides. Horizontal distance only breaks vertical ties, and on a
			// full tie the earlier candidate is kept.
			if (byY < 0 || byY <= 0 && byX < 0) bestSpan = candidate
		}
		return bestSpan
	}

	override fun onRemove(source: EditableSpannable) {
		dirty = true
	}

	/**
	 * Performs a hit test at the given coordinates and returns the corresponding [TextIndex].
	 * Off the main thread the test runs on the main thread while the caller waits.
	 *
	 * @param x The x-coordinate.
	 * @param y The y-coordinate.
	 * @return The [TextIndex] at the coordinates, or null if not found.
	 */
	fun hitTest(x: Float, y: Float): TextIndex? {
		if (!this.threadHandler.mainThread.isCurrent()) {
			val context = threadHandler
			val block = { hitTest(x, y) }
			if (context.mainThread.isCurrent()) {
				throw IllegalStateException("This function can't be called on the main thread")
			}
			val done = AtomicBoolean(false)
			var result: TextIndex? = null
			val lock = java.lang.Object()
			var error: Throwable? = null
			synchronized(lock) {
				context.post(Runnable {
					try {
						result = block()
					} catch (thrown: Throwable) {
						error = thrown
					}
					// The caller holds the lock from posting until wait() releases it, so the
					// posted block can't signal before the caller waits. The loop guards against
					// spurious wakeups by rechecking done.
					synchronized(lock) {
						done.set(true)
						lock.notifyAll()
					}
				})
				do {
					lock.wait()
				} while (!done.get())
			}
			val failure = error
			if (failure != null) {
				// A failure on the main thread is rethrown here wrapped, so the caller sees the
				// original as the cause.
				throw InvocationTargetException(failure)
			}
			return result
		}
		val nearestSpan = findNearestSpan(x.toInt(), y.toInt()) ?: return null
		return TextIndex(nearestSpan.getIndexAt(x))
	}

	/**
	 * Returns how far the content can scroll horizontally.
	 */
	fun getMaxScrollX(): Int {
		var maxScroll = 0
		if (wrapContent) {
			// contentHeight holds the horizontal extent from layout. Example: 310 wide content in
			// a 200 wide viewport can scroll 110. Without wrapContent the width is capped at the
			// viewport, so this stays 0.
			val overflow = contentHeight - viewportWidth
			if (overflow >= 0) maxScroll = overflow
		}
		return maxScroll
	}

	/**
	 * Returns how far the content can scroll vertically.
	 */
	fun getMaxScrollY(): Int {
		val overflow = contentWidth - viewportHeight
		return if (overflow < 0) 0 else overflow
	}

	/**
	 * Finds the entry of the given text.
	 *
	 * @param source The text to search for.
	 * @return The [TextEntry] if found, null otherwise.
	 */
	fun findEntry(source: SpannedText): TextEntry? {
		for (entryIndex in entries.indices) {
			val entry = entries[entryIndex]
			if (entry.text === source) return entry
		}
		return null
	}

	/**
	 * Measures and positions the rendering tree, computes the content bounds,
	 * collects the renderers that take input, and brings the scroll position
	 * back into range.
	 *
	 * @param force When true, bypasses the timeout since the last layout.
	 */
	/** A layout pass (layout) under the name the deferred layout and the renderers call. */
	fun layout2(force: Boolean = false) = layout(force)

	fun layout(force: Boolean) {
		host.assertThread()
		if (layoutInProgress) throw IllegalStateException("layout() can't be called recursively")
		if (closed) return
		val root = rootSpan
		if (!root.isReady || layoutFailed) return
		val now = Clock.millis()
		// Passes within 100 ms of the last successful one are deferred to a scheduled layout.
		// lastLayoutTime moves only when a pass completes.
		if (!force && now - lastLayoutTime < 100L) {
			scheduleLayout()
			return
		}

		var availableWidth = threadHandler.viewport.width - paddingLeft - paddingRight
		if (availableWidth < 0) availableWidth = 0
		// An unspecified width lets the content grow past the viewport, which is what makes
		// horizontal scrolling possible.
		val widthSpec = if (wrapContent) MeasureSpecs.pack(0, MeasureMode.UNSPECIFIED)
		else MeasureSpecs.pack(availableWidth, MeasureMode.AT_MOST)
		val heightSpec = MeasureSpecs.pack(0, MeasureMode.UNSPECIFIED)
		// While set, onTextWillChange throws, so spans can't edit the text during measure or
		// layout.
		layoutInProgress = true
		try {
			layoutStartTime = Clock.millis()
			val measureStart = System.nanoTime()
			root.remeasure(widthSpec, heightSpec)
			val measureMillis = (System.nanoTime() - measureStart) / 1000000L
			val layoutStart = System.nanoTime()
			// The root is laid out at least as wide as the viewport, even when the content
			// measures narrower.
			root.layout(maxOf(availableWidth, root.measuredWidth), root.measuredHeight, paddingLeft, paddingTop, 0)
			val layoutMillis = (System.nanoTime() - layoutStart) / 1000000L
		} catch (e: Throwable) {
			// Once a pass throws, this flag stays set, and every later layout() returns early at
			// the readiness check.
			layoutFailed = true
			throw e
		} finally {
			layoutInProgress = false
		}

		// pre-order walk for the content bounds and the renderers that take input
		val inputSpans = ArrayList<Renderer>()
		var minX = 0
		var maxX = 0
		var minY = 0
		var maxY = 0
		var node: Renderer = root
		while (true) {
			if (node.hasBounds()) {
				if (node === root) {
					// Only the root's bounds are widened by the padding.
					minX = minOf(node.left - paddingLeft, minX)
					maxX = maxOf(node.right + paddingRight, maxX)
					minY = minOf(node.top - paddingTop, minY)
					maxY = maxOf(node.bottom + paddingBottom, maxY)
				} else {
					minX = minOf(node.left, minX)
					maxX = maxOf(node.right, maxX)
					minY = minOf(node.top, minY)
					maxY = maxOf(node.bottom, maxY)
				}

				if (node.handlesInput) inputSpans.add(node)
			}

			// first child, else next sibling, else the next sibling of an ancestor
			var next = node.children?.head as Renderer?
			if (next == null) {
				next = node.nextSibling as Renderer?
				if (next == null) {
					var ancestor = node.parent
					while (ancestor != null) {
						next = ancestor.nextSibling as Renderer?
						if (next != null) break
						ancestor = ancestor.parent
					}
				}
			}
			if (next == null) break
			node = next
		}

		// Despite the name, this is the horizontal extent: bounds start at 0, so the origin is
		// always inside. Example: minX -10 and maxX 300 give 310.
		contentHeight = abs(minX) + abs(maxX)
		// Despite the name, this is the vertical extent, computed the same way from minY and maxY.
		contentWidth = abs(minY) + abs(maxY)
		val spans = inputSpans.toTypedArray()
		flatSpans = spans
		if (spans.size > 1) spans.sortWith(RendererComparator(1))

		val maxScrollX = getMaxScrollX()
		// If the old position still fits, the listener isn't notified and flatSpans keeps the
		// RendererComparator(1) order. Otherwise setSelection re-sorts with RendererComparator(0)
		// if the position changes.
		if (selectionStart in 0..maxScrollX) {
			val maxScrollY = getMaxScrollY()
			if (selectionEnd in 0..maxScrollY) {
				lastLayoutTime = Clock.millis()
				return
			}
		}
		// the content size changed: bring the scroll position back into range
		setSelection(
			selectionStart.coerceIn(0..getMaxScrollX()),
			selectionEnd.coerceIn(0..getMaxScrollY()),
		)
		lastLayoutTime = Clock.millis()
	}

	/**
	 * Sets the focus state of the editor.
	 */
	fun setFocused(focus: Boolean) {
		focused = focus
		var focusTarget: Renderer? = null
		if (focus) {
			val lastFocused = lastFocusedSpan
			// Focus returns to the last focused renderer if it is still focusable. Otherwise the
			// renderer at the cursor is used, defaulting to offset 0.
			if (lastFocused != null && lastFocused.isFocusable) {
				focusTarget = lastFocusedSpan
			} else {
				val cursor = TextEditorUtils.toOffsetOrNull(text)
				val offset = cursor?.index ?: TextIndex(0, Affinity.DOWNSTREAM).index
				val span = textStyleSpan.findRenderer(offset)
				if (span.isFocusable) focusTarget = span
			}
			setHighlightSpan(focusTarget)
		} else {
			// Remembered so that regaining focus can restore it.
			lastFocusedSpan = activeSpan
			setHighlightSpan(null)
		}
	}

	/**
	 * Dispatches a [KeyEvent2] to the key event spans, high priority spans first;
	 * unhandled arrow keys scroll the content.
	 */
	fun handleKeyEvent(event: KeyEvent2): Boolean {
		dirty = true

		val priority = entries
		val textEntryCount = priority.size
		val context = threadHandler
		// First pass covers spans whose flag bits above 16 exceed 1000. The second pass covers the
		// rest. The first span returning true ends dispatch.
		for (entryIndex in 0 until textEntryCount) {
			for (range in priority[entryIndex].layouts) {
				val span = range.getSpan()
				if (range.getFlags() ushr 16 <= 1000) continue
				if ((span as KeyEventSpan).handleKeyEvent(context, priority[entryIndex].text, event)) return true
			}
		}
		val entryCount = priority.size
		for (entryIndex in 0 until entryCount) {
			for (range in priority[entryIndex].layouts) {
				val span = range.getSpan()
				if (range.getFlags() ushr 16 > 1000) continue
				if ((span as KeyEventSpan).handleKeyEvent(context, priority[entryIndex].text, event)) return true
			}
		}

		// Arrow keys scroll by scrollStep (20 dp) only on DOWN, and report handled even when
		// clamping leaves the position unchanged. Example: UP at offset 0 stays at 0.
		if (event.action == VerticalMotion.DOWN) {
			when (event.key) {
				KeyCode.DOWN -> {
					setSelection(selectionStart, selectionEnd + scrollStep)
					return true
				}
				KeyCode.UP -> {
					setSelection(selectionStart, selectionEnd + -scrollStep)
					return true
				}
				KeyCode.LEFT -> {
					setSelection(selectionStart + -scrollStep, selectionEnd)
					return true
				}
				KeyCode.RIGHT -> {
					setSelection(selectionStart + scrollStep, selectionEnd)
					return true
				}
				else -> {}
			}
		}
		return false
	}

	/**
	 * Posts a one-shot layout request if no request is already pending.
	 */
	fun scheduleLayout() {
		// Only one deferred layout is posted while a request is pending.
		if (!layoutScheduled.compareAndSet(false, true)) return
		val action = DeferredAction(1, this)
		threadHandler.post(action)
	}

	/**
	 * Sets the clamped scroll position, collects the renderers that take input
	 * and notifies the selection listener.
	 */
	fun setSelection(x: Int, y: Int) {
		val clampedX = x.coerceIn(0..getMaxScrollX())
		val clampedY = y.coerceIn(0..getMaxScrollY())
		// Clamping comes first, so out of range requests that resolve to the current position do
		// nothing and don't notify.
		if (clampedX == selectionStart && clampedY == selectionEnd) return
		selectionStart = clampedX
		selectionEnd = clampedY

		val inputSpans = ArrayList<Renderer>()
		var node: Renderer = rootSpan
		while (true) {
			if (node.hasBounds() && node.handlesInput) inputSpans.add(node)

			// first child, else next sibling, else the next sibling of an ancestor
			var next = node.children?.head as Renderer?
			if (next == null) {
				next = node.nextSibling as Renderer?
				if (next == null) {
					var ancestor = node.parent
					while (ancestor != null) {
						next = ancestor.nextSibling as Renderer?
						if (next != null) break
						ancestor = ancestor.parent
					}
				}
			}
			if (next == null) break
			node = next
		}
		val spans = inputSpans.toTypedArray()
		flatSpans = spans
		if (spans.size > 1) spans.sortWith(RendererComparator(0))
		selectionListener.onSelectionChanged(clampedX, clampedY)

		// force cursor popup menu to recalculate its position
		val priority = entries
		val textEntryCount = priority.size
		for (entryIndex in 0 until textEntryCount) {
			for (handler in priority[entryIndex].handlers) {
				// Every handler must be a CursorDrawer and its popup window a PopupWindow, or
				// these casts throw.
				val drawer = handler as CursorDrawer
				val popup = drawer.getListener() ?: continue
				if (!(popup.window as PopupWindow).isShowing) continue
				drawer.showPopupMenu()
			}
		}
	}

	/**
	 * Updates the active highlight span and dispatches highlight state change
	 * callbacks to the spans listening for it.
	 */
	fun setHighlightSpan(span: Renderer?) {
		val old = activeSpan
		if (old === span) return
		activeSpan = span
		val priority = entries
		var entryIndex = 0
		val textEntryCount = priority.size
		while (entryIndex < textEntryCount) {
			for (listener in priority[entryIndex].listeners) {
				if (old != null) throw NullPointerException()
				if (span != null) throw NullPointerException()
			}

			entryIndex++
		}
	}

	/** Yields the renderers of the tree in pre-order, starting at the root. */
	private fun allSpansFlattened(): Sequence<Renderer> = sequence {
		var node: Renderer? = rootSpan
		while (node != null) {
			yield(node)
			var next = node.children?.head as Renderer?
			if (next == null) {
				var current: Renderer? = node
				// Climbs from the node through its ancestors until one has a next sibling. Ending
				// at the root ends the sequence.
				while (next == null && current != null) {
					next = current.nextSibling as Renderer?
					current = current.parent
				}
			}
			node = next
		}
	}
}
