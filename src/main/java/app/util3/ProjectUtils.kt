/*
 * Groups three kinds of helpers in one object: readers for a length-prefixed field format stored
 * in a Parcel, Compose dialogs and menu items for the project screens, and file and threading
 * helpers. Each parcel field starts with an int header. readHeaderSize decodes the payload size
 * from that header. The nullable readers then record the payload start, read the value and jump to
 * start plus size. readObjectHeader returns an end offset of the kind ensureAtEnd checks once the
 * fields have been read. The menu items keep a remembered Boolean that shows the new-file or
 * new-project dialog, and both dialogs pass an empty name state and the view model on to
 * showConfirmDialog.
 */
package app.util3

import android.os.Handler as HandlerApi28
import shims.ProjectUiShims as AppUtils
import app.util3.cancelButton as DeferredActionWrapper
import app.util3.recentProjectsList as PriorityContext
import app.ui2.ResetCallback
import app.ui2.ScreenContent
import app.ui2.ScreenContentBuilder
import shims.ProjectUiShims as MenuItems
import app.ui3.NodeRoute
import app.util3.removeButton as PairedComposable
import app.ui3.SearchSuggestionState
import app.storage.ThemedContent
import shims.ProjectUiShims as FileManagerUi
import shims.ProjectUiShims as ComposeUtils
import shims.ProjectUiShims as AlertDialogHost
import shims.ProjectUiShims as FileManagerUtils
import com.daltalin.core.AppContextWrapper
import shims.ProjectUiShims.rememberFileManagerConfig
import app.export.ExportFileTask
import app.export.FlagSetter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState as ScrollTarget
import androidx.compose.foundation.gestures.animateScrollBy
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException as ParcelParseException

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object ProjectUtils {

    /**
     * Reads the object header and checks its size.
     * @param parcel The parcel to read from.
     * @return the position in the parcel of the end of the current object.
     */
    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        // Decoding the size may consume a second int, so start is only taken afterwards and always
        // points at the first payload byte.
        val readHeaderSize = readHeaderSize(parcel, header)
        val start = parcel.dataPosition()
        // toChar().code keeps only the lower 16 bits of the header, and those bits are compared
        // with a fixed id.
        if (header.toChar().code != 20293) {
            throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
        }
        val end = readHeaderSize + start
        // end < start catches a negative size read from the extended form. For example, start 12
        // with size 40 gives end 52, which is rejected when dataSize is 48.
        if (end < start || end > parcel.dataSize()) {
            throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
        }
        return end
    }

    /**
     * Throw if the size differs.
     * @param x the value from the header.
     * @param y the expected size.
     */
    @JvmStatic
    fun enforceSize(parcel: Parcel, x: Int, y: Int) {
        // Compares a size already decoded by the caller. enforceSizeFromHeader decodes it first.
        if (x != y) {
            throw ParcelParseException("Expected size $y got $x (0x${Integer.toHexString(x)})", parcel)
        }
    }

    /**
     * Throw if the size described in the header is different from `y`.
     * @param x the header to read from.
     * @param y the expected size.
     */
    @JvmStatic
    fun enforceSizeFromHeader(parcel: Parcel, x: Int, y: Int) {
        // This can read an extra int from the parcel, so it must be called with the parcel
        // positioned right after the header.
        val x2 = readHeaderSize(parcel, x)
        if (x2 != y) {
            throw ParcelParseException("Expected size $y got $x2 (0x${Integer.toHexString(x2)})", parcel)
        }
    }

    @JvmStatic
    @Composable
    fun deleteDialog(
        project: File,
        onRemoveFromList: () -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // The buttons, title and text are passed as prebuilt wrapper objects, and onDismissRequest
        // goes to both the dialog and each button wrapper.
        AlertDialogHost.AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = PairedComposable(onRemoveFromList, onDismissRequest, 1),
            dismissButton = DeferredActionWrapper(onDismissRequest, 18),
            title = ProjectDialogSingletons.removeProjectTitle,
            text = ProjectFileContent(project, 2)
        )
    }

    @JvmStatic
    @Composable
    fun newJsFileDialog(
        viewModel: AppContextWrapper,
        project: File,
        completion: () -> Any?
    ) {
        // The name starts empty and is remembered, so typed text survives recomposition. The same
        // state object is shared by the confirm task and the dialog.
        val nameState = remember { SearchSuggestionState("") }
        val title = AppUtils.stringResource(2131886756)
        val rememberFileManagerConfig = rememberFileManagerConfig()
        // Keyed on nameState and viewModel, so the task is rebuilt only when one of them changes.
        val onConfirm = remember(nameState, viewModel) { ExportFileTask(nameState, viewModel, 2) }
        FileManagerUi.showConfirmDialog(
            title,
            project,
            nameState,
            rememberFileManagerConfig,
            onConfirm,
            completion
        )
    }

    @JvmStatic
    @Composable
    fun newProjectDialog(
        viewModel: AppContextWrapper,
        project: File,
        completion: () -> Any?
    ) {
        val nameState = remember { SearchSuggestionState("") }
        val title = AppUtils.stringResource(2131886761)
        val config = rememberFileManagerConfig()
        val onConfirm = remember(nameState, viewModel) { ExportFileTask(nameState, viewModel, 3) }
        FileManagerUi.showConfirmDialog(
            title,
            project,
            nameState,
            config,
            onConfirm,
            completion
        )
    }

    @JvmStatic
    @Composable
    fun ConfirmOpenProjectDialog(
        viewModel: String,
        openProjectDialogShown: Boolean,
        onOpen: () -> Unit,
        onDismissRequest: (Boolean) -> Unit
    ) {
        val prefs = FileManagerUtils.rememberSharedPreferences()

        // Remembered with no keys, so the preference is read once per entry into composition; a
        // later change is not seen until the composable leaves and re-enters.
        val confirmOpenDialog = remember {
            !prefs.getBoolean("com.daltalin.project.dialog.confirm_opening_project.key.dont_show_again", false)
        }

        if (!openProjectDialogShown && !confirmOpenDialog) {
            // The user asked not to be asked again: open without showing the dialog
            val openEffect = remember(onOpen, onDismissRequest) { OpenProjectEffect(onOpen, onDismissRequest, null) }
            // With Unit as the key, the effect runs once while this branch stays composed and is
            // not restarted on recomposition.
            LaunchedEffect(Unit, openEffect)
            return
        }

        // Shared between the confirm button builder and the text content, so the checkbox value is
        // visible to the code that writes prefs.
        val dontShowAgain = remember { mutableStateOf(false) }
        val dismiss = remember(onDismissRequest) { ResetCallback(3, onDismissRequest) }
        AlertDialogHost.AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = ScreenContentBuilder(prefs, onOpen, onDismissRequest, dontShowAgain, 8),
            dismissButton = ThemedContent(1, onDismissRequest as (Any?) -> Any?),
            title = ScreenContent(viewModel, 10),
            text = ConfirmOpenProjectText(viewModel, openProjectDialogShown, dontShowAgain)
        )
    }

    @JvmStatic
    @Composable
    fun RecentProjectsDialog(
        projects: List<File>,
        currentProject: File?,
        onOpen: (File) -> Unit,
        onDismissRequest: () -> Unit
    ) {
        val context = LocalContext.current
        // Starts at the current project and is passed to both the list content and the confirm
        // button, so a row picked in the list is what the confirm action sees.
        val selected = remember { mutableStateOf(currentProject) }
        AlertDialogHost.AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = ScreenContentBuilder(currentProject, onOpen, onDismissRequest, selected, 9),
            dismissButton = DeferredActionWrapper(onDismissRequest, 19),
            title = ProjectDialogSingletons.recentProjectsTitle,
            text = PriorityContext(projects, context, selected, 9)
        )
    }

    @JvmStatic
    @Composable
    fun NodeRoute.newJsFileMenuItem(context: AppContextWrapper, dir: File) {
        // Each menu item owns its dialog flag. The dialog is composed only while the flag is true.
        val showDialog = remember { mutableStateOf(false) }
        // Remembered without keys, so the same click handler instance is reused across
        // recompositions.
        val onClick = remember { FlagSetter(showDialog, 3) }
        MenuItems.item(this, 2131886170, order = -97, onClick = onClick)
        if (showDialog.value) {
            val onDismiss = remember { FlagSetter(showDialog, 4) }
            newJsFileDialog(context, dir, onDismiss)
        }
    }

    @JvmStatic
    @Composable
    fun NodeRoute.newProjectMenuItem(context: AppContextWrapper, dir: File) {
        val showDialog = remember { mutableStateOf(false) }
        val onClick = remember { FlagSetter(showDialog, 5) }
        // Uses the same pattern as newJsFileMenuItem, with a lower order value and a different
        // string resource.
        MenuItems.item(this, 2131886236, order = -100, onClick = onClick)
        if (showDialog.value) {
            val onDismiss = remember { FlagSetter(showDialog, 6) }
            newProjectDialog(context, dir, onDismiss)
        }
    }

    /**
     * Scrolls [target] by [value] with [animation] and returns the distance actually consumed.
     */
    @JvmStatic
    suspend fun animateScroll(target: ScrollTarget, value: Float, animation: AnimationSpec<Float>): Float {
        // animateScrollBy scrolls at the default priority and returns the distance consumed.
        return target.animateScrollBy(value, animation)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null argument is a no-op. Only IOException from close is swallowed, and any other
        // exception propagates.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // ignored
            }
        }
    }

    @JvmStatic
    fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
        var stream: InputStream? = null
        try {
            // A missing id makes openRawResource throw Resources.NotFoundException, which
            // propagates. The finally still runs with a null stream.
            stream = resources.openRawResource(id)
            return copyStreamToFile(stream, file)
        } finally {
            closeQuietly(stream)
        }
    }

    @JvmStatic
    fun copyStreamToFile(stream: InputStream, file: File): Boolean {
        // allowThreadDiskWrites returns the previous policy, and the finally restores it even when
        // the copy fails.
        val policy = StrictMode.allowThreadDiskWrites()
        var output: FileOutputStream? = null
        try {
            // Opens with append false, so any existing content in file is truncated. The input
            // stream is left open for the caller to close.
            output = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            while (true) {
                // Copies in chunks of at most 1024 bytes until read returns -1. For example, 2500
                // bytes may arrive as 1024, 1024 and 452.
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            // On IOException the target may keep the bytes written so far, and the caller only
            // gets false.
            return false
        } finally {
            closeQuietly(output)
            StrictMode.setThreadPolicy(policy)
        }
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Handler.createAsync exists from API 28. Older versions go through the hidden (Looper,
        // Callback, boolean) constructor with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        } catch (e: ReflectiveOperationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            // If the constructor cannot be found or called, this falls back to an ordinary Handler
            // whose messages are not asynchronous.
            return Handler(looper)
        }
    }

    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readHeaderSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        // A size of 0 marks an absent value. The position is then already past the header, so
        // nothing further is skipped.
        if (size == 0) {
            return null
        }
        val bundle = parcel.readBundle()
        // Jumping to the recorded start plus size leaves the parcel at the end of the field,
        // whatever the bundle reader consumed.
        parcel.setDataPosition(dataPosition + size)
        return bundle
    }

    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
        val size = readHeaderSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // The creator may read fewer bytes than size. The jump below still lands on the next
        // field.
        val parcelable = creator.createFromParcel(parcel)
        parcel.setDataPosition(dataPosition + size)
        return parcelable
    }

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? {
        val size = readHeaderSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val s = parcel.readString()
        parcel.setDataPosition(dataPosition + size)
        return s
    }

    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readHeaderSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // createTypedArray reads its own element count from the payload, while the header size
        // alone sets where reading resumes.
        val array = parcel.createTypedArray(creator)
        parcel.setDataPosition(dataPosition + size)
        return array
    }

    /**
     * Creates the folders and starter files of an HTML project in [file].
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createProjectStructure(context: AppContextWrapper, file: File) {
        // mkdirs returns false when the folder already exists, so an existing folder is rejected.
        // Because of short-circuiting, a failure stops before the later folders, and folders
        // created earlier stay on disk.
        if (!file.mkdirs() || !File(file, "scripts").mkdir() || !File(file, "styles").mkdir()) {
            throw IOException("Couldn't create project in " + file.path + " successfully")
        }
        File(file, "styles/style.css").writeText("\n\n")
        val indentSize = ComposeUtils.preferences(context).getInt("com.daltalin.lang.html.pref.indent", 2)
        // The indent unit repeats indentSize times, so the defaults give two spaces. Text inside
        // h1 gets the unit twice, for example four spaces.
        val indent = (if (!ComposeUtils.preferences(context).getBoolean("com.daltalin.lang.html.pref.use_tabs_for_indenting", false)) ' ' else '\t')
            .toString()
            .repeat(indentSize)
        val html = "<!DOCTYPE html>\n\n<html>\n<head>\n" + indent +
            "<meta http-equiv=\"CONTENT-TYPE\" content=\"text/html; charset=UTF-8\">\n" + indent +
            "<link rel=\"stylesheet\" href=\"styles/style.css\"/>\n" + indent +
            "<title>Hello, World!</title>\n</head>\n<body>\n" + indent + "<h1>\n" + indent.repeat(2) + "Hello, World!\n" +
            indent + "</h1>\n</body>\n</html>\n"
        // Kotlin's writeText encodes as UTF-8, which matches the charset declared in the meta tag.
        // The scripts folder is left empty.
        File(file, "index.html").writeText(html)
    }

    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        // The position must equal end exactly. Reading short of the object's end fails here as
        // well as reading past it.
        if (parcel.dataPosition() != end) {
            throw ParcelParseException("Overread allowed size end=$end", parcel)
        }
    }

    @JvmStatic
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        // Process and thread ids in the prefix keep concurrent callers apart. The loop then tries
        // suffixes 0 to 99.
        val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
        for (i in 0 until 100) {
            val file = File(cacheDir, prefix + i)
            try {
                // createNewFile returns false when the name is taken, and that name is skipped, as
                // is one that throws. After 100 misses the method returns null.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // try the next name
            }
        }
        return null
    }

    @JvmStatic
    fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
        val contentResolver = context.contentResolver
        return try {
            // use closes both the descriptor and the stream after mapping. A mapping stays valid
            // after its channel is closed.
            contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                if (descriptor == null) {
                    null
                } else {
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            }
        } catch (e: IOException) {
            // FileNotFoundException is an IOException, so a missing or unreadable uri also yields
            // null. Other exceptions propagate.
            null
        }
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        // The payload must be exactly 4 bytes, and any nonzero int reads as true.
        enforceSizeFromHeader(parcel, header, 4)
        return parcel.readInt() != 0
    }

    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readHeaderSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val binder = parcel.readStrongBinder()
        parcel.setDataPosition(dataPosition + size)
        return binder
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        enforceSizeFromHeader(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        // A long field must declare exactly 8 bytes, or a ParseException is thrown before anything
        // is read.
        enforceSizeFromHeader(parcel, header, 8)
        return parcel.readLong()
    }

    /**
     * The size is kept in the upper 16 bits of the header unless they are all set,
     * in which case it follows the header as a separate int.
     */
    @JvmStatic
    fun readHeaderSize(parcel: Parcel, header: Int): Int {
        // Masks the upper 16 bits. For example, header 0x00080002 gives size 8, while 0xFFFF0002
        // means the size is the next int in the parcel.
        if ((header and 0xffff.inv()) != -65536) {
            return (header shr 16).toChar().code
        }
        return parcel.readInt()
    }

    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readHeaderSize(parcel, header)
        // readHeaderSize has already consumed any extended size int, so the current position is
        // the payload start and adding size skips exactly the payload.
        parcel.setDataPosition(parcel.dataPosition() + size)
    }
}
