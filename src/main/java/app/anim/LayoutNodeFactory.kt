/*
 * A zero-argument function object that, each time it is invoked, constructs an InvokeHighState
 * from the stored arguments and returns that state's layoutNode.
 */
package app.anim

import V.n_2
import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import f0.j_2
import kotlin.jvm.internal.Lambda

class LayoutNodeFactory(
    private val context: Context,
    private val onCreate: (Any?) -> Any?,
    private val compositionContext: n_2,
    private val stateHolder: j_2,
    private val depth: Int,
    private val hostView: View
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // The cast requires hostView to be an Owner, otherwise invoke throws ClassCastException.
        return InvokeHighState(
            context,
            onCreate,
            compositionContext,
            stateHolder,
            depth,
            hostView as Owner
        ).layoutNode
    }
}
