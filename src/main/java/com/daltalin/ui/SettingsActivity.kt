/*
 * Shows the settings screen that the extensions fill with preferences, and opens each nested
 * preference screen as a new fragment on the back stack. The screen key and title travel in the
 * fragment arguments. A back stack listener and the saved instance state keep the toolbar title in
 * step with the fragment on top, and up navigation pops that stack before finishing.
 */
package com.daltalin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import c.a.b.BaseActivity
import c.a.j.AppContext

import com.qamar.ide.web.R

class SettingsActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    inner class SettingsActivityContext : AppContext(this@SettingsActivity) {

        override val activity: Activity?
            get() = this@SettingsActivity

        override fun requestPermission(
            permission: String,
            callback: (Int) -> Unit
        ) = askPermission(permission, callback)

        override fun startIntent(
            intent: Intent,
            listener: (Int, Intent?) -> Unit
        ) = launchIntent(intent, listener)

    }

    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Rebuilds the root screen on every call, then lets each extension attach to the manager.
         * Without a screen key argument the root screen is shown; with one, the matching nested
         * screen is shown.
         */
        override fun onCreatePreferences(
            savedInstanceState: Bundle?,
            rootKey: String?
        ) {
            val preferenceManager = preferenceManager
            val screen = preferenceManager.createPreferenceScreen(requireContext() )
            screen.key = "com.daltalin.ui.preference.root_screen"
            screen.title = screen.context.getString(R.string.title_settings)

            val prefScreenKey: String? = arguments?.getString("com.daltalin.ui.settings.key.preference_screen")
            if (prefScreenKey == null) {
                preferenceScreen = screen
            }

            // Detaches any previous screen and attaches the root screen to the manager.
            preferenceManager.setPreferences(screen)

            val context = (activity as SettingsActivity).context
            for (item in context.extensions.items) {
                item.attach(preferenceManager)
            }

            prefScreenKey?.let {
                // The lookup runs after the extensions have attached, so any screen they add can
                // be found; a key with no match throws.
                preferenceScreen = (screen.findPreference(it) as PreferenceScreen?)!!
            }
        }

    }

    lateinit var context: AppContext

    /**
     * Returns true to tell the library that navigation is handled here, by replacing the container
     * with a fragment for pref's key and title.
     */
    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ): Boolean {
        val key = pref.key
        val title = pref.title

        val fragment = SettingsFragment()
        val args = Bundle()
        args.putString("com.daltalin.ui.settings.key.preference_screen", key)
        args.putString("com.daltalin.ui.settings.key.preference_title", title.toString())
        fragment.arguments = args
        fragment.setTargetFragment(caller, 0)
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings, fragment)
            .addToBackStack(null)
            .commit()
        setTitle(title)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because fragments restored there read context in
        // onCreatePreferences.
        context = SettingsActivityContext()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The root fragment is added only on a fresh start; after recreation the restored
        // fragments stay and only the saved title is reapplied.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        } else {
            setTitle(savedInstanceState.getCharSequence("settingsActivityTitle"))
        }

        // An empty stack shows the root title; otherwise the top fragment's title argument is
        // used, and a fragment without one leaves the title as it is.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.title_settings)
            } else {
                val fragment: Fragment? = supportFragmentManager.fragments.lastOrNull()
                val title = fragment?.arguments?.getString("com.daltalin.ui.settings.key.preference_title")
                title?.let { setTitle(it) }
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence("settingsActivityTitle", title)
    }

    /**
     * Up goes back one nested screen at a time and finishes the activity from the root.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        }
        return true
    }

}
