package app.input

/** The rendering engine's name for the base of the input events (input.InputEvent). */
typealias InputEvent2 = input.InputEvent
