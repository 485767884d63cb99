/*
 * Renders the project window, a window of type project that starts hidden and draws its content,
 * top bar, overlay text and pane icon through composer calls. The constructor fixes fileTree from
 * the context's workspace, and renderGroupItem and renderTopBarContent both branch on whether
 * fileTree is null: without it they show a message or a plain top bar, with it a file manager view
 * configured by createFileList. A remembered showPicker state, shared by the click and dismiss
 * callbacks, decides whether a directory picker dialog is drawn. Each startReplaceableGroup is
 * paired with an endReplaceableGroup on every path, and edits must keep that pairing.
 */
package com.daltalin.project;

import defaults.PreferenceDefaults;

import arrangement.AlignLambda;
import arrangement.Arrangements;
import arrangement.ColumnPolicies;
import arrangement.ColumnPolicy;
import arrangement.SpacedArrangement;
import arrangement.VerticalArrangement;

import uinode.LayoutNodeSetter;
import uinode.NodeFactory;
import uinode.NodeOps;

import app.ui2.WindowScope;
import app.ui2.ComposeContent;
import app.ui2.ScreenContent;
import app.ui2.ValueMap;
import app.ui2.WindowVisibility;
import app.ui2.Window2;

import units.TextUnits;

import app.ui3.StateSetter;

import app.storage.FileConfiguration;
import app.storage.EditorState;
import app.storage.NormalMode;
import app.storage.SelectSingleFileMode;
import app.storage.SelectionType;
import app.storage.FileNode;
import app.storage.PageEntry;

import kotlinsupport.NullChecks;

import app.ui.util.FileManagerUi;

import app.cache.ViewMode;

import material.MaterialTextKt;
import material.AlertDialogHost;
import material.MaterialIcon;
import material.PriorityContext;

import prefs.PreferenceStates;

import composing.Composables;
import composing.EmptyComposerValue;
import composing.GroupComposer;
import composing.LocalsMap;
import composing.MutableState2;
import composing.ComposeUpdater;

import layout.FillElement;
import androidx.compose.foundation.layout.c_2;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.FlagResetAction;

import uimodifier.Alignments;
import uimodifier.EmptyModifier;
import uimodifier.ModifierMaterializer;
import uimodifier.UiModifier;

import app.filemanager.plugins.PluginHost;
import workspace.WindowTypes;

import java.io.File;

import projectlang.ProjectLambdas;
import projectlang.InvokeHighAltState;

import fileutil.ConstraintUtils;

import htmllang.EntryFilter;

import app.filemanager.util.FileManagerUtils;

import textstyle.TextAlignment;

import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;

import composehelpers.GroupHelpers;

import functions.NoArgFunction;
import functions.SingleArgFunction;
import functions.TwoArgFunction;

import app.ui.common.ComposeUtils;

import app.work.LazyListKt;

import lists.ListFactory;

public final class ProjectWindow extends Window2 {
    /**
     * Tree state rooted at the context's workspace in normal mode; null when the context has no
     * workspace, which sends the render methods down their no-workspace branches.
     */
    public final EditorState fileTree;
    /**
     * Plugin host looked up once from the context's service manager at construction.
     */
    public final PluginHost viewModel;

    public ProjectWindow(AppContextWrapper context) {
        super(context, WindowTypes.project, WindowVisibility.HIDE);
        NullChecks.checkNotNullParameter("context", context);
        File file = context.workspace;
        EditorState state;
        // Without a workspace no tree is built, and because the field is final, fileTree stays
        // null for the window's whole lifetime.
        if (file != null) {
            FileNode node = ConstraintUtils.toFileNode(file);
            state = new EditorState(NormalMode.INSTANCE, node, new EntryFilter(1));
        } else {
            state = null;
        }
        this.fileTree = state;
        this.viewModel = (PluginHost) context.getServiceManager().findService(PluginHost.class);
    }

