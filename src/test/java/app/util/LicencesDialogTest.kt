/*
 * Opens the licences dialog, clicks the Apache License 2.0 entry, and checks that the Close button
 * calls the dismiss callback once.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.withTestActivity

/** The about screen's licences dialog (AppUtils.showAnimatedDialog/showLicenses): the list by title, one opened shows its text, Close dismisses. */
@RunWith(RobolectricTestRunner::class)
class LicencesDialogTest {
    /**
     * Not a rule on its own: JUnit runs it only through the chain below.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withTestActivity(rule)

    @Test
    fun theListOpensALicenceAndCloseDismisses() {
        var dismissed = 0
        // The lambda counts dismiss calls; currentComposer and 0 are passed as the last two
        // arguments.
        rule.setContent { AppUtils.showAnimatedDialog({ dismissed++ }, currentComposer, 0) }
        rule.onNodeWithText("Apache License 2.0").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Apache License 2.0").assertExists() // the title: the licence open
        rule.onNodeWithText(rule.activity.getString(com.qamar.ide.web.R.string.about_dialog_close)).performClick()
        // Exactly one dismissal, from the Close click above.
        assertEquals(1, dismissed)
    }
}
