package app.text

/** One laid-out run of a paragraph, as TextRenderer names it (one class: TextNode). */
typealias TextRun = TextNode
