/*
 * Holds per-activity settings state and draws its root UI. The constructor keeps the given
 * profile, environment, step and registry, then derives the activity, an EntryProvider over the
 * registry's entries, a HighlightSupport, an empty ArchiveCache and an empty pendingIntents list,
 * which PendingIntentDrain later empties. renderRoot looks up the project file and the cached
 * AppContent for it, then hands a screen lambda to renderThemed. renderThemed resolves dark or
 * light from the theme setting and applies the matching palette around that lambda.
 */
package com.daltalin.core;

import app.editor.highlight.HighlightSupport;

import checks.NullChecks;

import themes.EntryProvider;
import themes.StartupException;

import runtime.Composer;
import runtime.RecomposeScope;
import material.Palette;

import app.ui2.BaseScreen;
import app.ui2.DispatchLambda;
import app.ui2.RailItem;
import app.ui2.ScreenLambda;

import editor.callbacks.ActionDispatcher;

import com.daltalin.app.AppActivity;

import composable.ComposableLambdaKt;
import composable.ComposableSlot;

import settings.AppTheming;
import settings.SettingsStore;

import snapshots.ArchiveCache;

import util.SystemThemeUtils;

import java.io.File;
import java.util.ArrayList;

public final class SettingsHost {
    public final AppActivity activity;
    public final Step appConfig;
    public final AlifEnvironment environment;
    public final EntryProvider fileSystem;
    public final ServiceRegistry config;
    public final ActivityProfile host;
    public final HighlightSupport storage;
    public final ArchiveCache archiveCache;
    public final ArrayList pendingIntents;

    public SettingsHost(ActivityProfile activityProfile, AlifEnvironment hostEnvironment, Step step, ServiceRegistry serviceRegistry) {
        NullChecks.checkParameter("host", activityProfile);
        NullChecks.checkParameter("environment", hostEnvironment);
        NullChecks.checkParameter("appConfig", step);
        NullChecks.checkParameter("config", serviceRegistry);
        this.host = activityProfile;
        this.environment = hostEnvironment;
        this.appConfig = step;
        this.config = serviceRegistry;
        this.activity = activityProfile.activity;
        this.fileSystem = new EntryProvider(activityProfile, serviceRegistry.entries);
        this.storage = new HighlightSupport(this.activity);
        this.archiveCache = new ArchiveCache();
        this.pendingIntents = new ArrayList();
    }

    public final void renderRoot(int i, Composer composer) {
        composer.startRestartGroup(1689241371);
        int i2;
        // Bits 1-2 of i hold what the caller knows about this; when both are clear, the composer
        // is asked, and 4 (changed) or 2 (same) is merged in.
        if ((i & 6) == 0) {
            i2 = (composer.changed(this) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // (i2 & 3) == 2 means this is unchanged and bit 0 is clear, so when the composer allows
        // skipping, the whole body is skipped.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            File projectFile = this.storage.getProjectFile();
            // currentArchive keys the cache by a second getProjectFile call.
            AppContent appContent = currentArchive();
            // ((i2 << 3) & 112) moves this's flags from slot 0 to slot 1, where renderThemed keeps
            // this; 6 sets both low flag bits of slot 0, so renderThemed never asks the composer
            // about the lambda.
            renderThemed(ComposableLambdaKt.rememberLambda(-270855495, new ScreenLambda(appContent, this, projectFile, 7), composer), composer, ((i2 << 3) & 112) | 6);
        }
        RecomposeScope recomposeScope = (RecomposeScope) (Object) composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new DispatchLambda(i, 5, this);
        }
    }

    public final void renderThemed(ComposableSlot composableSlot, Composer composer, int i) {
        composer.startRestartGroup(-632482534);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(composableSlot) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(this) ? 32 : 16;
        }
        // 19 masks bit 0 plus the low flag bit of slots 0 and 1; 18 means both the lambda (2) and
        // this (16) were reported unchanged with bit 0 clear.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeMode mode = SettingsStore.getThemeMode(composer);
            composer.startReplaceGroup(368566403);
            boolean dark;
            // AUTO follows the system setting, ON forces dark and OFF forces light; any other
            // value, including null, reaches the StartupException.
            if (mode == ThemeMode.AUTO) {
                dark = SystemThemeUtils.isSystemDark(composer);
            } else if (mode == ThemeMode.ON) {
                dark = true;
            } else {
                if (mode != ThemeMode.OFF) {
                    throw new StartupException();
                }
                dark = false;
            }
            composer.end(false);
            EntryProvider entryProvider = this.fileSystem;
            RailItem railItem;
            // Dark selects the primary rail item and light selects the secondary one; the item's
            // visibility, whether it is a BaseScreen, and its icon cast to Palette all feed
            // applyTheme.
            if (dark) {
                composer.startReplaceGroup(368572430);
                railItem = entryProvider.primaryItem(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(368574127);
                railItem = entryProvider.secondaryItem(composer);
                composer.end(false);
            }
            boolean visible = railItem.isVisible();
            boolean destination = railItem instanceof BaseScreen;
            Palette icon = (Palette) railItem.getIcon();
            // (i2 << 12) & 57344 moves the lambda's flags from bits 1-3 to bits 13-15, the slot of
            // composableSlot as applyTheme's fifth argument.
            AppTheming.applyTheme(this.activity, visible, destination, icon, composableSlot, composer, (i2 << 12) & 57344);
        }
        RecomposeScope recomposeScope = (RecomposeScope) (Object) composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ActionDispatcher(this, composableSlot, i, 14);
        }
    }

    public final AppContent currentArchive() {
        // The cache is keyed by the current project file, and the result is cast to AppContent.
        return (AppContent) this.archiveCache.get(this.storage.getProjectFile());
    }
}
