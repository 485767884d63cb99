/*
 * Hosts one file in an editor window: loadable moves from Loading to Loaded or Failure, and the
 * body, toolbar and editor content are drawn from that state. restore rebuilds a window from
 * SavedState after checking that the file can still be reached, and onConfigChanged writes back
 * the URI and, in one case, the buffer text. save writes the document through a temp file and
 * rename for file URIs, or through the content resolver for other URIs. The visibility and removal
 * hooks look up the document's HistoryExtension and launch work only when its history is a
 * FileHistory. toolbarItems drives the Ctrl+R shortcut, the run buttons and which language editor
 * each item gets.
 */
package com.daltalin.editor

import A2.p_2
import A3.M_2
import E3.y0_2
import G3.Y_2
import H3.F0_2
import H3.t0_2
import K1.f
import L3.D0_2
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.net.toFile
import brackets.BracketHighlighter
import com.daltalin.core.AppActivity
import com.daltalin.core.z_2
import com.daltalin.text.Editable
import com.daltalin.text.TextDocument
import com.daltalin.util.Loadable
import common.OverflowMenu
import common.closeIcon
import common.rememberBaseAutoCompletion
import common.rememberBaseIndentSize
import common.rememberBaseLineNumbers
import common.rememberBaseUseTabs
import common.rememberBaseWordWrap
import dialogs.ConfirmDialog
import editing.DefaultExtension
import editing.FindState
import editorui.LanguageEditor
import editorui.editorIcon
import history.EmptyHistory
import history.FileHistory
import history.HistoryExtension
import history.HistoryTracker
import html.EmbeddedHighlighter
import html.HtmlHighlighter
import html.htmlCompletion
import html.htmlSnippets
import app.editor2.B_2
import app.editor2.C_2
import app.editor2.D_2
import app.editor2.E_2
import i3.F_2
import i3.G_2
import app.editor2.s_2
import app.editor2.t_2
import app.editor2.x_2
import icons.optionsIcon
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.BaseHighlighter
import language.LanguageSession
import language.baseCompletion
import language.baseSnippets
import languageprefs.EditorDialog
import languageprefs.rememberHtmlIndentSize
import languageprefs.rememberHtmlLineNumbers
import languageprefs.rememberHtmlUseTabs
import languageprefs.rememberHtmlWordWrap
import languageprefs.rememberScriptIndentSize
import languageprefs.rememberScriptLineNumbers
import languageprefs.rememberScriptUseTabs
import languageprefs.rememberScriptWordWrap
import loading.LoadingIndicator
import app.html.l_2
import panel.BottomPanel
import permissions.hasStoragePermission
import platform.displayName
import platform.mainHandler
import prefs.rememberPreference
import script.ScriptHighlighter
import script.scriptSnippets
import support.ProvideEditable
import support.preferences
import textmode.TextHighlighter
import textmode.textSnippets
import textprefs.rememberTextIndentSize
import textprefs.rememberTextLineNumbers
import textprefs.rememberTextUseTabs
import textprefs.rememberTextWordWrap
import widgets.ActionButton
import widgets.FailureScreen
import widgets.MessageScreen
import widgets.rememberAutoSave
import widgets.rememberEditorStyle
import widgets.rememberFontSize
import widgets.rememberLineNumbers
import widgets.rememberWordWrap
import widgets.valueOrNull
import window.SavedState
import window.Window
import app.ui2.WindowScope
import window.WindowTone
import window.WindowType

/**
 * initialText carries text stored by onConfigChanged and passed back through restore; only whether
 * it is null is used here, to set hasInitialText.
 */
