/*
 * Renders the settings screen as a window registered in MainGroup with WindowVisibility.HIDE.
 * renderGroupItem hosts navigation over the path of the last ScreenDescriptor in screenStore;
 * renderPane and renderOverlay draw the settings icon and title; renderTopBarContent assembles the
 * top bar. Each row renderer folds change flags for nodePath (slot 0) and this (slot 1) into i2,
 * skips when both are unchanged and the composer allows skipping, and otherwise emits one
 * preference row with a remembered callback. Each ends by registering a restart block built from
 * the original i. renderPrimarySection and renderSecondarySection delegate to renderArchiveList,
 * which keeps a remembered boolean that gates a theme dialog.
 */
package com.daltalin.core;

import checks.NullChecks;
import collections.CompletionList;
import composable.ComposableLambdaKt;
import composable.ComposableSlot;
import defaults.EmptyCompletionList;
import editor.EditorCallbacks;
import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;
import helpers.Strings;
import app.ui.util.FileManagerUi;
import material.IconView;
import material.MaterialTextKt;
import material.TopBar;
import preferences.PreferenceItems;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState2;
import runtime.RestartScope;
import runtime.RuntimeMarker;
import runtime.StateFactory;
import app.ui3.NodePath;
import app.ui3.ScreenLambda;
import settings.SettingsStore;
import snapshots.ObservableList;
import support.ComposeErrors;
import themes.EntryProvider;
import util.CollectionUtils;
import app.ui2.DialogContent;
import app.ui2.MainGroup;
import app.ui2.RailItem;
import app.ui2.ValueMap;
import app.ui2.Window2;
import app.ui2.WindowPanel;
import app.ui2.WindowScope;
import app.ui2.WindowVisibility;

import com.qamar.ide.web.R;

import java.util.List;

public final class SettingsWindow extends Window2 {
    /**
     * Only the last ScreenDescriptor in this list is read, by renderGroupItem, and an empty list
     * yields an empty navigation path.
     */
    public final ObservableList screenStore = new ObservableList();

    public SettingsWindow(AppContextWrapper appContextWrapper) {
        super(appContextWrapper, MainGroup.INSTANCE, WindowVisibility.HIDE);
        NullChecks.checkParameter("context", appContextWrapper);
    }

    public static final SettingsWindow restore(AppContextWrapper appContextWrapper, ValueMap saved) {
        NullChecks.checkParameter("context", appContextWrapper);
        NullChecks.checkParameter("savedState", saved);
        // The result is the same as calling the constructor, so screenStore starts empty.
        return new SettingsWindow(appContextWrapper);
    }

