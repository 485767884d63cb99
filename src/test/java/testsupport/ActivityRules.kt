package testsupport

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** The test activity is not in the app's manifest: known to the package manager before [rule] starts it. */
fun withTestActivity(rule: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(rule)

/** The user grants the app access to all files (the shared storage a volume Environment knows). */
fun grantStorage() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage")
    shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}
