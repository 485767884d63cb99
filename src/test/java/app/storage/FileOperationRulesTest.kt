/*
 * Runs copy, move, delete and link through the file operation worker, built with the WorkManager
 * test builder, and checks the files left on disk. SubscriptionUi.run takes the same input data
 * and returns the sources that failed, keeping file and byte counters that the move test reads.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.fileops.FileOperation
import app.util.FileAction
import com.daltalin.util.android.FileOperationWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Copy, move and delete as the file operation worker runs them: free names, no folder into itself. */
@RunWith(RobolectricTestRunner::class)
class FileOperationRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var root: File

    @Before
    fun setUp() {
        // The tree is deleted and rebuilt before each test, so names taken by an earlier copy
        // don't shift the numbering.
        root = File(context.filesDir, "ops").apply { deleteRecursively(); mkdirs() }
        File(root, "site/css").mkdirs()
        File(root, "site/index.html").writeText("<p>hello</p>")
        File(root, "site/css/style.css").writeText("p{}")
        File(root, "out").mkdirs()
    }

    /**
     * Builds the worker's input from the action, sources and target and runs doWork to completion;
     * the tests check the disk, not the returned Result.
     */
    private fun run(action: FileAction, target: File?, vararg files: File): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder.from(context, FileOperationWorker::class.java)
            .setInputData(FileOperation.create(action, files.toList(), target).toData()).build()
        return runBlocking { worker.doWork() }
    }

    @Test
    fun copyKeepsTheSourceAndNumbersATakenName() {
        val site = File(root, "site")
        run(FileAction.COPY, File(root, "out"), site)
        assertEquals("p{}", File(root, "out/site/css/style.css").readText())
        run(FileAction.COPY, File(root, "out"), site)
        // The second copy finds "site" taken and lands in "site (2)".
        assertTrue(File(root, "out/site (2)/index.html").isFile)
        run(FileAction.COPY, site, File(site, "index.html"))
        // Copying a file into its own folder puts the number before the extension: index (2).html.
        assertEquals(listOf("index (2).html", "index.html"), File(root, "site").list()!!.filter { it.startsWith("index") }.sorted())
        assertTrue(site.isDirectory)
        // a folder is not copied into itself
        val progress = SubscriptionUi()
        // The one failed source returned is the folder copied into its own subfolder, and nothing
        // is written there.
        assertEquals(listOf(site), progress.run(FileOperation.create(FileAction.COPY, listOf(site), File(site, "css")).toData()))
        assertFalse(File(site, "css/site").exists())
    }

    @Test
    fun moveAndDeleteCountWhatTheyDid() {
        val progress = SubscriptionUi()
        val failed = progress.run(FileOperation.create(FileAction.MOVE, listOf(File(root, "site")), File(root, "out")).toData())
        assertTrue(failed.isEmpty())
        assertFalse(File(root, "site").exists())
        assertEquals("<p>hello</p>", File(root, "out/site/index.html").readText())
        assertEquals(2, progress.filesTotal)
        assertEquals(2, progress.filesCompleted)
        // Only the two files count, not the folders: 12 bytes of "<p>hello</p>" plus 3 of "p{}"
        // make 15.
        assertEquals(15L, progress.bytesCompleted)
        // Delete is given no target folder.
        run(FileAction.DELETE, null, File(root, "out/site"))
        assertEquals(0, File(root, "out").list()!!.size)
        // a link in the target points to the file; a taken name gets a number
        File(root, "out/notes.txt").writeText("n")
        run(FileAction.LINK, File(root, "out"), File(root, "out/notes.txt"))
        val link = File(root, "out/notes (2).txt")
        assertTrue(java.nio.file.Files.isSymbolicLink(link.toPath()))
        assertEquals("n", link.readText())
        // copy, move and link need a target folder
        assertThrows(IllegalArgumentException::class.java) { FileOperation.create(FileAction.MOVE, listOf(root), null) }
    }
}
