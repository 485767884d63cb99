package com.daltalin.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import com.daltalin.core.ActivityProfile
import com.daltalin.core.AlifEnvironment
import com.daltalin.core.ServiceRegistry
import com.daltalin.core.SettingsHost
import com.daltalin.ide.web.ConfigurationKt.AppConfiguration
import config.AppConfigImpl

/**
 * The launcher. It makes the activity profile, the service registry (filled by every module's
 * configure) and the root SettingsHost, and draws the root; the context of the project is then
 * built by FileLoadEffect. VIEW and EDIT intents go to the IntentDispatcher of that context, or
 * wait in the host's queue (PendingIntentDrain) until it is built.
 */
class AppActivity : ComponentActivity() {
    /** The callbacks of AppContextWrapper.startActivityWithCallback, by request code. */
    @JvmField
    val pendingActivityResults = HashMap<Int, Any>()

    /** Kept true until the first screen is drawn. */
    @JvmField
    var loading = true

    lateinit var root: SettingsHost

    /** The root's view state, drawn by WindowPanel case 6. */
    val appViewModel = app.state.AppViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profile = ActivityProfile(this, AppConfigImpl(this))
        val environment = AlifEnvironment(this)
        val registry = ServiceRegistry(this, environment, darkColorScheme(), lightColorScheme())
        com.daltalin.core.ConfigurationKt.configure(registry)
        root = SettingsHost(profile, environment, AppConfiguration(this), registry)
        receive(intent)
        setContent { app.ui2.WindowPanel(6, this).invoke(currentComposer, 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        receive(intent)
    }

    private fun receive(intent: Intent?) {
        if (intent == null || (intent.action != Intent.ACTION_VIEW && intent.action != Intent.ACTION_EDIT)) return
        val content = root.currentArchive()
        if (content != null) content.context.intentManager.findReceiver(intent) else root.pendingIntents.add(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("UNCHECKED_CAST")
        (pendingActivityResults.remove(requestCode) as? Function2<Any?, Any?, Any?>)?.invoke(resultCode, data)
    }

    /** The windows of the project are kept when the activity goes away (WindowStore.saveWindows). */
    override fun onStop() {
        super.onStop()
        root.currentArchive()?.context?.windowManager?.saveWindows()
    }

    companion object {
        /** Read by WindowPanel case 6 before it draws the root. */
        const val DEFAULT_REQUEST = 0
    }
}
