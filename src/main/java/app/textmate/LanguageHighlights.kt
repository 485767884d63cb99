package app.textmate

import android.content.Context
import app.richtext.AbstractSpan
import app.text2.EditableSpanned
import app.theme.Theme
import threading.ThreadAssert

/**
 * The highlighting of each language editor kind (CompletionRequest.flags: 0 CSS, 1 HTML, 2 JS, 3 PHP,
 * 4 plain text): the renderer (onRender of the editor's text effects) that gives, for a theme, the
 * TextMateSpan of the language's grammar (loaded once, off the main thread, with the grammars it
 * includes). A null theme gives the scope spans without styles.
 */
object LanguageHighlights {
    // The grammar files (assets/grammars/<name>.tmLanguage.json) of each kind: its own, then those it includes.
    private val GRAMMARS = arrayOf(
        arrayOf("css"),
        arrayOf("html", "css", "javascript"),
        arrayOf("javascript"),
        arrayOf("php", "html", "css", "javascript"))

    private val configs = HashMap<Int, SpanConfig>()

    /** The renderer of a kind; plain text has no grammar, its renderer gives no span (the theme's text colour only). */
    @JvmStatic
    fun onRender(context: Context, kind: Int): (Theme?) -> AbstractSpan? {
        val app = context.applicationContext ?: context
        return { theme -> if (kind in GRAMMARS.indices) TextMateSpan(config(app, kind), theme) else null }
    }

    /** The grammar set of a kind, read the first time it is asked for. */
    @JvmStatic
    @Synchronized
    fun config(context: Context, kind: Int): SpanConfig = configs.getOrPut(kind) {
        check(!ThreadAssert.isMainThread()) { "The grammar shouldn't be loaded on the main thread" }
        val grammars = LinkedHashMap<String, TextMateGrammar>()
        for (name in GRAMMARS[kind]) {
            val grammar = context.assets.open("grammars/$name.tmLanguage.json").use { JsonGrammar.instance.loadGrammar(it) }
            grammars[grammar.scopeName] = grammar
        }
        SpanConfig(grammars.values.first(), grammars)
    }

    /** Puts the span over the text, in place of the text's other TextMateSpans (attached, it gets the rule engine of its key). */
    @JvmStatic
    fun attach(text: EditableSpanned, span: AbstractSpan?) {
        for (old in text.getSpans(TextMateSpan::class.java).toList()) text.removeSpan(old as AbstractSpan)
        if (span == null) return
        text.setSpanOverAll(span, 0)
    }
}