    public final void renderCacheItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(-1791331638);
        int i2;
        // Slot 0 is nodePath in bits 1-3 and slot 1 is this in bits 4-6; when the caller's bits
        // for a slot are clear, the composer is asked, and 4 or 32 is merged when changed, 2 or 16
        // when not. The other row renderers use the same layout.
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        // Example: nodePath and this both unchanged give i2 = 2 | 16 = 18, and 18 & 19 == 18, so
        // the row is skipped; a changed nodePath gives 4 | 16 = 20, and 20 & 19 == 16, so the row
        // is redrawn.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.clear_cache, composer);
            composer.startReplaceGroup(88642681);
            // The click callback is rebuilt only when this was reported changed (32 in bits 4-6)
            // or nothing is remembered yet; otherwise the remembered instance is reused across
            // recompositions.
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsAction(this, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.end(false);
            // i2 & 14 forwards only nodePath's flags, matching clickItem's first argument.
            PreferenceItems.clickItem(nodePath, stringRes, null, null, 0, onClick, composer, i2 & 14, 14);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block gets the original i, not i2; the trailing number differs in every
            // renderer of this class.
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 9);
        }
    }

    public final void renderInfoCard(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(-1506025119);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 224256 sets both low flag bits in slots 3, 4 and 5 (bits 10-11, 13-14, 16-17), so
            // cardItem does not compare the icon, the literal 1 or the remembered content lambda;
            // i2 & 14 adds nodePath's flags.
            PreferenceItems.cardItem(nodePath, StringResources.getStringRes(R.string.note, composer), null, CheckComposables.icon, 1, ComposableLambdaKt.rememberLambda(1696695105, new SettingsCategoryContent(this, 2), composer), composer, (i2 & 14) | 224256, 2);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 5);
        }
    }

    public final void renderSwitchWithSummary(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(1840757091);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.toggle_setting, composer);
            String summary = StringResources.getStringRes(R.string.toggle_setting_desc, composer);
            // Title, summary and checked state are read from resources and SettingsStore on every
            // run that is not skipped.
            boolean checked = SettingsStore.isToggleSettingEnabled(composer);
            composer.startReplaceGroup(1668762373);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                // The callback is built from this and 0; the other switch rows build theirs with
                // 4, 1 and 2, so each row remembers its own instance.
                rememberedValue = new SettingsToggleCallback(this, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onChange = (Function1) rememberedValue;
            composer.end(false);
            PreferenceItems.switchItem(nodePath, stringRes, summary, checked, 0, onChange, composer, i2 & 14, 8);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 0);
        }
    }

    public final void renderSwitchItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(76655033);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.double_tap_exit, composer);
            // The checked state comes from SettingsStore on each non-skipped run, not from state
            // remembered here.
            boolean checked = SettingsStore.isDoubleTapExitEnabled(composer);
            composer.startReplaceGroup(-1928415180);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsToggleCallback(this, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onChange = (Function1) rememberedValue;
            composer.end(false);
            PreferenceItems.switchItem(nodePath, stringRes, null, checked, 0, onChange, composer, i2 & 14, 10);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 7);
        }
    }

    public final void renderThemeItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(918299628);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.app_theme, composer);
            // The theme mode's ordinal picks the summary: 0 shows auto, 1 dark and 2 light, each
            // under its own group key, and any other ordinal throws through noBranch.
            int iOrdinal = SettingsStore.getThemeMode(composer).ordinal();
            int groupKey;
            int i3;
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        throw ComposeErrors.noBranch(149466294, composer, false);
                    }
                    groupKey = 149471519;
                    i3 = R.string.light;
                } else {
                    groupKey = 149469726;
                    i3 = R.string.dark;
                }
            } else {
                groupKey = 149467904;
                i3 = R.string.auto;
            }
            // The chosen label becomes the row's summary, shown under the app theme title.
            String strP = Strings.groupString(composer, groupKey, i3, composer, false);
            composer.startReplaceGroup(149474612);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsAction(this, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.end(false);
            PreferenceItems.clickItem(nodePath, stringRes, strP, null, 0, onClick, composer, i2 & 14, 12);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 2);
        }
    }

    public final void renderPrimarySection(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(1159489968);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // i2 & 14 keeps nodePath in slot 0, 48 marks the literal true in slot 1 as settled so
            // it is not compared, and (i2 << 3) & 896 moves this from bits 4-6 to bits 7-9.
            // Example: i2 = 18 gives 2 | 48 | 128 = 178.
            renderArchiveList(nodePath, true, composer, (i2 & 14) | 48 | ((i2 << 3) & 896));
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 3);
        }
    }

    public final void renderFullScreenItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(1664387534);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.hide_bars, composer);
            composer.startReplaceGroup(132370631);
            // Reads the full_screen preference, passing Boolean.FALSE along with the key, and
            // unboxes the result for the switch.
            boolean zBooleanValue = ((Boolean) Strings.rememberPreference(composer, "com.daltalin.core.pref.full_screen", Boolean.FALSE, composer)).booleanValue();
            composer.end(false);
            composer.startReplaceGroup(46250384);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsToggleCallback(this, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onChange = (Function1) rememberedValue;
            composer.end(false);
            PreferenceItems.switchItem(nodePath, stringRes, null, zBooleanValue, 0, onChange, composer, i2 & 14, 10);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 1);
        }
    }

    public final void renderOptionalItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(1648341004);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.context.isDarkModeOn()) {
            String stringRes = StringResources.getStringRes(R.string.dark_mode, composer);
            composer.startReplaceGroup(1194735111);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsAction(this, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.end(false);
            PreferenceItems.clickItem(nodePath, stringRes, null, null, 0, onClick, composer, i2 & 14, 14);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 6);
        }
    }

    public final void renderSecondarySection(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(-914787258);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same flag mapping as renderPrimarySection, with false selecting the secondary
            // entries and item.
            renderArchiveList(nodePath, false, composer, (i2 & 14) | 48 | ((i2 << 3) & 896));
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 8);
        }
    }

    public final void renderNotificationItem(NodePath nodePath, Composer composer, int i) {
        composer.startRestartGroup(1969439750);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringRes = StringResources.getStringRes(R.string.multi_window_mode, composer);
            String summary = StringResources.getStringRes(R.string.multi_window_mode_desc, composer);
            // The row shows the multi_window_mode strings, and its checked state is
            // SettingsStore's multi-window flag.
            boolean checked = SettingsStore.isMultiWindowModeEnabled(composer);
            composer.startReplaceGroup(-1887242923);
            boolean invalid = (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new SettingsToggleCallback(this, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onChange = (Function1) rememberedValue;
            composer.end(false);
            PreferenceItems.switchItem(nodePath, stringRes, summary, checked, 0, onChange, composer, i2 & 14, 8);
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SettingsBlockRenderer(this, nodePath, i, 4);
        }
    }

    public final void renderArchiveList(NodePath nodePath, boolean z, Composer composer, int i) {
        composer.startRestartGroup(2063587730);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(nodePath) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        // Three slots apply here: nodePath in bits 1-3, z in bits 4-6 and this in bits 7-9; 147
        // masks bit 0 and each slot's low bits, and 146 means all three are unchanged.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every startReplaceGroup is paired with end(false) on each branch, including the z
            // branches and the size check below; an unbalanced pair would misalign the composer's
            // groups.
            composer.startReplaceGroup(-66491930);
            Object rememberedValue = composer.rememberedValue();
            RuntimeMarker empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                // The dialog flag starts false and is remembered once for this group, and every
                // FlagResetAction below shares it.
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE, RuntimeMarker.STRUCTURAL_POLICY);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 mutableStateSaved = (MutableState2) rememberedValue;
            composer.end(false);
            AppContextWrapper appContextWrapper = this.context;
            List list;
            String stringRes;
            RailItem railItemPrompt;
            // z picks the primary side (undo_archive_location text, primaryEntries, primaryItem)
            // or the secondary side (prompt_location text, secondaryEntries, secondaryItem).
            if (z) {
                composer.startReplaceGroup(-2061086334);
                stringRes = StringResources.getStringRes(R.string.undo_archive_location, composer);
                EntryProvider entryProvider = appContextWrapper.navigator;
                list = (CompletionList) entryProvider.primaryEntries;
                railItemPrompt = entryProvider.primaryItem(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2060885857);
                stringRes = StringResources.getStringRes(R.string.prompt_location, composer);
                EntryProvider entryProvider2 = appContextWrapper.navigator;
                list = (CompletionList) entryProvider2.secondaryEntries;
                railItemPrompt = entryProvider2.secondaryItem(composer);
                composer.end(false);
            }
            composer.startReplaceGroup(-66473751);
            // The row appears only when the chosen list holds more than two entries; with two or
            // fewer, only the dialog can still be drawn.
            if (list.size() > 2) {
                String route = railItemPrompt.getRoute();
                composer.startReplaceGroup(-66469218);
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == empty) {
                    // These callbacks capture only the flag, so they are remembered once and never
                    // rebuilt when z or this change.
                    objRememberedValue = new FlagResetAction(mutableStateSaved, 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 onClick = (Function0) objRememberedValue;
                composer.end(false);
                // 196608 sets bits 16-17, marking onClick, clickItem's sixth argument, as settled;
                // the summary is the current item's route.
                PreferenceItems.clickItem(nodePath, stringRes, route, null, 0, onClick, composer, (i2 & 14) | 196608, 12);
            }
            composer.end(false);
            // While the flag is true, z picks the dark theme dialog or the light one, each with
            // its own remembered dismiss callback under a separate group key.
            if (((Boolean) mutableStateSaved.getValue()).booleanValue()) {
                if (z) {
                    composer.startReplaceGroup(-66465320);
                    composer.startReplaceGroup(-66464545);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == empty) {
                        objRememberedValue2 = new FlagResetAction(mutableStateSaved, 2);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 onDismiss = (Function0) objRememberedValue2;
                    composer.end(false);
                    SettingsStore.darkThemeDialog(appContextWrapper, onDismiss, composer, 48);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-66462567);
                    composer.startReplaceGroup(-66461761);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == empty) {
                        objRememberedValue3 = new FlagResetAction(mutableStateSaved, 3);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 onDismiss = (Function0) objRememberedValue3;
                    composer.end(false);
                    SettingsStore.lightThemeDialog(appContextWrapper, onDismiss, composer, 48);
                    composer.end(false);
                }
            }
        }
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block also carries z, so a restart keeps the primary or secondary
            // choice.
            recomposeScope.block = new DialogContent(this, nodePath, z, i, 3);
        }
    }

    @Override
    public final void renderGroupItem(int i, V.p_2 c) { Composer composer = (Composer) c;
        composer.startReplaceGroup(649528979);
        // Only the last descriptor's path is used, and an empty store falls back to
        // EmptyCompletionList.
        ScreenDescriptor screenDescriptor = (ScreenDescriptor) CollectionUtils.lastOrNull(this.screenStore);
        CompletionList path;
        if (screenDescriptor == null || (path = screenDescriptor.path) == null) {
            path = (CompletionList) EmptyCompletionList.INSTANCE;
        }
        composer.startReplaceGroup(-57360251);
        // Rebuild test for the EditorCallbacks instance: with (i & 14) = 0, 0 ^ 6 = 6 > 4, so the
        // composer is asked about this; with 4, the (i & 6) == 4 clause forces a rebuild; with 2,
        // 2 ^ 6 = 4 is not above 4 and bit 2 is clear, so the remembered instance is kept.
        boolean invalid = ((i & 14) ^ 6) > 4 && composer.changedInstance(this) || (i & 6) == 4;
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new EditorCallbacks(4, this);
            composer.updateRememberedValue(rememberedValue);
        }
        ComposableFunction2 composableFunction2 = (ComposableFunction2) rememberedValue;
        composer.end(false);
        // 384 sets bits 7-8, marking the content lambda in slot 2 as settled for navigationHost.
        PreferenceItems.navigationHost(path, composableFunction2, ComposableLambdaKt.rememberLambda(-1451687704, new SettingsCategoryContent(this, 3), composer), composer, 384);
        composer.end(false);
    }

    @Override
    public final void renderPane(V.p_2 c) { Composer composer = (Composer) c;
        composer.startReplaceGroup(-1231116984);
        // 48 sets bits 4-5, marking the null second argument as settled.
        IconView.icon(FileManagerUi.getSettingsIcon(), null, null, 0L, composer, 48, 12);
        composer.end(false);
    }

    @Override
    public final void renderOverlay(V.p_2 c) { Composer composer = (Composer) c;
        composer.startReplaceGroup(-814750215);
        MaterialTextKt.text(StringResources.getStringRes(R.string.settings, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        composer.end(false);
    }

    @Override
    public final void renderTopBarContent(WindowScope windowScope, L6.e_2 navigationIcon, d0.b_2 actions, V.p_2 c, int i) { ComposableFunction2 composableFunction2 = (ComposableFunction2) navigationIcon; ComposableSlot composableSlot = (ComposableSlot) (Object) actions; Composer composer = (Composer) c;
        NullChecks.checkParameter("<this>", windowScope);
        NullChecks.checkParameter("navigationIcon", composableFunction2);
        composer.startReplaceGroup(165437945);
        // 390 sets bits 1-2 and 7-8, marking the title lambda in slot 0 and the navigation lambda
        // in slot 2 as settled; (i << 3) & 7168 moves the caller's flags for actions from bits 7-9
        // to bits 10-12, topBar's fourth slot.
        TopBar.topBar(ComposableLambdaKt.rememberLambda(-1246233419, new WindowPanel(8, this), composer), null, ComposableLambdaKt.rememberLambda(2125566451, new ScreenLambda(this, 10, composableFunction2), composer), composableSlot, 0.0f, null, null, composer, ((i << 3) & 7168) | 390, 242);
        composer.end(false);
    }
}