    /**
     * Builds the file list settings: it starts from the remembered file manager config and swaps
     * in the saved view mode and a single page for ComposeHelpers.resourceLoader, which must be
     * non-null or checkNotNull throws.
     */
    public final FileConfiguration createFileList(V.p_2 composer) {
        composer.startReplaceableGroup(-1184154965);
        File file = ComposeHelpers.resourceLoader;
        NullChecks.checkNotNull(file);
        FileConfiguration baseConfig = com.daltalin.filemanager.ConfigurationKt.rememberFileManagerConfig(composer);
        composer.startReplaceableGroup(1510607053);
        // Reads the show_files_as preference through rememberString, falling back to
        // PreferenceDefaults.showFilesAs.
        String value = (String) PreferenceStates.rememberString(PreferenceStates.rememberPreferences(composer), "com.daltalin.project.pref.show_files_as", PreferenceDefaults.showFilesAs, composer, 48).getValue();
        // Maps the string to a view mode: "icons" gives ICONS, "tree" gives TREE, and any other
        // value, such as "list" or an unknown string, gives LIST.
        ViewMode viewMode = ViewMode.ICONS;
        if (!NullChecks.areEqual(value, "icons")) {
            viewMode = ViewMode.TREE;
            if (!NullChecks.areEqual(value, "tree")) {
                viewMode = ViewMode.LIST;
            }
        }
        composer.endReplaceableGroup(false);
        String name = file.getName();
        NullChecks.checkNotNullExpressionValue("getName(...)", name);
        // The page list holds one entry, the resourceLoader file labelled with its own name; for
        // /sdcard/site that label is site.
        FileConfiguration config = FileConfiguration.copy(baseConfig, viewMode, ListFactory.listOf(new PageEntry(file, name)), null, null, null, 124);
        composer.endReplaceableGroup(false);
        return config;
    }

    /**
     * Rebuilds the window from the context alone, so the restored tree again follows
     * context.workspace rather than anything held in savedState.
     */
    public static final ProjectWindow restore(AppContextWrapper context, ValueMap savedState) {
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("savedState", savedState);
        return new ProjectWindow(context);
    }

    /**
     * Draws nothing: it only opens and closes its own group, so no close button content is emitted
     * here.
     */
    @Override
    public final void renderCloseButton(WindowScope windowScope, V.p_2 composer, final int flags) {
        NullChecks.checkNotNullParameter("<this>", windowScope);
        composer.startReplaceableGroup(-606820748);
        composer.endReplaceableGroup(false);
    }

