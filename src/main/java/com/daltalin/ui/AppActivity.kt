/*
 * Hosts the main window layout, restores its slots from files on creation, and passes each launch
 * or new intent to the context's intent handler. Lifecycle callbacks are passed on to every
 * extension and window, and window state is persisted on pause and on destroy. Changes to the
 * default shared preferences are applied by reflection to annotated members such as the theme
 * setter. On each creation it also updates launch and install-date counters in a separate
 * preference file and may show a rating dialog.
 */
package com.daltalin.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import c.a.b.BaseActivity
import c.a.b.Window
import c.a.b.WindowManager
import c.a.f.PreferenceBinder
import c.a.j.AppContext
import c.a.p.Clock
import c.a.p.DefaultString
import c.a.p.PreferenceKey

import com.qamar.ide.web.R

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Date
import java.util.concurrent.TimeUnit

class AppActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Sends permission and intent requests to this activity's own askPermission and launchIntent
     * helpers, so callers get results through its callbacks.
     */
    inner class AppActivityContext : AppContext(this@AppActivity) {

        override val activity: Activity
            get() = this@AppActivity

        override fun requestPermission(
            permission: String,
            callback: (Int) -> Unit
        ) = askPermission(permission, callback)

        override fun startIntent(
            intent: Intent,
            listener: (Int, Intent?) -> Unit
        ) = launchIntent(intent, listener)

    }

    lateinit var preferences: SharedPreferences
    lateinit var context: AppContext

    /**
     * Pops a fragment if there is one, and asks for confirmation before finishing only when
     * nothing was popped.
     */
    override fun onBackPressed() {
        if (!supportFragmentManager.popBackStackImmediate()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.title_exit_app)
                .setMessage(R.string.message_confirm_exiting)
                .setPositiveButton(R.string.action_confirm) { _, _ -> finish()}
                .setNegativeButton(R.string.action_cancel, null)
                .show()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        context.windowManager.onConfigurationChanged(newConfig)
    }

    /**
     * The theme is set before super.onCreate so that views inflated afterwards use it, and the
     * context exists before any window is restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        context = AppActivityContext()

        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.registerOnSharedPreferenceChangeListener(this)

        with (context.windowManager) {
            val time = Clock.now()

            // Each slot that exists is restored from its own file with true; a missing left or
            // bottom slot reads its file into defaultSlot with false instead.
            restore(mainSlot, File(directory, "main"), true)

            if (leftSlot != null) {
                restore(leftSlot!!, File(directory, "left"), true)
            } else {
                restore(defaultSlot, File(directory, "left"), false)
            }

            if (bottomSlot != null) {
                restore(bottomSlot!!, File(directory, "bottom"), true)
            } else {
                restore(defaultSlot, File(directory, "bottom"), false)
            }

            Log.i(WindowManager.TAG, "Restoring all windows took ${Clock.now() - time} ms")
        }

        context.initialize()
        // The launch intent is handled only after initialize, and the root view is set only after
        // all windows are restored.
        intent?.also(context.intentHandler::handle)

        setContentView(context.windowManager.rootView)

// -- Rate dialog preferences -------------------------- //
        val sharedPref = getSharedPreferences("RateThisApp", Context.MODE_PRIVATE)

// -- Install date ------------------------ //
        val keyInstallDate = "rta_install_date"
        // Uses the package's first install time, or the current time if the package lookup fails.
        fun getInstallDate(): Date {
            var installDate: Date = Date()
            try {
                val packageManager: PackageManager = getPackageManager()
                val packageInfo: PackageInfo = packageManager.getPackageInfo(getPackageName(), 0)
                installDate = Date(packageInfo.firstInstallTime)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return installDate
        }
        // Written only while nothing is stored (0), so the first recorded date is never
        // overwritten.
        if (sharedPref.getLong(keyInstallDate, 0) == 0L){
            val dateMillis = getInstallDate().time
            sharedPref.edit().putLong(keyInstallDate, dateMillis).apply()
        }
// --  Increment launch counter ---------- //
        val keyLaunchTimes = "rta_launch_times"
        // Counts every onCreate call, including recreations.
        val launchTimes = sharedPref.getInt(keyLaunchTimes, 0) + 1
        sharedPref.edit().putInt(keyLaunchTimes, launchTimes).apply()

//-- Update Shared preferences values to store ----- //
        c.f.a.f.a = Date(sharedPref.getLong("rta_install_date", 0))
        c.f.a.f.b = sharedPref.getInt("rta_launch_times", 0)
        c.f.a.f.c = sharedPref.getBoolean("rta_opt_out", false)
        c.f.a.f.d = Date(sharedPref.getLong("rta_ask_later_date", 0))

// -- Check to see if we should show the dialog or not ---//
        var show = false
        // Ten or more launches are enough on their own; otherwise both the install date and the
        // ask-later date must be at least 7 days old. For example, 3 launches, installed 8 days
        // ago and no ask-later date stored (0) gives true.
        if (!c.f.a.f.c) {
            if (c.f.a.f.b >= 10) {
                show = true
            } else {
                val threshold = TimeUnit.DAYS.toMillis(7)
                show = Date().time - c.f.a.f.a.time >= threshold
                        && Date().time - c.f.a.f.d.time >= threshold
            }
        }

// ---  Show Dialog  ---//
        if (show) {
            val builder = AlertDialog.Builder(this)
            // A dialog still reachable through the weak reference blocks a second one, while the
            // reference itself does not keep the dialog alive.
            val oldDialog: AlertDialog? = c.f.a.f.f?.get()
            if (oldDialog == null) {
                val newDialog = builder.setCancelable(true)
                    .setTitle(R.string.rta_dialog_title)
                    .setMessage(R.string.rta_dialog_message)
                    .setPositiveButton(R.string.rta_dialog_ok, c.f.a.a(this))
                    .setNeutralButton(R.string.rta_dialog_cancel, c.f.a.b(this))
                    .setNegativeButton(R.string.rta_dialog_no, c.f.a.c_2(this))
                    .setOnCancelListener(c.f.a.d(this))
                    .setOnDismissListener(c.f.a.e())
                    .show()
                c.f.a.f.f = WeakReference<AlertDialog>(newDialog)
            }
        }
//----------------------------------------------------- //
    }

    /**
     * Windows are destroyed before their state is persisted, and the database is closed last.
     */
    override fun onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
        context.release()

        val extensions = context.extensions
        for (item in extensions.items) {
            extensions.onDestroy(item)
        }

        val windowManager = context.windowManager
        windowManager.windows().forEach(Window::destroy)
        windowManager.persistState()
        context.store.db.close()

        // Clean up.
        val filesDir = context.filesDir.canonicalFile
        val home = "${filesDir.absolutePath}/alif/home"
        val bin = "${filesDir.absolutePath}/alif/bin"
        val lib = "${filesDir.absolutePath}/alif/lib"
        val etc = "${filesDir.absolutePath}/alif/etc"
        val cache = context.cacheDir.absolutePath

        val tmp =
            File("${filesDir.absolutePath}/alif/tmp")
        // Deleting and then recreating leaves tmp empty for the next run; mkdir creates only the
        // last directory.
        tmp.deleteRecursively()
        tmp.mkdir()
    }

    /**
     * A menu key release that was not canceled opens the window manager's menu and is consumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_MENU && !event.isCanceled) {
            context.windowManager.showMenu()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        context.intentHandler.handle(intent)
    }

    /**
     * State is persisted here as well because Android does not guarantee that onDestroy runs.
     */
    override fun onPause() {
        super.onPause()

        val extensions = context.extensions
        for (item in extensions.items) {
            extensions.onPause(item)
        }

        val windowManager = context.windowManager
        windowManager.windows().forEach(Window::pause)
        windowManager.persistState()
    }

    override fun onResume() {
        super.onResume()

        val extensions = context.extensions
        for (item in extensions.items) {
            extensions.onResume(item)
        }

        val windowManager = context.windowManager
        windowManager.windows().forEach(Window::resume)
    }

    /**
     * Every annotated member whose key equals the changed key is applied; fields and methods go
     * through separate binder calls, and other members are skipped.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        val members = PreferenceBinder.annotatedMembers(AppActivity::class.java)
        for (member in members) {
            if (key != PreferenceBinder.keyOf(member)) {
                continue
            }

            if (member is Field) {
                PreferenceBinder.applyField(sharedPreferences, this, member)
            } else if (member is Method) {
                PreferenceBinder.applyMethod(sharedPreferences, this, member)
            }
        }
    }

    /**
     * "auto" follows the system and "light" turns night mode off; any other value, such as "dark",
     * turns night mode on.
     */
    @PreferenceKey(key = "com.daltalin.core.preference.theme")
    @DefaultString(defaultString = "auto")
    private fun setTheme(theme: String) {
        AppCompatDelegate.setDefaultNightMode(when (theme) {
            "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_YES
        })
    }

}
