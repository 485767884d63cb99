/*
 * Builds a terminal window whose content is a TerminalConfig assembled once, at construction:
 * external storage as working directory, an environment merged from the project's build
 * environment and the settings screen, and the settings screen's shell list and optional prompt.
 * The render methods each open and close their own composer group, and draw an add button, a close
 * button, an icon and text labels. Both buttons use TerminalAction callbacks that are kept in the
 * composer's remembered slot and rebuilt only when the change check requires it. restore ignores
 * the saved state and builds a fresh window from the context alone.
 */
package com.daltalin.terminal;

import layout.ToolbarScope;

import app.util.AppUtils;

import app.ui2.WindowScope;
import app.ui2.ValueMap;

import app.ui.support.ComposeHelpers;

import runtime.NullChecks;

import material.MaterialTextKt;
import material.MaterialIconKt;

import strings.ComposeErrors;

import compose.SlotComposer;
import compose.ComposerEmpty;

import android.os.Environment;

import app.terminal.ui.HandlerCallback;
import app.terminal.ui.SettingsScreen;
import app.terminal.ui.TerminalConfig;
import app.terminal.ui.ThemePreferences;
import app.terminal.ui.ConfiguredState;
import console.TerminalAction;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import vector.IconVector;

import app.ui.util2.ComposeUtils;

import editor.EditorSettingsKt;

import functions.Callback;

import constraints.ConstraintUtils;

public final class TerminalWindow extends AbstractTerminalWindow {
    public TerminalWindow(AppContextWrapper context) {
        super(context, HandlerCallback.INSTANCE);
        NullChecks.checkParameter("context", context);
        ThemePreferences themePreferences = ThemePreferences.instance;
        SettingsScreen settingsScreen = (SettingsScreen) context.getServiceManager().findService(SettingsScreen.class);
        File workDir = Environment.getExternalStorageDirectory();
        NullChecks.checkExpression("getExternalStorageDirectory(...)", workDir);
        // The order of putAll matters: a key present in both the project build environment and the
        // settings screen env ends up with the settings screen value.
        HashMap env = new HashMap();
        env.putAll(context.project.buildEnvironment(context));
        env.putAll(settingsScreen.env);
        // When a command is set it is wrapped into a PS1 assignment followed by carriage returns
        // and "clear". For example, "$ " becomes "PS1='$ '\rclear\r". When it is null, a null
        // prompt is passed to TerminalConfig.
        String prompt = settingsScreen.command;
        if (prompt != null) {
            prompt = ComposeErrors.concat("PS1='", prompt, "'\rclear\r");
        }
        List s = settingsScreen.shell;
        NullChecks.checkParameter("shell", s);
        // The shell list is null-checked just above because TerminalConfig receives it directly.
        // The environment map and prompt are passed as built here.
        TerminalConfig config = new TerminalConfig(workDir, s, env, prompt);
        refreshState();
        this.contentState.setValue(new ConfiguredState(config));
    }

    /**
     * The state map is only null-checked and never read, so nothing from it is restored beyond
     * what the constructor derives from the context.
     */
    public static final TerminalWindow restore(AppContextWrapper context, ValueMap state) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("state", state);
        return new TerminalWindow(context);
    }

    /**
     * Configuration changes are ignored. The TerminalConfig is fixed at construction and never
     * rebuilt here.
     */
    @Override
    public final void onConfigChanged(ValueMap state) {
    }

    @Override
    public final void renderPlaceholder(C.b0_2 rowScope, V.p_2 composer, int changedFlags) {
        NullChecks.checkParameter("<this>", rowScope);
        // Every startGroup in these render methods is matched by endGroup(false) before returning.
        // This keeps the composer's group nesting balanced. The inner group wraps only the
        // remembered-callback lookup.
        composer.startGroup(-1327375856);
        IconVector addIcon = ComposeUtils.getAddIcon();
        String stringRes = AppUtils.getStringRes(2131886186, composer);
        composer.startGroup(-1352542705);
        boolean changed = true;
        // Recreate the remembered callback when this window has changed
        if ((((changedFlags & 112) ^ 48) <= 32 || !composer.changed(this)) && (changedFlags & 48) != 32) {
            changed = false;
        }
        // rememberedValue returns what this slot stored on the previous composition, or
        // ComposerEmpty.EMPTY the first time. A new TerminalAction with code 0 is stored on first
        // composition or when changed is true. Otherwise the earlier callback is reused.
        Object object = composer.rememberedValue();
        if (changed || object == ComposerEmpty.EMPTY) {
            object = new TerminalAction(this, 0);
            composer.updateRememberedValue(object);
        }
        composer.endGroup(false);
        EditorSettingsKt.ActionButton(addIcon, stringRes, null, null, null, (Callback) object, composer, 0, 28);
        composer.endGroup(false);
    }

    @Override
    public final void renderBody(V.p_2 composer) {
        composer.startGroup(1622894915);
        MaterialTextKt.Text(AppUtils.getStringRes(2131886772, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        composer.endGroup(false);
    }

    @Override
    public final void renderCloseButton(WindowScope windowScope, V.p_2 composer, int changedFlags) {
        NullChecks.checkParameter("<this>", windowScope);
        composer.startGroup(273081787);
        // The close button is drawn only when the window scope holds two or more tabs, so with a
        // single tab nothing is emitted. The outer group is still closed on both paths.
        if (windowScope.tabs.getSize() > 1) {
            IconVector closeIcon = (IconVector) (Object) ComposeHelpers.getCloseIcon();
            String stringRes = AppUtils.getStringRes(2131886126, composer);
            composer.startGroup(1213596278);
            boolean changed = true;
            // Recreate the remembered callback when this window has changed
            if ((((changedFlags & 112) ^ 48) <= 32 || !composer.changed(this)) && (changedFlags & 48) != 32) {
                changed = false;
            }
            Object object = composer.rememberedValue();
            if (changed || object == ComposerEmpty.EMPTY) {
                // Code 1 distinguishes this close callback from the add button's TerminalAction
                // built with code 0. It follows the same remember-or-rebuild rule.
                object = new TerminalAction(this, 1);
                composer.updateRememberedValue(object);
            }
            composer.endGroup(false);
            EditorSettingsKt.ActionButton(closeIcon, stringRes, null, null, null, (Callback) object, composer, 0, 28);
        }
        composer.endGroup(false);
    }

    @Override
    public final void renderPane(V.p_2 composer) {
        composer.startGroup(221233689);
        MaterialIconKt.Icon(ConstraintUtils.getTerminalIcon(), null, null, 0L, composer, 48, 12);
        composer.endGroup(false);
    }

    @Override
    public final void renderOverlay(V.p_2 composer) {
        composer.startGroup(-450936246);
        // Shows the same string resource as renderBody.
        MaterialTextKt.Text(AppUtils.getStringRes(2131886772, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        composer.endGroup(false);
    }
}
