package app.spans

import app.text2.LayoutItem
import app.spans.LeveledSpan as RegionSpan

/**
 * Orders by start ascending, then end descending, so at one start 0..10 comes before 0..5. After
 * that RegionStartSpan comes before other spans, then level ascending, reversed for end spans.
 */
object RegionSpanComparator : Comparator<LayoutItem> {


        override fun compare(o1: LayoutItem, o2: LayoutItem): Int {

            val o1span = o1.span as RegionSpan;

            val o2span = o2.span as RegionSpan;



            // compare the starts of the intervals

            var j = o1.start.compareTo(o2.start);

            if (j == 0) {
                // the starts are the same, so compare the ends, but return the opposite result

                j = -o1.end.compareTo(
                    o2.end
                );

                if (j == 0) {


                    val o1EndOrStart = (o1span is RegionStartSpan);

                    val o2EndOrStart = o2span is RegionStartSpan


                    j = -o1EndOrStart.compareTo(o2EndOrStart);
                    // start spans come before the others

                    if (j == 0) {
                        // compare the levels

                        j = o1span.level.compareTo(o2span.level)

                        // end spans are ordered by level in reverse

                        if (j != 0 && !o1EndOrStart) {
                            // Spans that are neither start nor end spans, with differing levels,
                            // throw here.
                            if (o1span !is RegionEndSpan) {
                                throw NoWhenBranchMatchedException();
                            }
                            j = -j
                        }
                    }
                }


            }

            return j;

        }

    }
