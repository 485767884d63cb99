package app.textmate

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.indent.BlockBase
import app.indent.StyledSpan
import app.text2.EditableSpannable
import app.text2.LayoutItem
import app.theme.Theme
import colors.EditorTheme
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rule engine on a text: a grammar's TextMateSpan gets the text's tokens their scopes and the theme's styles. */
@RunWith(RobolectricTestRunner::class)
class HighlightEngineTest {
    private fun theme(property: Long) = Theme.of(EditorTheme(false, 0xFFFFFFFF, 0xFF000000, 0xFFA6D2FF, 0xFF000000, 0xFFADADAD,
        longArrayOf(0xFF0000B3, 0xFF067D17, 0xFF1750EB, 0xFF8C8C8C, 0xFF0033B3, 0xFF174AD4, property, 0xFF00627A, 0xFF000000, 0xFF080808)))

    private val theme = theme(0xFF871094)

    private fun config(kind: Int): SpanConfig =
        Executors.newSingleThreadExecutor().submit<SpanConfig> { LanguageHighlights.config(ApplicationProvider.getApplicationContext(), kind) }.get()

    /** The scope spans of the text once the engine has scanned it, as "scope:text". */
    private fun scopes(text: EditableSpannable, expected: String): List<String> {
        var found = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found = text.getAllSpansOfType(BlockBase::class.java).map { item: LayoutItem ->
                (item.span as BlockBase).content.name + ":" + text.toString().substring(item.start, item.end)
            }.toList()
            if (expected in found) break
            Thread.sleep(20)
        }
        return found
    }

    @Test
    fun regionsStayOpenAcrossLinesAndNestTheirPatterns() {
        val text = EditableSpannable("<?php\n/* a\n b */ \$x = \"v \$y\";\n?>\n<p>")
        LanguageHighlights.attach(text, TextMateSpan(config(3), theme))
        val found = scopes(text, "entity.name.tag.html:p")
        // the PHP block opened on the first line holds the comment that spans two lines, and a string's
        // variable is nested in the string
        assertTrue(found.toString(), "comment.block.php:/* a\n b */" in found)
        assertTrue(found.toString(), "variable.other.php:\$y" in found)
        assertTrue(found.toString(), "string.quoted.double.php:\"v \$y\"" in found)
        // captures: the variable's sign, the block's begin and end
        assertTrue(found.toString(), "punctuation.definition.variable.php:\$" in found)
        assertTrue(found.toString(), "punctuation.section.embedded.php:<?php" in found)
        assertTrue(found.toString(), "punctuation.section.embedded.php:?>" in found)
        // after the block the HTML grammar goes on
        assertTrue(found.toString(), "entity.name.tag.html:p" in found)
    }

    @Test
    fun anEditRescansAndTheThemeStylesTheTokens() {
        val text = EditableSpannable("a { color: red; }")
        LanguageHighlights.attach(text, TextMateSpan(config(0), theme))
        scopes(text, "support.type.property-name.css:color")
        text.replace(4, 9, "margin")
        val found = scopes(text, "support.type.property-name.css:margin")
        assertTrue(found.toString(), "support.type.property-name.css:margin" in found)
        assertTrue(found.toString(), found.none { it.endsWith(":color") })
        assertEquals(listOf(0xFF871094.toInt()), propertyColours(text))
        // another theme: its span takes the place of the first, whose styled spans go with it
        LanguageHighlights.attach(text, TextMateSpan(config(0), theme(0xFF9876AA)))
        val deadline = System.currentTimeMillis() + 10_000
        while (propertyColours(text) != listOf(0xFF9876AA.toInt()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(0xFF9876AA.toInt()), propertyColours(text))
    }

    private fun propertyColours(text: EditableSpannable) = text.getAllSpansOfType(StyledSpan::class.java).map { it.span as StyledSpan }
        .filter { it.content.name == "support.type.property-name.css" }.map { it.style.foregroundColor!!.value }.toList()
}
