package app.spans

import app.text2.LayoutItem
import ui.layout.IntrinsicMeasureKt.concatTwoPairs
import kotlin.math.max
import kotlin.math.min

/** Maps a layout item by kind: kind 0 tells whether its mark belongs to the owner, any other kind gives the mark's data, with the range of a high priority mark grown over the owner's high priority marks. */
class MarkerMapper(marker: MarkingContext, kind: Int) : Function1<LayoutItem, Any> {

    private val owner: MarkingContext = marker
    private val kind: Int = kind

    override fun invoke(item: LayoutItem): Any {
        return when(kind) {
            0 -> {
                // A span that is not a DirtyMark throws ClassCastException. The Boolean result is
                // returned boxed as Any.
                var org = item.span as DirtyMark;
                org.getId() == owner.id
            }
            else -> {

                var dm = item.span as DirtyMark
                var start = item.start
                var end = item.end
                if (dm is HighPriorityDirtyMark) {
                    // grow the range over every high priority mark that equals, overlaps or touches it, until it no longer changes
                    while (true) {
                        var start2 = start
                        var end2 = end

                        for (mark in owner.results) {
                            if (mark.priority == DirtyPriority.HIGH) {
                                // A high priority mark with start after end throws
                                // IllegalArgumentException and aborts the mapping. Other
                                // priorities are not checked.
                                if (mark.span.start <= mark.span.end) {
                                    // An item whose start is after its end throws on the first
                                    // high priority mark.
                                    if (!(start2 <= end2)) {
                                        val message = concatTwoPairs("The start2 ", start2, " is greater than the end2 ", end2).toString()
                                        throw IllegalArgumentException(message)
                                    } else {

                                        val m = mark.span

                                        // Touching ends count, so adjacent marks merge. The
                                        // equality test also catches equal empty ranges, which the
                                        // overlap test misses.
                                        if (
                                            (m.start == start2 && m.end == end2) ||
                                            (m.start < end2 && m.end > start2) ||
                                            (m.end == start2 || end2 == m.start)
                                        ) {
                                            start2 = min(start2, m.start)
                                            end2 = max(end2, m.end)
                                        }
                                    }
                                } else {
                                    val message = concatTwoPairs("the start ", mark.span.start, " is greater than the end ", mark.span.end).toString()
                                    throw IllegalArgumentException(message)
                                }
                            }
                        }



                        // The range only grows, and it is bounded by the marks' outer ends, so the
                        // loop ends.
                        if (start2 == start && end2 == end) {

                            // no change
                            break
                        } else {
                            start = start2
                            end = end2;
                        }
                    }
                }

                return DirtyMarkData(
                    dm, start, end
                )

            }

        }
    }
}
