package app.filemanager.plugins

import V.p_2
import app.text2.EditableText
import app.ui3.NodeRoute
import com.daltalin.filemanager.FileWindow
import app.richtext.AbstractSpan as Span
import java.io.File

/**
 * A four-argument function whose [arity] selects what is done with [target]:
 * 0 and 1 pass a file to the service of a [FileWindow], any other value sets a [Span] on an [EditableText].
 *
 * @param arity Selects the action to run.
 * @param target The object the action is run on.
 */
class ActionDispatcher(
    @JvmField val arity: Int,
    @JvmField val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?  {
        // A target or argument of the wrong type for the arity throws ClassCastException.
        when (arity) {
            // Masking with 126 keeps only bits 1 to 6 of the fourth argument, so 7 becomes 6 and
            // 129 becomes 0.
            0 -> (target as FileWindow).service.NewFileContent(p1 as NodeRoute, p2 as File, p3 as p_2, ((p4 as Number).toInt() and 126))
            1 -> (target as FileWindow).service.NewFileContent(p1 as NodeRoute, p2 as File, p3 as p_2, ((p4 as Number).toInt() and 126))
            else -> (target as EditableText).setSpan(
                /* what = */ p1 as Span,
                /* start = */ (p2 as Number).toInt(),
                /* end = */ (p3 as Number).toInt(),
                /* flags = */ (p4 as Number).toInt()
            )
        }
        // The result of either call is discarded, so callers always receive Unit.
        return Unit
    }
}
