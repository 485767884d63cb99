package editor

/** The input connection's editor action (a line break at the cursor): MultiCaseLambda's case 0. */
typealias EditorActionLambda = MultiCaseLambda
