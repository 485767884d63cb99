package app.path

import android.graphics.Path
import androidx.core.graphics.PathParser

/**
 * One command of SVG path data (a command letter and its numbers), as SpanUtilsKt.parsePathData
 * splits it; nodesToPath draws a list of them through androidx.core's PathParser.
 */
class PathSegment(val type: Char, val params: FloatArray) {
    constructor(other: PathSegment) : this(other.type, other.params.copyOf())

    companion object {
        @JvmStatic
        fun nodesToPath(segments: Array<PathSegment>, path: Path) {
            val data = segments.joinToString(" ") { segment -> segment.type + segment.params.joinToString(",") }
            PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(data), path)
        }
    }
}
