package search

import java.util.regex.Matcher

/**
 * Leaves the matcher on the last match that starts before offset; false when none does (app/editor3/EditorHelpers.kt's
 * findBefore, which no file holds).
 */
fun findBefore(offset: Int, matcher: Matcher): Boolean {
    var last = -1
    var from = 0
    while (from <= matcher.regionEnd() && matcher.find(from) && matcher.start() < offset) {
        last = matcher.start()
        from = if (matcher.end() > matcher.start()) matcher.end() else matcher.start() + 1
    }
    return last >= 0 && matcher.find(last)
}
