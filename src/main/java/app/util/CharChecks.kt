package app.util

import app.ui.support.ComposeHelpers

/** ComposeHelpers.isWhitespaceOrSpace as the extension the indent controller calls. */
fun Char.isWhitespaceOrSpace(): Boolean = ComposeHelpers.isWhitespaceOrSpace(this)