    /**
     * Draws the main window content, either the no-workspace message or the file manager screen,
     * and then the directory picker while showPicker is true.
     */
    @Override
    public final void renderGroupItem(int flags, V.p_2 composer) {
        composer.startReplaceableGroup(1944985323);
        composer.startReplaceableGroup(1010960840);
        Object remembered = composer.rememberedValue();
        EmptyComposerValue empty = Composables.EMPTY;
        // showPicker is created once as a false state and reused on later recompositions, so its
        // value persists between them.
        if (remembered == empty) {
            remembered = ComposeUpdater.mutableStateOf(Boolean.FALSE, EmptyComposerValue.structuralPolicy);
            composer.updateRememberedValue(remembered);
        }
        final MutableState2 showPicker = (MutableState2) remembered;
        composer.endReplaceableGroup(false);
        // No workspace: a full-size column holding message text and an AlertDialogHost entry,
        // spaced 20 apart and centred horizontally.
        if (this.fileTree == null) {
            composer.startReplaceableGroup(1275098050);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            FillElement fillElement = c_2.c;
            VerticalArrangement defaultArrangement = Arrangements.top;
            float spacing = 20;
            ColumnPolicy policy = ColumnPolicies.columnPolicy(new SpacedArrangement(spacing, false, new AlignLambda(2, 1)), Alignments.centerHorizontally, composer, 54);
            int keyHash = composer.compoundKeyHash;
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            NodeFactory factory = NodeOps.constructor;
            composer.startNode();
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeOps.setMeasurePolicy, composer, policy);
            ComposeUpdater.set(NodeOps.setLocals, composer, locals);
            LayoutNodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so unchanged recompositions skip the set.
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(NodeOps.setModifier, composer, materialized);
            // Message text from a string resource, drawn at 22 sp.
            MaterialTextKt.text(FileManagerUtils.getStringRes(2131886528, composer), androidx.compose.foundation.layout.b_2.j(modifier, spacing, 0.0F, 2), 0L, TextUnits.sp(22), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130548);
            composer.startReplaceableGroup(-1488707522);
            Object onClick = composer.rememberedValue();
            // The click action wraps showPicker and is created only once, so the entry keeps the
            // same callback across recompositions.
            if (onClick == empty) {
                onClick = new FlagResetAction((V.Y_2) showPicker, 28);
                composer.updateRememberedValue(onClick);
            }
            NoArgFunction clickAction = (NoArgFunction) onClick;
            composer.endReplaceableGroup(false);
            AlertDialogHost.show(clickAction, null, false, null, null, null, null, null, null, ProjectLambdas.buttonContent, composer, 805306374, 510);
            // The true end pairs with startNode above; the following false end closes the branch
            // group opened at the start of this branch.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(1275800727);
            FileConfiguration config = createFileList(composer);
            composer.startReplaceableGroup(1010989758);
            // Decides from the low bits of flags whether the callback must be rebuilt: with flags
            // 4, (4 & 6) == 4 forces a rebuild; with 0, 0 ^ 6 = 6 > 4 so composer.changed(this)
            // decides; with 6, 6 ^ 6 = 0 is not above 4 and 6 & 6 is 6, so the remembered callback
            // is kept.
            boolean firstChanged = ((flags & 0xe ^ 6) > 4 && composer.changed(this)) || (flags & 6) == 4;
            Object first = composer.rememberedValue();
            if (firstChanged || first == empty) {
                // The primary and secondary callbacks are InvokeHighAltState on this window, told
                // apart by 0 and 1; the picker's selection below uses 2.
                InvokeHighAltState firstState = new InvokeHighAltState(this, 0);
                composer.updateRememberedValue(firstState);
                first = firstState;
            }
            SingleArgFunction primaryAction = (SingleArgFunction) first;
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(1010991991);
            boolean secondChanged = ((flags & 0xe ^ 6) > 4 && composer.changed(this)) || (flags & 6) == 4;
            Object second = composer.rememberedValue();
            if (secondChanged || second == empty) {
                InvokeHighAltState secondState = new InvokeHighAltState(this, 1);
                composer.updateRememberedValue(secondState);
                second = secondState;
            }
            SingleArgFunction secondaryAction = (SingleArgFunction) second;
            composer.endReplaceableGroup(false);
            // The file manager screen shows fileTree with the config built by createFileList and
            // the two remembered callbacks.
            ComposeUtils.FileManagerConfigScreen(this.fileTree, config, primaryAction, secondaryAction, composer, 72);
            composer.endReplaceableGroup(false);
        }
        // While showPicker is true, a single-selection dialog limited to directories is drawn
        // after whichever branch ran above.
        if (((Boolean) showPicker.getValue()).booleanValue()) {
            SelectSingleFileMode selectMode = new SelectSingleFileMode(SelectionType.DIR);
            String title = FileManagerUtils.getStringRes(2131886762, composer);
            String message = FileManagerUtils.getStringRes(2131886190, composer);
            composer.startReplaceableGroup(1011012683);
            Object startDir = composer.rememberedValue();
            // The starting directory comes from ComposeHelpers.dispatcher() once and is then
            // reused, so it stays fixed while this group stays in composition.
            if (startDir == empty) {
                startDir = ComposeHelpers.dispatcher();
                composer.updateRememberedValue(startDir);
            }
            File file = (File) startDir;
            composer.endReplaceableGroup(false);
            FileConfiguration pickerConfig = com.daltalin.filemanager.ConfigurationKt.rememberFileManagerConfig(composer);
            composer.startReplaceableGroup(1011016112);
            boolean pickChanged = ((flags & 0xe ^ 6) > 4 && composer.changed(this)) || (flags & 6) == 4;
            Object onSelect = composer.rememberedValue();
            if (pickChanged || onSelect == empty) {
                onSelect = new InvokeHighAltState(this, 2);
                composer.updateRememberedValue(onSelect);
            }
            SingleArgFunction selectAction = (SingleArgFunction) onSelect;
            // endAndStartGroup closes the selection group, opens the dismiss group and returns
            // that group's remembered value in one call.
            Object onDismiss = GroupHelpers.endAndStartGroup(1011020644, composer, false);
            if (onDismiss == empty) {
                // The dismiss callback is bound to showPicker and built only once.
                onDismiss = new StateSetter(showPicker, 19);
                composer.updateRememberedValue(onDismiss);
            }
            SingleArgFunction dismissAction = (SingleArgFunction) onDismiss;
            composer.endReplaceableGroup(false);
            FileManagerUi.selectFileDialog(selectMode, title, message, file, pickerConfig, selectAction, dismissAction, composer, 1605632);
        }
        composer.endReplaceableGroup(false);
    }

    /**
     * Draws the overlay as one text from the same string resource that renderTopBarContent uses as
     * its fallback title.
     */
    @Override
    public final void renderOverlay(V.p_2 composer) {
        composer.startReplaceableGroup(-497996731);
        MaterialTextKt.text(FileManagerUtils.getStringRes(2131886764, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        composer.endReplaceableGroup(false);
    }

    /**
     * Draws the project icon for the pane.
     */
    @Override
    public final void renderPane(V.p_2 composer) {
        composer.startReplaceableGroup(-520464682);
        MaterialIcon.icon(FileManagerUi.projectIcon(), null, null, 0L, composer, 48, 12);
        composer.endReplaceableGroup(false);
    }

    /**
     * Draws the top bar, titled with the resourceLoader file's name or a fallback string: a file
     * browser bar when fileTree is set, a plain top bar otherwise.
     */
    @Override
    public final void renderTopBarContent(WindowScope windowScope, final L6.e_2 navigationIcon, final d0.b_2 actions, V.p_2 composer, final int flags) {
        NullChecks.checkNotNullParameter("<this>", windowScope);
        NullChecks.checkNotNullParameter("navigationIcon", navigationIcon);
        composer.startReplaceableGroup(-176934843);
        composer.startReplaceableGroup(853600307);
        Object remembered = composer.rememberedValue();
        // The name is read only on first composition, so a later change to
        // ComposeHelpers.resourceLoader is not picked up while this value stays remembered.
        if (remembered == Composables.EMPTY) {
            File file = ComposeHelpers.resourceLoader;
            remembered = file != null ? file.getName() : null;
            composer.updateRememberedValue(remembered);
        }
        String name = (String) remembered;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(853600349);
        // A null resourceLoader, and so a null name, falls back to the string resource shared with
        // renderOverlay.
        final String title = name != null ? name : FileManagerUtils.getStringRes(2131886764, composer);
        composer.endReplaceableGroup(false);
        if (this.fileTree != null) {
            composer.startReplaceableGroup(692123090);
            FileConfiguration config = createFileList(composer);
            ComposableBlock titleBlock = ComposableBlocks.composableBlock(1099173064, new ScreenContent(title, 12), composer);
            ComposableBlock actionsBlock = ComposableBlocks.composableBlock(-1247672866, new ComposeContent(this, 12, actions), composer);
            ComposableBlock extraActions = ProjectLambdas.actionsContent;
            // Bits 4 to 6 of the caller's flags move to bits 10 to 12 and are combined with
            // 221640; with flags 16, (16 << 6) & 7168 is 1024.
            LazyListKt.FileBrowser(this.fileTree, config, titleBlock, navigationIcon, actionsBlock, extraActions, composer, ((flags << 6) & 7168) | 221640);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(691914181);
            ComposableBlock titleBlock = ComposableBlocks.composableBlock(-1336112882, new ScreenContent(title, 11), composer);
            // Bits 4 to 9 of flags move up to bits 7 to 12 and are combined with 6; for flags 16
            // that gives 6 | 128 = 134.
            int barFlags = 6 | ((flags << 3) & 896) | ((flags << 3) & 7168);
            PriorityContext.topBar(titleBlock, null, navigationIcon, actions, 0.0f, null, null, composer, barFlags, 242);
            composer.endReplaceableGroup(false);
        }
        composer.endReplaceableGroup(false);
    }

    /**
     * Returns the constant 1 whatever the window's state.
     */
    @Override
    public final int getOrder() {
        return 1;
    }
}
