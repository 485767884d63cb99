package app.browser.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.withTestActivity
import org.robolectric.RobolectricTestRunner

/**
 * The browser menu's slots (ContentSlotLambda through ComposableSlots/ButtonSlots): the even kinds show their
 * labels, the odd ones an icon (two built in code, once), and any other kind the load dialog's title.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserMenuSlotsTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    @Test
    fun labelsAndIconsOfTheMenu() {
        val slots = listOf(
            ComposableSlots.titleTextSlot, ComposableSlots.helperTextSlot, ComposableSlots.captionTextSlot,
            ComposableSlots.labelTextSlot, ComposableSlots.hintTextSlot, ComposableSlots.actionTextSlot, ButtonSlots.emptyStateTextSlot,
            ComposableSlots.openInBrowserIconSlot, ComposableSlots.desktopWindowsIconSlot, ComposableSlots.rightIconSlot,
        )
        rule.setContent {
            Column {
                for (slot in slots) slot.invoke(currentComposer, 0)
                // a kind that no slot holds falls to the load dialog's title
                ContentSlotLambda(42).invoke(currentComposer, 0)
            }
        }
        for (label in listOf("Stop", "Reload", "Desktop mode", "Show the console", "Hide the console", "Console"))
            rule.onNodeWithText(label).assertExists()
        assertEquals(2, rule.onAllNodesWithText("Open a URL").fetchSemanticsNodes().size)
    }
}
