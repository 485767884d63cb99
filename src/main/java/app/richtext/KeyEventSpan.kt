package app.richtext

/** The rendering engine's name for a span that handles key events (KeyHandler). */
typealias KeyEventSpan = KeyHandler
