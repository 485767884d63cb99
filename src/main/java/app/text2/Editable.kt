package app.text2

/** The editable text under the name the cursor lambdas (ActionHandler) give it. */
typealias Editable = EditableSpanned
