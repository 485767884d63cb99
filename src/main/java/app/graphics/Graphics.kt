package app.graphics

/** The text renderer's names for the drawing types: a colour is the ARGB int StrokeStyle takes; graphics.*. */
typealias Color = Int
fun Color(argb: Int): Color = argb
typealias Paint = graphics.StrokeStyle
typealias PaintStyle = graphics.PaintStyle

/** Where a line sits in the paragraph's width. */
enum class Alignment { LEFT, RIGHT, CENTER }

/** The three background bands of a line: the text, the margin before it and the margin after it. */
class LinePaints {
    var top: Color = Color(0)
    var middle: Color = Color(0)
    var bottom: Color = Color(0)
}

/** A paragraph's margins, spacing and alignment, reset and filled by its ParagraphStyle spans on each measure. */
class ParagraphMetrics {
    var alignment: Alignment? = null
    var startMargin = 0f
    var endMargin = 0f
    var firstStartMargin = 0f
    var firstEndMargin = 0f
    var otherStartMargin = 0f
    var otherEndMargin = 0f
    var spaceBefore = 0f
    var spaceAfter = 0f
    var lineSpacing = 1f
}
