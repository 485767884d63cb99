package app.engine

import app.cache.getSpanCache
import app.text.RenderingEngine
import app.text2.EditableSpanned
import app.text2.SpannedText

/** The span-cache key of the rendering engine a text is shown by. */
private const val TEXT_ENGINE_KEY = "com.daltalin.text.rendering.key.engine"

/** The rendering engine the text is bound to, or null. */
fun getTextEngine(text: SpannedText): RenderingEngine? =
    (text as? EditableSpanned)?.getSpanCache()?.get(TEXT_ENGINE_KEY) as RenderingEngine?

@JvmName("textEngineOf")
fun SpannedText.getTextEngine(): RenderingEngine? = getTextEngine(this)

/** Binds the text to the engine, or unbinds it with null. */
fun setTextEngine(text: EditableSpanned, engine: RenderingEngine?) {
    val cache = text.getSpanCache()
    if (engine == null) cache.remove(TEXT_ENGINE_KEY) else cache[TEXT_ENGINE_KEY] = engine
}

/** The two calls under the holder name the rendering engine uses. */
object TextEngines {
    fun getTextEngine(text: SpannedText): RenderingEngine? = app.engine.getTextEngine(text)
    fun setTextEngine(text: EditableSpanned, engine: RenderingEngine?) = app.engine.setTextEngine(text, engine)
}
