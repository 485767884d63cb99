/*
 * Composes a navigation host whose route is a Compose state that the host's navigate callback
 * overwrites, then checks which items exist at the empty route and at ["General"]. Clicking the
 * card changes the route, and assigning the route by hand plays the part of going back.
 */
package preferences

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import testsupport.withTestActivity
import org.robolectric.RobolectricTestRunner
import settings.SettingsToggleRow

/**
 * The settings window's pages (SettingsWindow.renderGroupItem draws them): a card opens its screen one level down the
 * route, the rows of a page (the window's own and the services' settings rows) show only at that page's route.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * Not annotated as a rule itself: chain wraps it, so the test activity is registered with the
     * package manager before this rule launches it.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    @Test
    fun aCardOpensItsScreenAndEachRowShowsAtItsOwnPage() {
        // A snapshot state, so both the callback's assignment and the assignment further down
        // recompose the host.
        var route by mutableStateOf<PersistentList<String>>(persistentListOf())
        var cleared = 0
        rule.setContent {
            navigationHost(route, { _, path -> route = path }) {
                cardItem("General", null, null, 1) { switchItem("Compact bar", null, false, 0) { } }
                clickItem("Clear cache") { cleared++ }
                SettingsToggleRow("Word wrap", null, false) { }
            }
        }
        rule.onNodeWithText("Compact bar").assertDoesNotExist()
        rule.onNodeWithText("Clear cache").performClick()
        assertEquals(1, cleared)
        // The card's click goes through the navigate callback, so the route becomes a one-element
        // path holding the card's title.
        rule.onNodeWithText("General").performClick()
        rule.waitForIdle()
        assertEquals(listOf("General"), route)
        rule.onNodeWithText("Compact bar").assertExists()
        rule.onNodeWithText("Clear cache").assertDoesNotExist()
        rule.onNodeWithText("Word wrap").assertDoesNotExist()
        // Setting the route directly takes the host back to the root page without any click.
        route = persistentListOf()
        rule.waitForIdle()
        rule.onNodeWithText("Compact bar").assertDoesNotExist()
        rule.onNodeWithText("Word wrap").assertExists()
    }
}
