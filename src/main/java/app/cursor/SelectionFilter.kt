/*
 * Matches cursor spans to one owning Cursor: types 0 and 1 test a span or a layout item, and any
 * other type removes the owner's spans from an Editable, reusing a type-0 instance as its filter.
 */
package app.cursor

import app.text2.Editable
import app.text2.LayoutItem

// Lambda bodies selected by type: span check, layout item check, or removal of the owner's spans.
class SelectionFilter(val owner: Cursor,val type:Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(type){
            0 -> {
                val sp = value as CursorSpan
                // Identity, not equality: spans of another Cursor never match.
                return sp.cursor === owner
            }

            1 -> {
                val item = value as LayoutItem
                return (item.span as CursorSpan).cursor === owner
            }

            else -> {
                val editable = value as Editable
                val list = editable.getAllSpans(CursorSpan::class.java)
                val filter = SelectionFilter(owner, 0)
                for (span in list.filter { v -> filter.invoke(v) as Boolean }.toList()) {
                    editable.removeSpan(span)
                }
                return Unit
            }
        }
    }
}
