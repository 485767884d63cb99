/*
 * Drives SearchActionRunnable, the OK action of the search dialog, with a query and its two option
 * flags. Each case checks either the Regex the action hands back or the message it leaves in the
 * dialog's suggestion state. The helper builds a fresh SearchSuggestionState for every call and
 * captures both callbacks, so no case sees an earlier case's result or message.
 */
package app.storage

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ui3.SearchSuggestionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The search dialog's OK: the query is checked, the case and regex options make the pattern. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs the action once. Returns the pattern it delivered, or null when the query was refused,
     * together with the dialog so the caller can read the suggestion message.
     */
    private fun search(query: String, caseSensitive: Boolean, regex: Boolean): Pair<Regex?, SearchSuggestionState> {
        val dialog = SearchSuggestionState(query)
        var result: Regex? = null
        var closed = false
        SearchActionRunnable(dialog, context, { r: Any? -> result = r as Regex }, { closed = true }, mutableStateOf(caseSensitive), mutableStateOf(regex)).invoke()
        // The two callbacks go together: a refused query leaves the dialog open, and an accepted
        // one closes it.
        assertEquals(result != null, closed)
        return result to dialog
    }

    @Test
    fun emptyQueriesAndBadPatternsAreReportedAndOptionsShapeThePattern() {
        val (none, empty) = search("", true, true)
        assertNull(none)
        assertEquals("Enter a name or pattern to search for", empty.suggestion.value)
        assertEquals("Enter a name or pattern to search for", ShadowToast.getTextOfLatestToast())

        val (bad, badDialog) = search("*.css(", true, true)
        assertNull(bad)
        assertEquals("The pattern is not a valid regular expression", badDialog.suggestion.value)

        // not a regex: the same text is matched literally, and without case sensitivity in any case
        val literal = search("*.CSS(", false, false).first!!
        // With regex off, the star and bracket count as plain characters. A text holding them
        // matches whatever its case, and a name without them does not.
        assertTrue(literal.containsMatchIn("a*.css(b"))
        assertFalse(literal.containsMatchIn("style.css"))

        val pattern = search("^index\\.", true, true).first!!
        assertTrue(pattern.containsMatchIn("index.html"))
        assertFalse(pattern.containsMatchIn("INDEX.html"))
    }
}
