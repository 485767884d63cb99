@file:JvmName("ComposeUiHelpers")
@file:JvmMultifileClass

package app.compose.helpers

import app.text.MeasureSpecs
import app.text.NodeList
import app.text.Renderer
import app.text.RendererData

/**
 * Lays a container's children out in its bounds, one under the other from the top, into [out] (renderer ->
 * RendererData): each at the container's left edge, as wide as the container (or its own measured width when
 * that is wider) and as high as measured. Children from the first one not measured yet wait for a later pass.
 */
fun layoutBoundedRanges(children: NodeList, left: Int, top: Int, right: Int, bottom: Int, z: Int, out: HashMap<Any?, Any?>) {
    var y = top
    for (child in children) {
        val renderer = child as Renderer
        if (!MeasureSpecs.isMeasured(renderer.measureSpec)) break
        val width = maxOf(renderer.width, right - left)
        out[renderer] = RendererData(renderer, width, renderer.height, left, y, z)
        y += renderer.height
    }
}
