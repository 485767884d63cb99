package app.subscription

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.common.ComposeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import testsupport.withTestActivity
import org.robolectric.RobolectricTestRunner

/**
 * The paywall's screen flow (ComposeUtils.screenFlow over the nav host, ScreenNavigator and the screens' bars): the purchase
 * flow screen loads the plans' details; with no store the load fails, the error shows and nothing moves on; the bar's
 * way out finishes the paywall; the navigator moves from screen to screen, from the last back to the first.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallStackTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    @Test
    fun detailsThatCannotLoadShowTheErrorAndTheWayOut() {
        val viewModel = SubscriptionViewModel(ApplicationProvider.getApplicationContext(), listOf("web_code_pro"), listOf<String>())
        var completed = 0
        var finished = 0
        rule.setContent {
            ComposeUtils.screenFlow(viewModel, null, listOf(PurchaseFlowScreen.instance), null, null, { completed++ }, { finished++ }, currentComposer, 0)
        }
        rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Something went wrong") > 0 }
        assertNull(viewModel.productDetails)
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        assertEquals(1, finished)
        assertEquals(0, completed)
    }

    // a screen of the stack (its route is its class's name) that shows its name and a button that moves the navigator on
    open class Step(private val name: String) : app.ui3.MenuRenderer<Any>() {
        @Suppress("UNCHECKED_CAST")
        override fun renderItem(scope: SubscriptionViewModel, panel: app.ui3.ScreenNavigator, composer: androidx.compose.runtime.Composer) {
            val content: @Composable () -> Unit = {
                androidx.compose.material3.TextButton({ panel.navigateToNext(false) }) { androidx.compose.material3.Text("$name next") }
            }
            (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        }
        override fun renderItemAt(scope: SubscriptionViewModel, panel: app.ui3.ScreenNavigator, composer: androidx.compose.runtime.Composer, changed: Int) {}
    }
    class First : Step("first")
    class Second : Step("second")

    @Test
    fun theNavigatorGoesToTheNextScreenAndFromTheLastBackToTheFirst() {
        val viewModel = SubscriptionViewModel(ApplicationProvider.getApplicationContext(), listOf("web_code_pro"), listOf<String>())
        rule.setContent {
            ComposeUtils.screenFlow(viewModel, null, listOf(First(), Second()), null, null, {}, {}, currentComposer, 0)
        }
        rule.onNodeWithText("first next").performClick()
        rule.onNodeWithText("second next").assertExists()
        rule.onNodeWithText("second next").performClick()
        rule.onNodeWithText("first next").assertExists()
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
