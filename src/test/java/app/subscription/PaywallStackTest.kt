package app.subscription

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall's screen stack (host.ScreenHost over the nav host, ScreenNavigator and the screens' bars): the purchase
 * flow screen loads the plans' details; with no store the load fails, the error shows and nothing moves on; the bar's
 * way out finishes the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallStackTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun detailsThatCannotLoadShowTheErrorAndTheWayOut() {
        val viewModel = SubscriptionViewModel(ApplicationProvider.getApplicationContext(), listOf("web_code_pro"), listOf<String>())
        var completed = 0
        var finished = 0
        rule.setContent {
            host.renderScreenStack(viewModel, null, listOf(PurchaseFlowScreen.instance), null, null, { completed++ }, { finished++ })
        }
        rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Something went wrong") > 0 }
        assertNull(viewModel.productDetails)
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        assertEquals(1, finished)
        assertEquals(0, completed)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
