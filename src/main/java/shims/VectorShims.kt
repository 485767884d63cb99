package shims

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * ImageVector.Builder.addPath(nodes, fill = fill) as the icons built in code call it (names/05-common.txt): the
 * fill comes as a SolidColor under one of its alias names.
 */
object VectorShims {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addPath(builder: ImageVector.Builder, nodes: List<*>, fill: Any?): ImageVector.Builder =
        builder.addPath(nodes as List<PathNode>, fill = fill as Brush?)
}
