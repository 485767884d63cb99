/*
 * Runs InstallTask on plans built here. zip writes archives into a temporary work directory, plan
 * wraps file entries and one archive into SystemFiles, and install runs the task to completion on
 * the IO dispatcher. The tests then inspect the layout under env.alifDir, including copies, links,
 * extracted entries and post-install scripts. Further tests cover two refusals, the bundled
 * toolchain install through InvokeHighState, and the environment of a process started from env.
 */
package com.daltalin.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import app.terminal.ui.InvokeHighState
import app.ui3.SubscriptionUi
import com.qamar.ide.web.R
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The install rules of job 12: what InstallTask lays out under filesDir/alif, and what it refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinuxSymlink::class])
class InstallTaskTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val env = AlifEnvironment(context)
    /**
     * A fresh temporary directory for each test instance, holding the source files and the
     * archives that zip writes.
     */
    private val work = Files.createTempDirectory("install").toFile()

    private fun zip(name: String, vararg entries: Pair<String, String?>): NormalArchiveFile {
        val file = File(work, name)
        ZipOutputStream(file.outputStream()).use { out ->
            for ((path, text) in entries) {
                out.putNextEntry(ZipEntry(path))
                // A null text leaves the entry empty, which is how directory entries such as
                // share/ are written.
                if (text != null) out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return NormalArchiveFile(file, name)
    }

    /**
     * InstallTask runs as a suspend block on the IO dispatcher. runBlocking returns only once it
     * finishes, or rethrows its failure, which the refusal tests catch.
     */
    @Suppress("UNCHECKED_CAST")
    private fun install(plan: SystemFiles, progress: SubscriptionUi = SubscriptionUi()) = runBlocking(Dispatchers.IO,
        InstallTask(true, plan, true, context, env, progress, Ref.LongRef(), null) as suspend CoroutineScope.() -> Unit)

    /**
     * The last argument is the step total: the file count plus archive.size, which the first test
     * compares with progress.done.
     */
    private fun plan(files: List<FileEntry>, archive: ArchiveFile) =
        SystemFiles(ArrayList(files), arrayListOf(archive), ArrayList<ScriptFile>(), files.size + archive.size)

    @Test
    fun laysOutFilesLinksArchivesAndRunsPostInstallScripts() {
        val tool = File(work, "tool").apply { writeText("#!/bin/sh\necho tool\n") }
        val data = File(work, "data.txt").apply { writeText("data") }
        val archive = zip("test-data-6_a.zip",
            "share/" to null,
            "share/readme.txt" to "read me",
            "bin/proot" to "#!/bin/sh\nexec \"\$@\"\n",
            "bin/sh2.alif.link" to "/bin/sh",
            "lib/libx.so" to "elf",
            "setup.alif.postinstall" to "#!/bin/sh\necho done > \"\$APP_ROOT/etc/postinstalled\"\n")
        // Each entry kind lands differently. RawFile is copied, NormalFile becomes a link to its
        // source's canonical path, and LinkFile becomes a link to the target it names.
        val plan = plan(listOf(
            RawFile("bin/tool", tool, File(env.binDir, "tool")),
            NormalFile("lib/data.txt", data, File(env.libDir, "data.txt")),
            LinkFile("etc/link", File("/target/x"), File(env.etcDir, "link"))), archive)
        val progress = SubscriptionUi()

        install(plan, progress)

        val alif = env.alifDir
        assertEquals("#!/bin/sh\necho tool\n", File(alif, "bin/tool").readText())
        assertTrue("raw files in bin are executable", File(alif, "bin/tool").canExecute())
        assertEquals(data.canonicalPath, Files.readSymbolicLink(File(alif, "lib/data.txt").toPath()).toString())
        assertEquals("/target/x", Files.readSymbolicLink(File(alif, "etc/link").toPath()).toString())
        assertEquals("read me", File(alif, "share/readme.txt").readText())
        assertFalse("only files in bin or lib become executable", File(alif, "share/readme.txt").canExecute())
        assertTrue(File(alif, "lib/libx.so").canExecute())
        // The .alif.link suffix is dropped from the name, and the entry's text becomes the link
        // target.
        assertEquals("/bin/sh", Files.readSymbolicLink(File(alif, "bin/sh2").toPath()).toString())
        // The script wrote this file through $APP_ROOT, so it ran with that variable set to the
        // install root.
        assertEquals("done\n", File(alif, "etc/postinstalled").readText())
        assertFalse("a post-install script that ran is removed", File(alif, "setup.alif.postinstall").exists())
        assertEquals(plan.size, progress.done)
    }

    @Test
    fun refusesArchiveEntriesOutsideTheTarget() {
        val plan = plan(emptyList(), zip("test-data-1_b.zip", "../escape.txt" to "out"))
        try {
            install(plan)
            fail("an entry with .. was extracted")
        } catch (e: IOException) {
            assertTrue(e.message, e.message!!.contains("outside of the target directory"))
        }
        // Nothing may appear beside the install root, where the .. entry would have landed.
        assertFalse(File(env.alifDir.parentFile, "escape.txt").exists())
    }

    @Test
    fun failingPostInstallScriptStopsTheInstallAndStays() {
        val plan = plan(emptyList(), zip("test-data-2_c.zip",
            "bin/proot" to "#!/bin/sh\nexec \"\$@\"\n",
            "bad.alif.postinstall" to "#!/bin/sh\necho broken\nexit 3\n"))
        try {
            install(plan)
            fail("the failing script passed")
        } catch (e: IllegalStateException) {
            // The message must carry both the exit code and the script's output.
            assertTrue(e.message, e.message!!.contains("exit code 3") && e.message!!.contains("broken"))
        }
        // Unlike a script that succeeds, a failed one is left in place.
        assertTrue(File(env.alifDir, "bad.alif.postinstall").exists())
    }

    @Test
    fun assetToolchainIsInstalledOncePerApkVersion() {
        InvokeHighState.install(context, env, SubscriptionUi())
        val alif = env.alifDir
        assertTrue(File(alif, "bin/open").canExecute())
        // The link target is relative: xdg-open points at open in the same bin directory.
        assertEquals("open", Files.readSymbolicLink(File(alif, "bin/xdg-open").toPath()).toString())
        val profile = File(alif, "home/.profile")
        assertTrue("the post-install script ran", profile.readText().contains("APP_BIN"))
        assertFalse(File(alif, "setup.alif.postinstall").exists())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.rate_the_application_on_playstore_if_you_like_it), ShadowToast.getTextOfLatestToast())

        profile.delete()
        InvokeHighState.install(context, env, SubscriptionUi())
        assertFalse("the same APK is not installed twice", profile.exists())
    }

    @Test
    fun startedProcessRunsInTheAppEnvironment() {
        File(env.binDir, "envdump").apply {
            writeText("#!/bin/sh\necho \"\$0|\${PATH%%:*}|\$APP_ROOT|\$PREFIX|\$HOME|\${LD_LIBRARY_PATH##*:}\"\necho err >&2\n")
            setExecutable(true)
        }
        val process = env.startProcess(null, "envdump")
        // The script's stderr line appears in this stream too, so the process's error output is
        // merged into its standard output.
        val out = process.inputStream.bufferedReader().readText()
        assertEquals(0, process.waitFor())
        val root = env.alifDir.path
        // The expected fields, in order: $0 is the full script path and PATH begins with binDir.
        // APP_ROOT and PREFIX both equal the install root, and HOME is external storage.
        // LD_LIBRARY_PATH ends with the package's lib directory under the root, followed by the
        // stderr line.
        assertEquals("${env.binDir}/envdump|${env.binDir}|$root|$root|" +
            android.os.Environment.getExternalStorageDirectory().path + "|$root/${context.packageName}/lib\nerr\n", out)
    }
}
