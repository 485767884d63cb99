package editor

import app.text2.SpannableEditor

/** The text length under the getter name the input connection calls. */
internal fun SpannableEditor.getLength(): Int = length

/** The rendering engine the view's text is bound to. */
internal fun app.text.EditorView.getEngine(): app.text.RenderingEngine = app.engine.getTextEngine(text)!!

/** handleKeyEvent under the name the input connection calls. */
internal fun app.text.RenderingEngine.handleKey(event: app.text2.KeyEvent2): Boolean = handleKeyEvent(event)
