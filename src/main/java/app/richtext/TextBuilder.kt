package app.richtext

/** The run style under the name ActionHandler gives it. */
typealias TextStyle = app.style.TextStyle

/** Builds a styled text run by run (ActionHandler case 2): each run is kept with its style. */
class TextBuilder {
    val text = StringBuilder()
    val runs = ArrayList<Pair<IntRange, TextStyle>>()

    fun append(run: String, style: TextStyle) {
        val start = text.length
        text.append(run)
        runs.add(start until text.length to style)
    }
}
