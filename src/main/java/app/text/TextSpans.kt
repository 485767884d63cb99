package app.text

import app.text2.LayoutItem
import app.text2.SpannedText

/** The placed spans of one type in [start, end): the renderers' name for getSpansInRange. */
fun SpannedText.spans(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> = getSpansInRange(start, end, type)