class EditorWindow(
    context: AppActivity,
    val fileUri: Uri,
    val initialText: String?,
) : Window(context, WindowType.editor, WindowTone.NEUTRAL) {

    /**
     * Falls back to a string resource when displayName yields null for the URI.
     */
    val title: String = displayName(context, fileUri) ?: context.getString(2131886725)

    /**
     * Starts true only when initialText was supplied; with auto-save off it adds the leading
     * asterisk in renderOverlay and lets onConfigChanged keep the buffer text.
     */
    var hasInitialText by mutableStateOf(initialText != null)
    /**
     * Begins as Loading; renderBody switches on it, and the hooks read it through valueOrNull, so
     * they do nothing until a document is Loaded.
     */
    var loadable by mutableStateOf<Loadable.Result>(Loadable.Result.Loading)
    var scope by mutableStateOf<BottomPanel?>(null)

    /**
     * Each entry's kind picks the editor setup in renderContent, and kind 1 also gets a run button
     * and the Ctrl+R shortcut.
     */
    var toolbarItems by mutableStateOf<List<LanguageSession>>(emptyList())
    var actions by mutableStateOf<Function3<*, *, *, *>?>(null)

    companion object {
        @JvmStatic
        suspend fun loadDocument(
            window: EditorWindow,
            document: Editable,
            restoreText: Boolean,
        ) {
            // DefaultExtension and a HistoryTracker are both attached at position 0 before the
            // main-thread work runs.
            document.addExtension(DefaultExtension, 0)
            document.addExtension(HistoryTracker(), 0)
            // A FileHistory is built only when restoreText is true; otherwise EmptyHistory is
            // used, and the lifecycle hooks launch nothing unless the history is a FileHistory.
            val history = if (restoreText) FileHistory() else EmptyHistory
            // The remaining setup runs on the main dispatcher, and loadDocument suspends until it
            // finishes.
            withContext(Dispatchers.Main, Y_2(document, history, t_2(window, 1), p_2(17, window), null))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeContent(text: TextDocument, stream: OutputStream) {
            // use closes the stream even if write throws, so callers hand the stream over and must
            // not reuse it.
            stream.use {
                // Encoded as UTF-8 with no byte-order mark; for example "é" becomes two bytes.
                val bytes = text.toString().toByteArray(Charsets.UTF_8)
                stream.write(bytes)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun restore(context: AppActivity, savedState: SavedState): EditorWindow {
            // The URI entry is required; if it is missing, error throws IllegalStateException.
            val uri = (savedState.values["com.daltalin.editor.EditorWindow.key.uri"] as String?)
                ?.let(Uri::parse) ?: error("Uri missing")
            // Null when the URI does not point to a local file.
            val file = try {
                // toFile throws for any scheme other than file, and the catch turns that into
                // null.
                uri.toFile()
            } catch (e: Exception) {
                null
            }
            // True when the URI is not a local file or the local file exists; only a local file
            // that has gone missing reaches the else branch.
            if (file?.exists() != false) {
                if (file == null) {
                    // For a non-file URI, opening and closing an input stream checks that the
                    // content is still reachable; the resolver throws if it cannot be opened.
                    context.contentResolver.openInputStream(uri)?.close()
                }
            } else {
                error("The file has been removed")
            }
            // Null when onConfigChanged stored no text, which leaves hasInitialText false in the
            // new window.
            val text = savedState.values["com.daltalin.editor.EditorWindow.key.text"] as String?
            return EditorWindow(
                context = context,
                fileUri = uri,
                initialText = text,
            )
        }
    }

    override fun onConfigChanged(savedState: SavedState) {
        // The URI is stored before the loaded check, so restore can find it even when the document
        // never finished loading.
        savedState.put("com.daltalin.editor.EditorWindow.key.uri", fileUri.toString())
        val document = loadable.valueOrNull() as Editable? ?: return
        // Auto-save defaults to true, and with it on no text is stored.
        val isAutoSaveEnabled = preferences(context).getBoolean("com.daltalin.editor.pref.auto_save", true)
        // Text is kept only when auto-save is off and the window already carries initial text; for
        // example, auto-save off with hasInitialText false stores only the URI.
        if (!isAutoSaveEnabled && hasInitialText) {
            savedState.put("com.daltalin.editor.EditorWindow.key.text", document.buffer.text())
        }
    }

    override fun onShown() {
        // The action runs 500 ms after the window is shown, on the main handler; mainHandler!!
        // throws if no handler is set.
        val action: () -> Unit = s_2(this, 1)
        val handler = mainHandler!!
        handler.postDelayed(action, 500L)
    }

    override fun onVisible2() {
        val document = loadable.valueOrNull() as Editable?
        val extension = document?.findAt(document.length, HistoryExtension::class.java)
        // findAt is asked at the document's end offset; a null document, a missing extension or a
        // history other than FileHistory skips the launch.
        if (extension?.history is FileHistory) {
            // The work is launched in the activity's coroutine scope, not in a composition scope
            // of this window.
            context.coroutineScope().launch(block = G_2(extension, null))
        }
    }

    override fun onHidden2() {
        val document = loadable.valueOrNull() as Editable?
        val extension = document?.findAt(document.length, HistoryExtension::class.java)
        // Same guard as onVisible2, with its own coroutine body for the hidden event.
        if (extension?.history is FileHistory) {
            context.coroutineScope().launch(block = D_2(extension, null))
        }
    }

    override fun onRemoved2() {
        val document = loadable.valueOrNull() as Editable?
        val extension = document?.findAt(document.length, HistoryExtension::class.java)
        // Same guard again; this body runs when the window is removed.
        if (extension?.history is FileHistory) {
            context.coroutineScope().launch(block = E_2(extension, null))
        }
    }

    override fun onDestroy2() {
        val document = loadable.valueOrNull() as Editable?
        val extension = document?.findAt(document.length, HistoryExtension::class.java)
        // Same guard again; this body runs on destroy.
        if (extension?.history is FileHistory) {
            context.coroutineScope().launch(block = F_2(extension, null))
        }
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // any stops at the first item that returns true, so with several kind 1 items only the
        // first one runs and the event counts as consumed.
        return toolbarItems.any {
            when (it.kind) {
                1 -> {
                    // Ctrl+R
                    if (event.keyCode == KeyEvent.KEYCODE_R
                        && event.isCtrlPressed && event.action == KeyEvent.ACTION_DOWN
                    ) {
                        // Only the key-down of Ctrl+R launches; the matching key-up returns false
                        // and is not consumed.
                        it.activity.coroutineScope().launch(block = l_2(it.document, it, it.owner, null))
                        true
                    } else false
                }
                else -> false
            }
        }
    }

    @Throws(IOException::class)
    fun save(text: TextDocument): Boolean {
        val fileUri = this.fileUri
        var file: File? = null
        // Only file-scheme URIs with a non-null path get a File; every other URI goes through the
        // content resolver.
        if (fileUri.scheme == "file") {
            val path = fileUri.path
            if (path != null) {
                file = File(path)
            }
        }
        if (file != null) {
            // Written to a hidden temporary file first, then moved over the original.
            val tempFile = File(file.parent, "." + file.name + ".tmp")
            writeContent(text, FileOutputStream(tempFile))
            // The result of renameTo is the save result; the original file is not opened for
            // writing by this branch.
            return tempFile.renameTo(file)
        }
        // Mode rwt truncates the existing content, so shorter text leaves no tail of the old
        // bytes; a null stream reports failure.
        val stream = context.contentResolver.openOutputStream(fileUri, "rwt") ?: return false
        // writeContent closes this stream, and true is returned once the write finishes without
        // throwing.
        writeContent(text, stream)
        return true
    }

    @Composable
    fun RowScope.ToolbarActions(content: @Composable RowScope.() -> Unit) {
        // Holds the options dialog's visibility; remember keeps it across recompositions of this
        // row.
        val dialogVisible = remember { mutableStateOf(false) }
        // Run buttons appear only after the document has loaded, and only for kind 1 items.
        if (loadable is Loadable.Result.Loaded<*>) {
            for (item in toolbarItems) {
                when (item.kind) {
                    1 -> {
                        val text = stringResource(2131886208)
                        // Keyed on the item, so a new callback is built when the item changes.
                        val onRun = remember(item) { y0_2(12, item) }
                        ActionButton(Icons.Filled.PlayArrow, text, onClick = onRun)
                    }
                }
            }
        }
        // Caller-supplied actions sit between the run buttons and the overflow menu.
        content()
        OverflowMenu(optionsIcon, stringResource(2131886178), F0_2(this@EditorWindow, 5, dialogVisible))
        // The dialog stays shown until its dismiss callback runs.
        if (dialogVisible.value) {
            val onDismiss = remember { z_2(dialogVisible, 13) }
            EditorDialog(context, onDismiss)
        }
    }

    @Composable
    fun Editor(document: Editable) {
        // The theme color, the layout and the editor preferences are read during composition and
        // passed to ProvideEditable along with the document.
        val primaryColor = MaterialTheme.colorScheme.primary.toArgb()
        val wideLayout = AppActivity.isWideLayout()
        val colors = context.colors()
        val style = rememberEditorStyle()
        val fontSize = rememberFontSize()
        val lineNumbers = rememberLineNumbers()
        val autoSave = rememberAutoSave()
        val wordWrap = rememberWordWrap()
        ProvideEditable(
            document,
            B_2(primaryColor, fontSize, colors, this, style, document, wideLayout, lineNumbers, autoSave, wordWrap),
        )
    }

    @Composable
    override fun WindowScope.renderCloseButton() {
        // The close confirmation's visibility lives with this button, so it resets if the button
        // leaves composition.
        val dialogVisible = remember { mutableStateOf(false) }
        val icon = closeIcon
        val text = stringResource(2131886126)
        // The click callback is keyed on this window and receives the dialog state.
        val onClick = remember(this@EditorWindow) { M_2(this@EditorWindow, 27, dialogVisible) }
        ActionButton(icon, text, onClick = onClick)
        // While shown, ConfirmDialog gets a null title and only the message.
        if (dialogVisible.value) {
            val message = stringResource(2131886516)
            val onConfirm = remember(this@EditorWindow) { s_2(this@EditorWindow, 2) }
            val onDismiss = remember { z_2(dialogVisible, 14) }
            ConfirmDialog(null, message, onConfirm, onDismiss)
        }
    }

    @Composable
    override fun renderBody() {
        // FindState is remembered so it survives recomposition, and it is passed to the loaded
        // layout.
        val findState = remember { FindState() }
        // The readability check runs only when storage permission is missing.
        if (!hasStoragePermission()) {
            // Null when the URI does not point to a local file.
            val readable = remember {
                val file = try {
                    fileUri.toFile()
                } catch (e: Exception) {
                    null
                }
                // canRead is asked only of local files; for other URIs the result is null and the
                // check passes. With no keys, remember computes this once.
                file?.canRead()
            }
            // Only a local file that cannot be read shows the message screen and returns before
            // the loading states.
            if (readable == false) {
                val title = stringResource(2131886314)
                val message = stringResource(2131886114)
                val onClick = remember(this) { s_2(this, 0) }
                MessageScreen(title, message, onClick)
                return
            }
        }
        when (loadable) {
            is Loadable.Result.Loading -> {
                val autoSave = rememberAutoSave()
                // The load task is rebuilt when the window or the auto-save setting changes.
                val task = remember(this, autoSave) { x_2(this, autoSave, null) }
                LoadingIndicator(task = task)
            }
            is Loadable.Result.Failure -> {
                FailureScreen(loadable as Loadable.Result.Failure, null)
            }
            is Loadable.Result.Loaded<*> -> {
                @Suppress("UNCHECKED_CAST")
                val document = (loadable as Loadable.Result.Loaded<Editable>).value
                // The unchecked cast treats the loaded value as an Editable; the box fills the
                // window and gets the document and the find state.
                BoxWithConstraints(Modifier.fillMaxSize(), content = D0_2(this, document, findState, 5))
            }
        }
    }

    @Composable
    override fun renderPane() {
        Icon(editorIcon, contentDescription = null)
    }

    @Composable
    override fun renderOverlay() {
        // For example, a title of notes.txt shows as *notes.txt while initial text is present and
        // auto-save is off.
        Text(
            text = if (hasInitialText && !rememberAutoSave()) "*$title" else title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun WindowScope.renderTopBarContent(
        navigationIcon: @Composable () -> Unit,
        padding: @Composable RowScope.() -> Unit,
    ) {
        // The title and actions slots are built from this window, and padding is passed to the
        // actions builder.
        TopAppBar(
            title = t0_2(10, this@EditorWindow),
            navigationIcon = navigationIcon,
            actions = F0_2(this@EditorWindow, 6, padding),
        )
    }

    @Composable
    override fun renderContent() {
        // Nothing is drawn until the document has loaded.
        val document = loadable.valueOrNull() as Editable? ?: return
        for (item in toolbarItems) {
            // Items whose kind is outside 0 to 3 draw nothing.
            when (item.kind) {
                // Kind 0 uses the base language preferences and offers completion only when its
                // preference is on.
                0 -> {
                    val highlighters = listOf(BaseHighlighter)
                    val onEvent = remember { f(1, null, 1) }
                    val lineNumbers = rememberBaseLineNumbers()
                    // The indent combines the stored size with a one-character string, a space or
                    // a tab, chosen by the use-tabs preference.
                    val indent = U6.p_2.v0(
                        rememberBaseIndentSize(),
                        (if (!rememberBaseUseTabs()) ' ' else '\t').toString(),
                    )
                    val wordWrap = rememberBaseWordWrap()
                    val completion = if (rememberBaseAutoCompletion()) baseCompletion else null
                    LanguageEditor(
                        item.activity, item.document, highlighters, onEvent, lineNumbers,
                        baseSnippets, indent, true, wordWrap, completion,
                    )
                }
                1 -> {
                    // Kind 1 pairs the HTML highlighter with the embedded one and reads its
                    // completion preference directly, which defaults to on.
                    val highlighters = listOf(HtmlHighlighter, EmbeddedHighlighter)
                    val onEvent = remember { f(1, null, 2) }
                    val lineNumbers = rememberHtmlLineNumbers()
                    val indent = U6.p_2.v0(
                        rememberHtmlIndentSize(),
                        (if (!rememberHtmlUseTabs()) ' ' else '\t').toString(),
                    )
                    val wordWrap = rememberHtmlWordWrap()
                    val completion = if (rememberPreference("com.daltalin.lang.html.pref.auto_completion", true)) {
                        htmlCompletion
                    } else null
                    LanguageEditor(
                        item.activity, item.document, highlighters, onEvent, lineNumbers,
                        htmlSnippets, indent, true, wordWrap, completion,
                    )
                }
                2 -> {
                    // Kind 2 adds bracket highlighting and always passes null for completion.
                    val highlighters = listOf(ScriptHighlighter, BracketHighlighter)
                    val onEvent = remember { f(1, null, 3) }
                    val lineNumbers = rememberScriptLineNumbers()
                    val indent = U6.p_2.v0(
                        rememberScriptIndentSize(),
                        (if (!rememberScriptUseTabs()) ' ' else '\t').toString(),
                    )
                    val wordWrap = rememberScriptWordWrap()
                    LanguageEditor(
                        item.activity, item.document, highlighters, onEvent, lineNumbers,
                        scriptSnippets, indent, true, wordWrap, null,
                    )
                }
                3 -> {
                    // Kind 3 passes wordWrap and completion by name and leaves out the positional
                    // true that the other kinds pass.
                    val highlighters = listOf(TextHighlighter, BracketHighlighter)
                    val onEvent = remember { f(1, null, 4) }
                    val lineNumbers = rememberTextLineNumbers()
                    val indent = U6.p_2.v0(
                        rememberTextIndentSize(),
                        (if (!rememberTextUseTabs()) ' ' else '\t').toString(),
                    )
                    val wordWrap = rememberTextWordWrap()
                    LanguageEditor(
                        item.activity, item.document, highlighters, onEvent, lineNumbers,
                        textSnippets, indent, wordWrap = wordWrap, completion = null,
                    )
                }
            }
        }
        val autoSave = rememberAutoSave()
        // Keyed on the document and auto-save, so a new effect object is made when either changes.
        val effect = remember(document, autoSave) { C_2(document, autoSave, null) }
        // Using autoSave as the key cancels the running effect and starts it again when the
        // setting changes.
        LaunchedEffect(autoSave, effect)
    }
}
