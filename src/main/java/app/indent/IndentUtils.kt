/*
 * Helpers for scope-based indentation and styling: finding leading whitespace on a line, locating
 * block spans whose content matches a selector, testing scope names against dotted selectors, and
 * building the block span for a scope. createIndentRule combines the style rules matching a scope
 * with a name check through scopeMatches to choose one of four block types.
 */
package app.indent

import app.measure.subText
import app.text2.SpannedText
import app.text2.LayoutItem
import app.text2.lineStartOf
import app.ui.support.ComposeHelpers
import app.theme.StyleRules

// The span a scope gets in the text (StyledRun, PlainRun, ParagraphBlock or ListBlock)
typealias ScopeSpan = BlockBase

object IndentUtils {
    /**
     * An identity-only sentinel; no other object equals it.
     */
    val NO_MATCH: Any = Any()

    /**
     * Get leading whitespace on the line containing offset
     */
    fun leadingWhitespace(offset: Int, sequence: CharSequence): String {
        // If the line start is not a valid index, for example equal to the text length, the loop
        // is skipped and an empty string is returned.
        val lineStart = sequence.lineStartOf(offset)
        var whitespaceEnd = lineStart
        if (whitespaceEnd in 0 until sequence.length) {
            for (i in whitespaceEnd until sequence.length) {
                val char = sequence[i]
                // Newline and vertical tab are excluded explicitly and end the scan; for a line "
                // foo" the result is the two spaces.
                if (
                    !ComposeHelpers.isWhitespaceOrSpace(char)
                    || char == '\n'
                    || char == 0x0b.toChar()
                ) {
                    break
                }
                whitespaceEnd = i + 1
            }
        }

        val whitespace = sequence.subText(lineStart, whitespaceEnd)
        return whitespace
    }

    @JvmStatic
    fun findScopeSpan(text: SpannedText, selector: Selector, start: Int, end: Int): LayoutItem? {
        val blockSpans = text.getSpansInRange(start, end, ScopeSpan::class.java)
        for (item in blockSpans) {
            val blockSpan = item.span as ScopeSpan
            val content = blockSpan.content
            if (!selector.matches(content)) continue
            // Only a span starting at or before start and ending at or after end qualifies. The
            // first one in returned order wins.
            if (item.start > start) continue
            if (item.end < end) continue
            return item
        }
        return null
    }

    @JvmStatic
    fun hasScopeAt(text: SpannedText, selector: Selector, offset: Int): Boolean {
        // Scans every scope span in the text, not only those near offset.
        val blockSpans = text.getAllSpansOfType(ScopeSpan::class.java)
        for (item in blockSpans) {
            val blockSpan = item.span as ScopeSpan
            val content = blockSpan.content
            if (!selector.matches(content)) continue
            val start = item.start
            // Both ends are inclusive: a span from 5 to 10 covers offsets 5 and 10 but not 11.
            if (offset > item.end) continue
            if (start > offset) continue
            return true
        }
        return false
    }



    // A selector starting with '.' matches where its remainder appears in the scope
    // at the start or right after a '.'; any other selector must be a leading
    // dot-separated part of the scope.
    @JvmStatic
    fun scopeMatches(scope: String, selector: String): Boolean {
        // An empty selector matches any scope, and an exact match always succeeds.
        if (selector.isEmpty()) return true
        if (scope == selector) return true

        val scopeLength = scope.length
        val selectorLength = selector.length
        if (selector[0] == '.') {
            // Each pass tries the remainder ending at scope index sub, comparing characters
            // backward from the selector's end.
            var sub = scopeLength
            while (sub > 0) {
                // Once sub is shorter than the remainder, no smaller sub can fit either, so the
                // search ends.
                if (selectorLength - 1 > sub) return false
                var si = selectorLength
                var i = sub
                while (true) {
                    // All remainder characters matched, and the match must sit at the start of
                    // scope or right after a '.'. For scope "text.comment" and selector
                    // ".comment", sub 12 matches back to index 5 and scope[4] is '.', giving true.
                    if (si <= 1) {
                        if (i != 0) {
                            i--
                            if (scope[i] != '.') break
                        }
                        return true
                    }
                    si--
                    val expected = selector[si]
                    i--
                    if (expected != scope[i]) break
                }
                // A mismatch shifts the end one place left; the match need not end at a '.', so
                // ".comm" also matches "text.comment".
                sub--
            }
            return false
        }
        // A plain selector must be strictly shorter and followed by '.': "comment" matches
        // "comment.line" but not "commentary".
        if (selectorLength >= scopeLength) return false
        if (scope[selectorLength] != '.') return false
        return scope.startsWith(selector, ignoreCase = false)
    }

    fun createIndentRule(scope: Scope, styleRules: StyleRules?): ScopeSpan {
        var style: Style? = null
        if (styleRules != null) {
            val rules = styleRules.rules
            // bestSec tracks the selector whose style currently wins among matching rules.
            var bestSec : Selector? = null
            for (rule in rules) {
                if (rule.selector.matches(scope)) {
                    val selector = rule.selector
                    val scopeStyle = rule.style
                    if (bestSec != null) {
                        // A match of lower specificity than the current best is skipped; a higher
                        // one replaces the style outright.
                        val compared = bestSec.specificity.compareTo(selector.specificity)
                        if (compared >= 0) {
                            if(compared!= 0) {
                                continue
                            } else {
                                // On equal specificity the styles merge: flags are OR'd, and each
                                // color from the later rule wins when it is non-null.
                                val bold = style!!.bold || scopeStyle.bold
                                val italic = style.italic || scopeStyle.italic
                                val underline = style.underline || scopeStyle.underline
                                val strikethrough = style.strikethrough || scopeStyle.strikethrough
                                val foregroundColor = scopeStyle.foregroundColor ?: style.foregroundColor
                                val backgroundColor = scopeStyle.backgroundColor ?: style.backgroundColor
                                style = Style(
                                    bold, italic, underline, strikethrough,
                                    foregroundColor, backgroundColor
                                )
                            }
                        } else {
                            style = scopeStyle
                        }
                    } else {
                        style = scopeStyle
                    }

                    // Reached for ties and upgrades only, so bestSec always holds the highest
                    // specificity seen.
                    bestSec = selector
                }
            }

            // A style that sets no flag and no color is dropped, so it cannot select a styled
            // block.
            if(style?.let {
                it.bold || it.italic || it.underline || it.strikethrough || it.foregroundColor != null || it.backgroundColor != null
            } != true) style = null
        }

        var preserveText = false
        val name = scope.name

        // Names equal to comment or string, or starting with one followed by a dot, such as
        // "comment.line", set preserveText.
        if (
            scopeMatches(name, "comment")
            || scopeMatches(name, "string")
        ) {
            preserveText = true
        }

        // With a style, preserveText picks StyledRun over PlainRun; without one, it picks
        // ParagraphBlock over ListBlock.
        return when {
            style != null -> {
                if (preserveText) {
                    StyledRun(scope, style)
                } else {
                    PlainRun(scope, style)
                }
            }
            preserveText -> {
                ParagraphBlock(scope)
            }
            else -> {
                ListBlock(scope)
            }
        }
    }
}
