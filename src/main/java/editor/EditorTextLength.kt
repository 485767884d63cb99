package editor

import app.text2.SpannableEditor

/** The text length under the getter name the input connection calls. */
internal fun SpannableEditor.getLength(): Int = length
