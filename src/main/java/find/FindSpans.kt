package find

import app.richtext.AbstractSpan

/** The span marking the find bars' current match in a text (app/editor3/EditorHelpers.kt's FindSpans; no file holds it). */
object FindSpans {
    @JvmField val match: AbstractSpan = object : AbstractSpan() {}
}
