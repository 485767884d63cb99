package app.text2

/** A span with its bounds: the indent controller's name for LayoutItem. */
typealias SpanData = LayoutItem
