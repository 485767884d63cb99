package app.storage

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** New file/folder: the name is checked, the result is reported, busy is cleared on every error. */
@RunWith(RobolectricTestRunner::class)
class CreateEntryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun create(dir: File, name: String, type: CreateType, created: () -> Unit): Boolean {
        val busy = mutableStateOf(true)
        runBlocking { RenameFileTask(dir, context, type, created, mutableStateOf(name), busy)() }
        return busy.value
    }

    @Test
    fun existingNamesAndFailuresAreReportedAndSuccessCallsBack() {
        val dir = File(context.filesDir, "create").apply { mkdirs() }
        var calls = 0
        // success: the folder exists, the message says so, the caller clears busy itself
        assertTrue(create(dir, "site", CreateType.CREATE_DIR) { calls++ })
        assertTrue(File(dir, "site").isDirectory)
        assertEquals("Folder created", ShadowToast.getTextOfLatestToast())
        assertTrue(create(dir, "index.html", CreateType.CREATE_FILE) { calls++ })
        assertEquals("File created", ShadowToast.getTextOfLatestToast())
        assertEquals(2, calls)
        // the same name again: refused before anything is made
        assertFalse(create(dir, "site", CreateType.CREATE_FILE) { calls++ })
        assertEquals("A file or folder with this name already exists", ShadowToast.getTextOfLatestToast())
        // a file under a missing folder cannot be made
        assertFalse(create(dir, "missing/app.js", CreateType.CREATE_FILE) { calls++ })
        assertEquals("The file could not be created", ShadowToast.getTextOfLatestToast())
        assertEquals(2, calls)
    }
}
