/*
 * Pairs an indent start item with an optional end item, copying each item's rule and offsets into
 * value objects so ranges compare by content; equals, hashCode and toString all use rule, start
 * and end.
 */
package app.indent

import app.text2.LayoutItem

class IndentRange(
    startItem: LayoutItem,
    endItem: LayoutItem?,
) {
    @JvmField val rule: IndentRule
    @JvmField val start: IndentPoint
    @JvmField val end: RangeEnd?

    init {
        // The start item's span must be both an IndentSpan and an IndentStartSpan or the casts
        // throw ClassCastException; a non-null end item's span must be an IndentEndSpan.
        rule = (startItem.span as IndentSpan).rule
        val startSpan = startItem.span as IndentStartSpan
        start = IndentPoint(startSpan.rule, startItem.start, startItem.end)
        // A null end item leaves the range open, with end null.
        if(endItem != null) {
            val endSpan = endItem.span as IndentEndSpan
            end = RangeEnd(endSpan.rule, endItem.start, endItem.end)
        } else {
            end = null
        }
    }

    /** start and end under the names the indent controller reads them by. */
    val startPoint: IndentPoint get() = start
    val endPoint: RangeEnd? get() = end

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndentRange) return false

        if (rule != other.rule) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rule.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Indent(rule=$rule, start=$start, end=$end)"
    }


}
