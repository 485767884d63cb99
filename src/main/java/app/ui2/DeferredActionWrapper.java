/*
 * Packs up to four arguments and a flags int so that a UI call can be replayed later through
 * invoke(composer, int). The variant, fixed in the constructor, picks which of eleven targets
 * receives them and which slot each argument fills. The constructors differ only in how they map
 * their parameters onto arg1 to arg4: the general one takes the variant as its last argument, the
 * String pair one suits the two branches that read two strings, and two others fix variants 5 and
 * 7. Each branch sets the lowest bit of arg5 before passing it through
 * ComposeUpdater.updateChangedFlags, then returns UnitValue.INSTANCE.
 */
package app.ui2;

import android.app.Activity;

import java.io.File;

import app.storage.FileConfiguration;
import app.ui.common.ComposeUtils;
import app.ui.support.LayoutParamsHolder;
import app.ui.util.FileManagerUi;
import app.ui4.AppUtils;
import app.util3.ProjectUtils;
import app.window.WindowGroupController;
import base.FunctionBase;
import base.UnitValue;
import lambdas.ComposableSlot;
import app.editor3.EditorHelpersKt;
import lambdas.ComposableFunction2;
import lambdas.NoArgFunction;
import lambdas.OneArgFunction;
import overlay.OverlayUtils;
import runtime.ComposeUpdater;
import runtime.UiComposer;

public final class DeferredActionWrapper implements ComposableFunction2 {
    /**
     * Arguments are stored untyped, and their cast depends on variant. A value placed in the wrong
     * slot fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final FunctionBase arg4;
    /**
     * Flags handed to the target on each invoke, with bit 0 set at that point.
     */
    public final int arg5;
    /**
     * Selects the branch in invoke; values outside 0 to 9 fall to the default branch.
     */
    public final int variant;

    /**
     * Always variant 5: content goes to arg1, onChange to arg2 and title to arg3, matching the
     * SearchBar (EditorHelpers.kt's InputDialog) branch.
     */
    public DeferredActionWrapper(ComposableFunction2 content, java.lang.String title, OneArgFunction onChange, NoArgFunction onDismiss, int i) {
        this.variant = 5;
        this.arg1 = content;
        this.arg3 = title;
        this.arg2 = onChange;
        this.arg4 = (FunctionBase) onDismiss;
        this.arg5 = i;
    }

    /**
     * Fixes variant 7: the slot goes to arg4, the two content functions to arg1 and arg2, and the
     * action to arg3, in the order SettingsSection reads them.
     */
    public DeferredActionWrapper(ComposableSlot slot, ComposableFunction2 first, ComposableFunction2 second, NoArgFunction action, int i) {
        this.variant = 7;
        this.arg4 = (FunctionBase) slot;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = action;
        this.arg5 = i;
    }

    @Override // lambdas.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        ComposableSlot slot;
        ComposableFunction2 ui;
        ComposableFunction2 component2;
        OneArgFunction callback;
        OneArgFunction itemCallback;
        UiComposer composer = (UiComposer)obj;
        ((Integer)obj2).getClass();
        switch (this.variant) {
            case 0:
                // Setting bit 0 before the update means stored flags of 6 go in as 7, while 7
                // stays 7.
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                slot = (ComposableSlot) arg4;
                ComposeUtils.renderTopBarScreen((com.daltalin.core.AppContextWrapper) arg1, (WindowGroupController) arg2, (java.lang.String) arg3, slot, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                ((Window2)arg1).onEvent((WindowScope) arg2, (functions.Function2) arg3, (ComposableSlot) arg4, (runtime.Composer) (Object) composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 2:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                z0.ComposeUtils.WindowTitleBar((WindowScope) arg1, (Window2) arg2, (java.lang.String) arg3, (L6.e_2) arg4, (V.p_2) (Object) composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 3:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                itemCallback = (OneArgFunction) arg4;
                z0.ComposeUtils.WindowTabContent((RailItem) arg1, (java.util.List) arg2, (Window2) arg3, (L6.c_2) itemCallback, (V.p_2) (Object) composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 4:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                // arg3 and arg1 hold the two strings in the order the String pair constructor
                // stores them, with its first string in arg3. That constructor with variant 4
                // therefore lines up with this call.
                EditorHelpersKt.ConfirmDialog((java.lang.String) arg3, (java.lang.String) arg1, (kotlin.jvm.functions.Function0) arg2, (kotlin.jvm.functions.Function0) arg4, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 5:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                EditorHelpersKt.InputDialog((kotlin.jvm.functions.Function2) arg1, (java.lang.String) arg3, (kotlin.jvm.functions.Function1) arg2, (kotlin.jvm.functions.Function0) arg4, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 6:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                AppUtils.CompletionSettingsCard((java.lang.String) arg3, (java.lang.String) arg1, (ComposableFunction2) arg2, (NoArgFunction) arg4, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 7:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                AppUtils.SettingsSection((ComposableSlot) arg4, (ComposableFunction2) arg1, (ComposableFunction2) arg2, (NoArgFunction) arg3, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 8:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                component2 = (ComposableFunction2)arg3;
                ui = (ComposableFunction2)arg4;
                OverlayUtils.ActivityOverlayWrapper((Activity) arg1, (LayoutParamsHolder) arg2, component2, ui, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            case 9:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                FileManagerUi.showBookmarkDialog((File) arg1, (FileConfiguration) arg2, (OneArgFunction) arg3, (NoArgFunction) arg4, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            // Any variant other than 0 to 9, for example 10 or -1, ends up here.
            default:
                updateChangedFlags = ComposeUpdater.updateChangedFlags(arg5 | 1);
                callback = (OneArgFunction) arg3;
                ProjectUtils.RecentProjectsDialog((java.util.List) arg1, (File) arg2, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) arg4, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * General form: stores the arguments in order and takes the variant from i2, so the caller
     * must place each argument where the chosen branch reads it.
     */
    public DeferredActionWrapper(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, FunctionBase obj4, int i, int i2) {
        this.variant = i2;
        arg1 = obj;
        arg2 = obj2;
        arg3 = obj3;
        arg4 = obj4;
        arg5 = i;
    }

    /**
     * Puts str in arg3 and str2 in arg1, matching variants 4 and 6, which pass arg3 first and arg1
     * second. right is narrowed to FunctionBase to fit arg4.
     */
    public DeferredActionWrapper(java.lang.String str, java.lang.String str2, FunctionBase left, NoArgFunction right, int i, int i2) {
        this.variant = i2;
        arg3 = str;
        arg1 = str2;
        arg2 = left;
        arg4 = (FunctionBase) right;
        arg5 = i;
    }
}
