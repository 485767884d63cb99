package app.text

/** Orders the renderers that take input by their z order, then top to bottom and left to right (both kinds the engine asks for). */
class RendererComparator(val kind: Int) : Comparator<Renderer> {
    override fun compare(a: Renderer, b: Renderer): Int {
        if (a.zOrder != b.zOrder) return a.zOrder.compareTo(b.zOrder)
        if (a.topBound != b.topBound) return a.topBound.compareTo(b.topBound)
        return a.startBound.compareTo(b.startBound)
    }
}
