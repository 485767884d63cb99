package com.daltalin.editor;

import android.content.Context;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import app.css.completion.CompletionRequest;
import app.editor.settings.EditorSettingsKt;
import app.editor2.EditorResultCallback;
import app.editor2.EditorSettings;
import app.editor2.EditorSettingsReceiver;
import app.editor2.EditorViewFactory;
import app.editor2.LoadDocumentTask;
import app.editor2.UriPlugin;
import app.richtext.AutoRate;
import app.richtext.EditorSpanTracker;
import app.richtext.ManualRate;
import app.text.EditorView;
import app.text2.EditableSpannable;
import app.ui2.MainGroup;
import app.ui2.Window2;
import app.ui2.WindowPanel;
import app.ui2.WindowScope;
import app.ui2.WindowVisibility;
import app.ui3.ComposeContentLambda;
import app.work.EditorHolder;

import com.daltalin.core.AppContextWrapper;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import state.LoadState;

/**
 * The editor window of one file: its text is loaded from the uri (or given), shown in an
 * EditorView and written back by saveText.
 */
public final class EditorWindow extends Window2 {
    public final Uri fileUri;
    public final String initialText;
    public final String title;
    /** The LoadState of the text: EMPTY until it is read, then its text or its error. */
    public final V.f0_2 loadState;
    /** The EditorView of the window, made once by EditorViewFactory kind 0. */
    public final V.f0_2 scope;
    /** The panel shown beside the editor (a toolbar content), or null for the text menu. */
    public final V.f0_2 actions;
    /** True while the text has changes not written to the file (the title's asterisk). */
    public final androidx.compose.runtime.MutableState hasInitialText;
    /** The language documents of the text (a CompletionRequest of each plugin that opens the uri), set once it is read. */
    public final androidx.compose.runtime.MutableState<List<CompletionRequest>> toolbarItems = V.d_2.O(java.util.Collections.emptyList(), V.S_2.y);

    public EditorWindow(AppContextWrapper context, Uri fileUri, String initialText) {
        super(context, MainGroup.INSTANCE, WindowVisibility.SHOW);
        M6.k_2.f("context", context);
        M6.k_2.f("fileUri", fileUri);
        this.fileUri = fileUri;
        this.initialText = initialText;
        String name = fileUri.getLastPathSegment();
        this.title = name != null ? name : context.getString(2131886725);
        this.loadState = V.d_2.O(LoadState.EMPTY, V.S_2.y);
        this.scope = V.d_2.O(null, V.S_2.y);
        this.actions = V.d_2.O(null, V.S_2.y);
        this.hasInitialText = V.d_2.O(Boolean.valueOf(initialText != null), V.S_2.y);
    }

    public final EditorView getScope() {
        return (EditorView) this.scope.getValue();
    }

    public final void setActions(kotlin.jvm.functions.Function3 actions) {
        this.actions.setValue(actions);
    }

    public final Object getLoadable() {
        return this.loadState.getValue();
    }

    /** True while the text came from outside (not from the file) and was not written yet. */
    public final boolean hasInitialTextOrSaved() {
        return ((Boolean) this.hasInitialText.getValue()).booleanValue();
    }

    /** The editor menu's extension entries (ComposeContent kind 5); none are registered in this version. */
    public final androidx.compose.runtime.MutableState<java.util.List<Object>> menuExtensions = V.d_2.O(java.util.Collections.emptyList(), V.S_2.y);

    /** The editor view the panels of the editor menu work on (EditorToolbarContent), or null before it is made. */
    public final EditorView session() {
        return getScope();
    }

    /** The editor's top-bar actions (ComposeContent kind 6): Run for an HTML document, the caller's content in the row, then the editor menu. */
    public final void Content(C.b0_2 rowScope, d0.b_2 content, V.p_2 composer, int changed) {
        composer.R(-1531010023);
        for (CompletionRequest item : this.toolbarItems.getValue()) {
            if (item.flags == 1) {
                composer.R(1303021447);
                Object onRun = composer.G();
                if (composer.h(item) || onRun == V.l_2.a) {
                    onRun = new app.spans.DeferredAction(12, item);
                    composer.b0(onRun);
                }
                composer.p(false);
                shims.BrowserShims.iconButton(androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(2131886208, composer, 0), null, null, null, (kotlin.jvm.functions.Function0) onRun, composer, 0, 28);
            }
        }
        content.f(rowScope, composer, Integer.valueOf(changed & 0xe));
        shims.EditorPanelShims.editorMenu(this, (androidx.compose.runtime.Composer) (Object) composer, 0);
        composer.p(false);
    }

