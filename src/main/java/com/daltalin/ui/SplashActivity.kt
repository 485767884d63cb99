package com.daltalin.ui

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import com.daltalin.app.Environment
import com.daltalin.files.FileUtils
import com.daltalin.packages.AlreadyInstalledException
import com.daltalin.packages.PackageContext
import com.daltalin.packages.PackageRepository
import com.daltalin.util.Utils

import java.io.File
import java.io.FileNotFoundException

import kotlin.random.Random

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both must be set before setup runs, because runSetup reads activity.preferences and
        // activity.environment from the background thread.
        preferences =  PreferenceManager.getDefaultSharedPreferences(this)
        environment = Environment(this)

        // if setup already ran for this data version and API level, launch directly. otherwise run setup.
        if (preferences.getInt("com.daltalin.app.key.data_version", 0) >= 77 && preferences.getInt(
                "com.daltalin.app.key.api_level", 0) >= Build.VERSION.SDK_INT) {

            // examples on first run
            if (preferences.getBoolean("com.daltalin.app.key.first_run", true)) {
                // A missing examples.zip is ignored, and first_run is still cleared, so extraction
                // is never retried.
                try { assets.open("examples.zip").use { FileUtils.unzip(it, File(environment.examplesPath)) } }
                catch (e: FileNotFoundException) {}
                preferences.edit().putBoolean("com.daltalin.app.key.first_run", false)
                    .putLong("com.daltalin.app.key.first_launch_time", System.currentTimeMillis())
                    .apply()
            }

            // night mode
            AppCompatDelegate.setDefaultNightMode(when(preferences.getString("com.daltalin.core.preference.theme", "auto")) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_YES
            })

            // forward the launch intent to the app activity
            val launchIntent = if (intent != null) Intent(intent) else Intent()
            // The incoming intent is copied whole, so its action, data and extras reach
            // AppActivity; only the target component changes.
            launchIntent.component = ComponentName(this, AppActivity::class.java)
            startActivity(launchIntent)
            finish()

        } else {
            // Indeterminate and not cancelable, so the user cannot dismiss it while setup is still
            // running.
            progressDialog = ProgressDialog.show(this, "Installing...", "Just a moment", true, false)

            // run setup in the background
            Utils.runInBackground(object : Runnable {
                override fun run() {
                    // Runs on a background thread because runSetup blocks: it unzips, installs
                    // packages and sleeps.
                    SplashActivity.runSetup(this@SplashActivity)
                }

            })

        }
    }

    lateinit var preferences: SharedPreferences
    lateinit var environment: Environment

    fun linkCryptoLibrary() {
        // When LD_LIBRARY_PATH is already set, nothing is linked or copied.
        if(System.getenv("LD_LIBRARY_PATH") != null) return

        // The 64-bit system directory is tried first, with /system/lib as the fallback.
        var cryptoLib = "/system/lib64/libjavacrypto.so"

        if (!File(cryptoLib).exists()) cryptoLib = "/system/lib/libjavacrypto.so"

        // link the library into the lib directory, copy it if linking fails
        val symlinkCommand = arrayOf("ln", "-s", cryptoLib, "${environment.libPath}/libjavacrypto.so")
        // A nonzero exit from ln falls back to copying the file; the exit code of cp is not
        // checked.
        val symlink = environment.exec(symlinkCommand).waitFor() == 0
        if (!symlink) {
            val copyCommand = arrayOf("cp", cryptoLib, "${environment.libPath}/libjavacrypto.so")
            environment.exec(copyCommand).waitFor()
        }
    }

    /**
     * Creates the ~/alif, ~/alif/bin, ~/alif/lib etc directories in the files directory.
     */
    fun createDirectories() {
        // ensure directories exist
        File(filesDir.path + "/alif/bin").mkdirs()
        File(filesDir.path + "/alif/etc").mkdirs()
        File(filesDir.path + "/alif/home").mkdirs()
        File(filesDir.path + "/alif/lib").mkdirs()
        File(filesDir.path + "/alif/tmp").mkdirs()
        File(filesDir.path + "/alif/var").mkdirs()

        // read me
        val readMeFilePath = "${filesDir}/alif/home/readme.txt"
        val readMeText = """This is the home directory.

Since it is inside this app's private file directory
you can set execute permission on files inside this
folder without root."""

        // Overwritten on every setup run.
        File(readMeFilePath).writeText(readMeText)

        val warningReadMeFilePath = "${filesDir}/alif/home/warning.txt"
        val warningReadMeText = """If you delete this app or clear its data
everything inside this directory will be deleted."""

        File(warningReadMeFilePath).writeText(warningReadMeText)
    }

    /**
     * Links the alif directory to an existing qamar directory when alif does not exist yet.
     */
    fun createAlifLink() {
        var alifDir = File(environment.rootPath, "alif")
        val qamarDir = File(environment.rootPath, "qamar")
        // An existing alif entry is never replaced; the link is made only when qamar exists and
        // alif does not.
        if (!alifDir.exists() && qamarDir.exists()) {
            val s = arrayOf("ln", "-s", qamarDir.path, alifDir.path)
            val ln = environment.exec(s)
            // Draining stdout before waitFor keeps the process from stalling on a full output
            // pipe.
            ln.inputStream.copyTo(System.out)
            ln.waitFor()
        }
    }

    /**
     * Extracts data.zip from the assets into the alif directory of the files directory.
     */
    fun extractDataZip() {
        val startTime = Utils.now()
        // A missing data.zip is ignored, and the minimum wait below still applies.
        try { assets.open("data.zip").use { FileUtils.unzip(it, File(filesDir, "alif")) } }
        catch (e: FileNotFoundException) {}
        val endTime = Utils.now()

        // wait until at least 3 seconds have passed since the start
        val minimum = 3000L
        // Example: if unzipping takes 1200 ms, the thread sleeps 1800 ms.
        val delta = endTime - startTime
        if (delta < minimum) {
            Thread.sleep(minimum - delta)
        }
    }

    lateinit var progressDialog: ProgressDialog

    fun installBundledPackages() {
        // make bins executable before continuing
        val filesPath = filesDir
        val alifDir = File(filesPath, "alif")
        val bin = File(alifDir, "bin")
        // ownerOnly = false grants execute permission to everyone. A missing bin directory gives
        // null, so this step is skipped.
        bin.listFiles()?.forEach { it.setExecutable(true, false) }

        // install every package found in the packages directory
        PackageContext(this).run {
            val stage1 = File(alifDir, "packages")
            // The random suffix may be negative, giving names like "qpm-42".
            val stage2 = File(paths.tmpPath, "qpm" + Random.nextInt())
            val manager = PackageRepository(this, stage1, stage2)
            // The hash set drops duplicate names so each is installed once; iteration order is
            // unspecified.
            for (source in manager.packages.map { it.name }.toHashSet()) {
                manager.find(source)?.run {
                    // An already installed package is only logged; any other exception ends setup.
                    try { install(false) } catch (e: AlreadyInstalledException) { println("$source already installed") }
                } ?: System.err.println("Error $source not supported")
            }
            // The packages directory is deleted along with the staging directory.
            stage2.deleteRecursively(); stage1.deleteRecursively()
        }
    }

    companion object {
        /**
         * Blocks; call only off the main thread.
         */
        fun runSetup(activity: SplashActivity)  {


            val setupStartTime = Utils.now()
            try {
                // link ~/alif to an existing qamar directory
                activity.createAlifLink()

                // create the directories under ~/alif
                activity.createDirectories()

                // extract data.zip from the assets
                activity.extractDataZip()

                // install the bundled packages
                activity.installBundledPackages()

                // make the system crypto library available in the lib directory
                activity.linkCryptoLibrary()
                activity.progressDialog.dismiss()
                // These values must satisfy the check in onCreate (77 and the current SDK_INT), or
                // setup runs again on every launch.
                activity.preferences.edit()
                    .putInt("com.daltalin.app.key.data_version", 77)
                    .putInt("com.daltalin.app.key.api_level", Build.VERSION.SDK_INT)
                    .commit()

                // continue on the main thread
                Utils.runOnUiThread { activity.recreate() }
            } finally {
                // let at least 3 seconds pass before returning
                val setupEndTime = Utils.now()
                // Also runs when setup throws. Once extractDataZip has finished, at least 3000 ms
                // have already passed, so this sleep only matters after an earlier failure.
                val minimumSplashTime = 3000L
                val setupDelta = setupEndTime - setupStartTime
                if (setupDelta < minimumSplashTime) {
                    Thread.sleep(minimumSplashTime - setupDelta)
                }
            }
        }

    }

}
