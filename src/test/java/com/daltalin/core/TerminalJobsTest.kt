/*
 * Starts the app with startApp under Robolectric, with ShadowLinuxSymlink so the toolchain's links
 * are made on the host file system, then checks three results: the tree installed under
 * filesDir/alif, the toasts shown when free space is short, and a shell process whose helper
 * script reaches back into the app. Each test starts its own app. Toast checks read ShadowToast's
 * record, so posted work on the main looper has to run before the latest toast is read.
 */
package com.daltalin.core

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 12 and 13 from the launcher: the toolchain the app installs (a warning when space is short), and a shell command reaching the app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinuxSymlink::class])
class TerminalJobsTest {
    @Test
    fun toolchainIsInstalledUnderFilesDirAlif() {
        val context = startApp()
        val alif = File(context.filesDir, "alif")
        assertTrue(File(alif, "bin/open").canExecute())
        // readSymbolicLink returns the target text as stored, so xdg-open must be a link to the
        // bare name "open" in the same bin directory.
        assertEquals("open", Files.readSymbolicLink(File(alif, "bin/xdg-open").toPath()).toString())
        assertTrue("the post-install script ran", File(alif, "home/.profile").readText().contains("APP_BIN"))
        assertFalse(File(alif, "setup.alif.postinstall").exists())
        // The rating toast is posted to the main looper, so it only exists once the looper has
        // run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(context.getString(com.qamar.ide.web.R.string.rate_the_application_on_playstore_if_you_like_it), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lowFreeSpaceIsWarnedAfterTheRatingMessage() {
        val context = startApp()
        // This File subclass reports 299,999,999 free bytes, and the wrapper hands it out as
        // filesDir, so the check sees the short space without touching the disk.
        val files = object : File(context.filesDir.path) { override fun getFreeSpace() = 299_999_999L }
        val short = object : android.content.ContextWrapper(context) { override fun getFilesDir() = files }
        // The count below then covers only this check: two toasts, the install warning last.
        ShadowToast.reset()
        StorageCheckLambda(short, null).invoke(kotlinx.coroutines.GlobalScope, null)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(context.getString(com.qamar.ide.web.R.string.unable_to_install_program), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShellCommandReachesTheApp() {
        val context = startApp()
        val file = File(context.filesDir, "index.html").apply { writeText("<p>") }
        val java = File(System.getProperty("java.home"), "bin/java").path
        // APP_JAVA gives the script a java command with the test's class path, so content-uri can
        // run the app's code in a separate process; stdin from /dev/null keeps it from waiting for
        // input.
        val process = context.project.startProcess(context, "sh", "-c",
            "cd '${file.parent}' && APP_JAVA=\"$java -cp ${System.getProperty("java.class.path")}\" content-uri index.html </dev/null")
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        assertEquals(0, process.waitFor())
        // The output must equal the content uri exactly, with nothing after it, not even a
        // newline.
        assertEquals(context.getContentUri(file).toString(), output)
    }
}