    /** The text as the editor menu reads it: Loaded once it is read, else null. */
    public final Object documentState() {
        Object text = ((LoadState) this.loadState.getValue()).value;
        return text != null ? new com.daltalin.util.Loadable.Result.Loaded(text) : null;
    }

    /** The save item of the editor menu (ComposeContent kind 5) is enabled while there are unsaved changes. */
    public final boolean isPrimaryActionEnabled() {
        return hasInitialTextOrSaved();
    }

    /** Writes the text over the file; false when the uri gives no stream. */
    public final boolean saveText(CharSequence text) {
        try {
            OutputStream stream = this.context.getContentResolver().openOutputStream(this.fileUri, "rwt");
            if (stream == null) {
                return false;
            }
            try {
                stream.write(text.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                stream.close();
            }
            this.hasInitialText.setValue(Boolean.FALSE);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The text's saver, made by load. */
    private EditorSpanTracker saver;

    /**
     * Reads the text once (LoadDocumentTask); a failure is kept as the load state's error. The text
     * gets its saver: an EditorSpanTracker that writes it through EditorResultCallback kind 1, by
     * itself once edits settle when auto save is on, else when synced (EditorActionCallback kind 3);
     * and its UndoManager.
     */
    private void load() {
        LoadState state;
        try {
            EditableSpannable text = (EditableSpannable) new LoadDocumentTask(this, null).r(x6.n_2.a);
            boolean autoSave = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(EditorSettingsKt.AUTO_SAVE, true);
            text.setSpanOverAll(this.saver = new EditorSpanTracker(Thread.currentThread(), text, autoSave ? new AutoRate() : ManualRate.INSTANCE,
                    new EditorResultCallback(this, 1), new EditorHolder(this)), EditorSpanTracker.INITIAL_FLAGS);
            // Ctrl+Z / Ctrl+Shift+Z and the undo keys (CursorCommand) find it on the text
            text.setSpanOverAll(new app.richtext.UndoManager(), 0);
            state = new LoadState(text, null);
            // Each plugin whose canOpen accepts the uri gives its document of the text, in the plugins' order.
            List<CompletionRequest> items = new ArrayList<>();
            for (UriPlugin plugin : ((EditorSettingsReceiver) this.context.getServiceManager().findService(EditorSettingsReceiver.class)).plugins) {
                if (plugin.canOpen(this.fileUri)) {
                    items.add(plugin.resolveDocument(this.fileUri, text));
                }
            }
            this.toolbarItems.setValue(items);
        } catch (Throwable e) {
            state = new LoadState(null, e);
        }
        this.loadState.setValue(state);
    }

    /** The editor view of the text, filling its box. */
    public final void drawContent(EditableSpannable text, V.p_2 composer, int changed) {
        composer.R(-1915720110);
        boolean invalid = composer.h(this) | composer.h(text);
        Object factory = composer.G();
        if (invalid || factory == V.l_2.a) {
            factory = new EditorViewFactory(this, EditorView.DEFAULT_FLAGS, text, 0);
            composer.b0(factory);
        }
        androidx.compose.ui.viewinterop.a_2.b((L6.c_2) factory, androidx.compose.foundation.layout.c_2.c, null, composer, 48, 4);
        composer.p(false);
    }

    /** The window's body: the editor once the text is read, else the error. */
    @Override
    public final void renderGroupItem(int index, V.p_2 composer) {
        composer.R(1409233157);
        Object loadable = this.loadState.getValue();
        if (loadable == LoadState.EMPTY) {
            load();
        } else if (((LoadState) loadable).value != null) {
            // The saver follows the auto save setting as it changes (the editor menu's settings, the settings window).
            this.saver.setPendingSpan(EditorSettingsKt.isAutoSaveEnabled((androidx.compose.runtime.Composer) (Object) composer) ? new AutoRate() : ManualRate.INSTANCE);
            Object settings = composer.G();
            if (settings == V.l_2.a) {
                settings = new EditorSettings();
                composer.b0(settings);
            }
            // The editor with the side panel (ComposeContentLambda's editor layout) under the completion popups of its text.
            final Object editorSettings = settings;
            app.ui.common.ComposeUtils.EditorText((EditableSpannable) ((LoadState) loadable).value, d0.g_2.c(-1083306640, (kotlin.jvm.functions.Function2<V.p_2, Integer, kotlin.Unit>) (content, changedContent) -> {
                androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.c_2.c, null, false,
                        (kotlin.jvm.functions.Function3) d0.g_2.c(-1166744218, new ComposeContentLambda(this, ((LoadState) loadable).value, editorSettings, 5), content), content, 3078, 6);
                return kotlin.Unit.INSTANCE;
            }, composer), composer, 0);
            // The language effects of each document of the text (indent, completion, pairs).
            // Plain text (kind 4) opens any text file too: its effects stand only where no language opened it.
            List<CompletionRequest> items = this.toolbarItems.getValue();
            for (CompletionRequest item : items) {
                if (item.flags != 4 || items.size() == 1) {
                    item.Content(composer, 0);
                }
            }
        } else {
            S.U1_2.b(String.valueOf(((LoadState) loadable).error), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        composer.p(false);
    }

    @Override
    public final void renderTopBarContent(WindowScope scope, L6.e_2 navigationIcon, d0.b_2 actions, V.p_2 composer, int changed) {
        M6.k_2.f("<this>", scope);
        M6.k_2.f("navigationIcon", navigationIcon);
        composer.R(-1019376301);
        // The title (WindowPanel case 10) opens the file chooser beside the file when clicked.
        // The actions row is the window's Content (ComposeContent kind 6): its Run, the caller's actions, then its menu.
        S.w_2.b(d0.g_2.c(-1600315340, new WindowPanel(10, this), composer), null, navigationIcon,
                d0.g_2.c(-1566418421, new app.ui2.ComposeContent(this, 6, actions), composer), 0.0F, null, null, composer, (changed << 3) & 0x380 | 0xc06, 242);
        composer.p(false);
    }

    @Override
    public final void renderPane(V.p_2 composer) {
        composer.R(-1473286021);
        // the editor group's rail icon, as the other windows' panes draw theirs (the tab's text is renderOverlay)
        S.q0_2.b(app.ui2.MainGroup.icon.selectedIcon, null, null, 0L, composer, 48, 12);
        composer.p(false);
    }

    @Override
    public final void renderOverlay(V.p_2 composer) {
        composer.R(1233860474);
        S.U1_2.b(hasInitialTextOrSaved() ? "*" + this.title : this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
        composer.p(false);
    }

    // Kept windows, under the keys of the other version's EditorWindow.kt: the file, and the
    // text while it has changes that auto save does not write.

    /** Made again from what onConfigChanged kept; a file that is gone throws, and the window is left out. */
    public static final EditorWindow restore(AppContextWrapper context, app.ui2.ValueMap savedState) {
        String uri = (String) savedState.content.get("com.daltalin.editor.EditorWindow.key.uri");
        if (uri == null) {
            throw new IllegalStateException("Uri missing");
        }
        Uri fileUri = Uri.parse(uri);
        if ("file".equals(fileUri.getScheme()) && !new java.io.File(fileUri.getPath()).exists()) {
            throw new IllegalStateException("The file has been removed");
        }
        return new EditorWindow(context, fileUri, (String) savedState.content.get("com.daltalin.editor.EditorWindow.key.text"));
    }

    @Override
    public final void onConfigChanged(app.ui2.ValueMap savedState) {
        savedState.put("com.daltalin.editor.EditorWindow.key.uri", this.fileUri.toString());
        Object text = ((LoadState) this.loadState.getValue()).value;
        if (text != null && hasUnwrittenChanges()) {
            savedState.put("com.daltalin.editor.EditorWindow.key.text", text.toString());
        }
    }

    /** True while the text has changes that auto save does not write (kept with the window, asked about on close). */
    public final boolean hasUnwrittenChanges() {
        return hasInitialTextOrSaved() && !PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(EditorSettingsKt.AUTO_SAVE, true);
    }

    /** The close button asks first while the text has changes that auto save does not write (shims.EditorPanelShims.closeButton). */
    @Override
    public final void renderCloseButton(WindowScope scope, V.p_2 composer, int changed) {
        shims.EditorPanelShims.closeButton(this, composer, 0);
    }
}
