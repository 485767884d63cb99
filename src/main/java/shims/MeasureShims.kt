package shims

import android.util.Size
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * The measure calls of ui.layout.IntrinsicMeasureKt's intrinsic helpers (names/10-start.txt): Java can't name
 * measure-3p2s80s, Kotlin can't name their measurable (DefaultIntrinsicMeasurable is internal), the constraints
 * come as R8's raw long, and of the result the helpers read only the size.
 */
object MeasureShims {
    @JvmStatic
    fun measure(modifier: LayoutModifier, scope: MeasureScope, measurable: Any, constraints: Long): Size =
        with(modifier) { scope.measure(measurable as Measurable, Constraints(constraints)) }.size()

    @JvmStatic
    fun measure(node: LayoutModifierNode, scope: MeasureScope, measurable: Any, constraints: Long): Size =
        with(node) { scope.measure(measurable as Measurable, Constraints(constraints)) }.size()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun measure(policy: MeasurePolicy, scope: MeasureScope, measurables: List<*>, constraints: Long): Size =
        with(policy) { scope.measure(measurables as List<Measurable>, Constraints(constraints)) }.size()

    private fun MeasureResult.size() = Size(width, height)
}
