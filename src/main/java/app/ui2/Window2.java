/*
 * Keeps a window in step with its group in a shared controller. open() and close() update the
 * controller's window list, each group's selected window and the focused-slot value, then fire
 * onAdded or onRemoved and onHidden or onVisible in a fixed order. compareTo ranks windows by
 * getOrder(). The toolbar render methods compute per-argument change flags, skip when nothing
 * changed, and delegate to renderTopBarContent or renderFullscreenToggle; that method draws an
 * enter- or exit-fullscreen icon button followed by renderCloseButton. Each render method
 * registers a restart block that calls it again with the same arguments.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import app.filemanager.util.FileManagerUtils;
import app.spans.DeferredAction;
import app.ui.support.ComposeHelpers;
import app.ui4.AppUtils;
import com.qamar.ide.web.R;
import app.util2.Intrinsics;
import app.window.WindowGroupController;
import collections.CollectionUtils;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.IntentReceiver;
import functions.Function0;
import functions.Function2;
import graphics.ColorValues;
import graphics.SolidBrush;
import iteration.StateListIterator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import lambdas.ComposableSlot;
import ui.layout.IntrinsicMeasureKt;
import res.ResourceStrings;
import runtime.ComposerEmpty;
import runtime.Composer;
import runtime.Drawer;
import runtime.ObservableValue;
import runtime.RestartScope;
import state.ObservableList;
import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;
import widgets.EditorSettingsKt;

public abstract class Window2 implements IntentReceiver, Comparable {
    public final AppContextWrapper context;
    public final WindowGroup group;
    /**
     * Stored as given; unlike context and group it is not null-checked.
     */
    public final WindowVisibility visibility;

    public Window2(AppContextWrapper context, WindowGroup group, WindowVisibility windowVisibility) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("group", group);
        this.context = context;
        this.group = group;
        this.visibility = windowVisibility;
    }

    /**
     * Overridable lifecycle hooks with empty defaults. open() calls onAdded after inserting the
     * window, close() calls onRemoved after removing it, and notifyHidden and notifyVisible
     * forward to onHidden and onVisible.
     */
    public void onAdded() {
    }

    public void onHidden() {
    }

    public void onConfigChanged(ValueMap valueMap) {
    }

    /**
     * Reports the key event as unhandled unless a subclass overrides this.
     */
    public boolean onKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter("event", keyEvent);
        return false;
    }

    public void onDestroy() {
    }

    /**
     * By default no intent is consumed.
     */
    @Override
    public boolean receive(Intent intent) {
        Intrinsics.checkNotNullParameter("intent", intent);
        return false;
    }

    /**
     * Final, so every window reports the same priority of 0.
     */
    @Override
    public final int priority() {
        return 0;
    }

    /**
     * Sort key for compareTo. With the default of 0, all windows compare equal.
     */
    public int getOrder() {
        return 0;
    }

    /**
     * The default content is an empty replace group; the start and end calls must stay paired for
     * the composer.
     */
    public void renderContent(V.p_2 composer) {
        composer.startReplaceGroup(1964726583);
        composer.end(false);
    }

    public void onCreated() {
    }

    public void onRemoved() {
    }

    public void onVisible() {
    }

    public void onDisposed() {
    }

    // Adds this window to its group if it is not there yet and, when requested, makes it the selected one.
    public final void open(boolean select) {
        // Looks up this window's group state. Opening a window whose group was never registered
        // throws IllegalStateException.
        WindowGroupController windowGroupController = this.context.getWindowManager().windowState;
        LinkedHashMap groupStates = (LinkedHashMap) windowGroupController.groupMap;
        WindowGroup windowGroup = this.group;
        RailGroupState railGroupState = (RailGroupState) groupStates.get(windowGroup);
        if (railGroupState == null) {
            throw new IllegalStateException("The window group " + windowGroup + " is not registered");
        }
        // Focus lives in layoutState as a SlotSelection. It is cleared unless this window is
        // already the selected window of the focused group, so opening another window drops the
        // current focus.
        ObservableValue layoutState = (ObservableValue) windowGroupController.layoutState;
        SlotSelection value = (SlotSelection) layoutState.getValue();
        RailGroupState focusedGroup;
        Window2 focusedWindow;
        if (value != null && (focusedGroup = value.railGroup) != null) {
            focusedWindow = focusedGroup.getSelected();
        } else {
            focusedWindow = null;
        }
        if (this != focusedWindow) {
            layoutState.setValue(null);
        }
        ObservableList observableList = (ObservableList) windowGroupController.windowList;
        // A window already in the list only changes selection; it is never inserted a second time.
        boolean contains = observableList.contains(this);
        WindowGroup slotGroup = railGroupState.group;
        if (contains) {
            // Re-selecting the current selection does nothing. When the group is shown, the
            // outgoing window gets onHidden before this one gets onVisible.
            if (select && !equals(railGroupState.getSelected())) {
                Window2 previous = railGroupState.getSelected();
                railGroupState.setSelected(this);
                if (windowGroupController.containsGroup(slotGroup)) {
                    if (previous != null) {
                        previous.notifyHidden();
                    }
                    notifyVisible();
                }
            }
        } else {
            // Inserts right after the group's current selection in the shared list. If there is no
            // selection, indexOf gives -1 and the window goes to index 0. Example: list [A,B,X]
            // with B selected in this group gives [A,B,C,X].
            observableList.add(observableList.indexOf(railGroupState.getSelected()) + 1, this);
            // Without select and with an existing selection, the new window stays in the
            // background: only onAdded runs and no visibility hook fires.
            if (!select && railGroupState.getSelected() != null) {
                Log.i("com.daltalin.ui.Window", "onAdded: " + this);
                onAdded();
            } else {
                // Otherwise (select requested, or the group had no selection yet) the window
                // becomes selected before onAdded runs, then the visibility hooks run as in the
                // branch above.
                Window2 previous = railGroupState.getSelected();
                railGroupState.setSelected(this);
                Log.i("com.daltalin.ui.Window", "onAdded: " + this);
                onAdded();
                if (windowGroupController.containsGroup(slotGroup)) {
                    if (previous != null) {
                        previous.notifyHidden();
                    }
                    notifyVisible();
                }
            }
        }
        // Runs on every path, including re-opening the already selected window.
        windowGroupController.showGroup(slotGroup);
    }

    /**
     * Draws an icon button with the close icon and the localized close label. Its click action is
     * a DeferredAction(2, this) remembered in the composer, rebuilt only when this window instance
     * changes or nothing has been remembered yet.
     */
    public void renderCloseButton(WindowScope windowScope, V.p_2 composer, int changed) {
        Intrinsics.checkNotNullParameter("<this>", windowScope);
        composer.startReplaceGroup(959459419);
        VectorIcon closeIcon = (VectorIcon) (Object) ComposeHelpers.getCloseIcon();
        String stringRes = ResourceStrings.getStringRes(R.string.close, composer);
        composer.startReplaceGroup(-421030758);
        boolean instanceChanged = composer.changedInstance(this);
        Object closeAction = composer.rememberedValue();
        if (instanceChanged || closeAction == ComposerEmpty.EMPTY) {
            closeAction = new DeferredAction(2, this);
            composer.updateRememberedValue(closeAction);
        }
        composer.end(false);
        EditorSettingsKt.iconButton(closeIcon, stringRes, null, null, null, (Function0) closeAction, composer, 0, 28);
        composer.end(false);
    }

    /**
     * Removes this window from the shared list and, if it was its group's selection, hands the
     * selection to a neighbour.
     */
    public final void close() {
        WindowGroupController windowGroupController = this.context.getWindowManager().windowState;
        LinkedHashMap groupStates = (LinkedHashMap) windowGroupController.groupMap;
        WindowGroup windowGroup = this.group;
        RailGroupState railGroupState = (RailGroupState) groupStates.get(windowGroup);
        if (railGroupState == null) {
            throw new IllegalStateException("The window group " + windowGroup + " is not registered");
        }
        // Collects this group's windows in list order before anything is removed, so indexOf below
        // gives the position within the group, not within the whole list.
        ArrayList arrayList = new ArrayList();
        ObservableList observableList = (ObservableList) windowGroupController.windowList;
        ListIterator it = observableList.listIterator();
        WindowGroup slotGroup;
        while (true) {
            StateListIterator iterator = (StateListIterator) it;
            boolean hasNext = iterator.hasNext();
            slotGroup = railGroupState.group;
            if (!hasNext) {
                break;
            }

            Object next = iterator.next();
            if (Intrinsics.areEqual(((Window2) next).group, slotGroup)) {
                arrayList.add(next);
            }
        }

        ObservableValue layoutState = (ObservableValue) windowGroupController.layoutState;
        SlotSelection value = (SlotSelection) layoutState.getValue();
        Window2 nextSelected = null;
        RailGroupState focusedGroup;
        Window2 focusedWindow;
        if (value != null && (focusedGroup = value.railGroup) != null) {
            focusedWindow = focusedGroup.getSelected();
        } else {
            focusedWindow = null;
        }
        // Focus is cleared only when this window is the focused one, the reverse of the test in
        // open().
        if (this == focusedWindow) {
            layoutState.setValue(null);
        }

        // A window that is not listed gets -1 here, and close() then changes nothing further.
        int indexOf = arrayList.indexOf(this);
        if (indexOf != -1) {
            observableList.remove(this);

            if (Intrinsics.areEqual(railGroupState.getSelected(), this)) {
                // Selects the previous sibling, or the next one when the first is closed. Example:
                // in group [A,B,C], closing B selects A, closing A selects B, and closing the only
                // window selects null.
                railGroupState.setSelected(indexOf == 0 ? (Window2) CollectionUtils.getOrNull(1, arrayList) : (Window2) arrayList.get(indexOf - 1));
                nextSelected = railGroupState.getSelected();
            }
            // onRemoved fires after the list and selection are updated; the closed window gets no
            // onHidden call.
            Log.i("com.daltalin.ui.Window", "onRemoved: " + this);
            onRemoved();
            // The new selection is told it is visible only when the group is shown and a neighbour
            // existed.
            if (windowGroupController.containsGroup(slotGroup) && nextSelected != null) {
                nextSelected.notifyVisible();
            }
        }
    }

    /**
     * Logs, then calls the overridable hook. open() and close() go through these two methods
     * rather than calling onHidden or onVisible directly.
     */
    public final void notifyHidden() {
        Log.i("com.daltalin.ui.Window", "onHided: " + this);
        onHidden();
    }

    public final void notifyVisible() {
        Log.i("com.daltalin.ui.Window", "onVisible: " + this);
        onVisible();
    }

    /**
     * Puts positive orders first in ascending order, then 0, then negative orders ascending.
     * Example: orders 2, 0, -1, 1, -3 sort as 1, 2, 0, -3, -1. Equal orders give 0, with no
     * tie-breaker, unlike WindowGroup.
     */
    @Override
    public final int compareTo(Object other) {
        Window2 window = (Window2) other;
        Intrinsics.checkNotNullParameter("other", window);
        int order = getOrder();
        int order2 = window.getOrder();
        if (order != order2) {
            // When one side is 0 the result is inverted: 5 against 0 gives -1, placing 5 first,
            // and 0 against -3 gives -1, placing 0 before -3.
            if (order == 0 || order2 == 0) {
                return -Intrinsics.compare(order, order2);
            }
            // The same sign keeps natural order; mixed nonzero signs invert it, so positives come
            // before negatives.
            if ((order > 0) == (order2 > 0)) {
                return Intrinsics.compare(order, order2);
            }
            return -Intrinsics.compare(order, order2);
        }
        return 0;
    }

    /**
     * Draws the fullscreen toggle followed by the close button. changed carries change bits per
     * argument. For windowScope, mask 6 says whether its state is already known (4 changed, 2
     * unchanged), and bit 8 asks for an instance comparison instead of equality. For this window
     * the same scheme sits under mask 48, with 32 and 16.
     */
    public final void renderFullscreenToggle(final WindowScope windowScope, Composer composer, final int changed) {
        int flags;
        int changedFlags;
        composer.startRestartGroup(-17698997);
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                flags = composer.changed(windowScope) ? 4 : 2;
            } else {
                flags = composer.changedInstance(windowScope) ? 4 : 2;
            }
            flags |= changed;
        } else {
            int flags2 = changed;
            flags = flags2;
        }
        if ((changed & 48) == 0) {
            changedFlags = flags | (composer.changedInstance(this) ? 32 : 16);
        } else {
            changedFlags = flags;
        }
        // Skips only when the lowest bit is clear, both arguments are marked unchanged (2 and 16)
        // and the composer allows skipping. Example: changed=0 with neither argument changed gives
        // 2|16=18, so skipToGroupEnd keeps the previous output.
        if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
            // The icon and its actions depend on the current mode. Outside FullscreenState it
            // shows the enter icon with actions 0 and 1; inside it, the exit icon with actions 2
            // and 3, as dispatched by WindowActionLambda.
            if (!(windowScope.mode.getValue() instanceof FullscreenState)) {
                composer.startReplaceGroup(-420353603);
                VectorIcon fullscreenIcon;
                // The enter icon is built on first use and stored in the static
                // AppUtils.errorIcon, so later compositions reuse it.
                if ((fullscreenIcon = AppUtils.errorIcon) != null) {
                } else {

                    VectorIconBuilder builder = new VectorIconBuilder(
                        "Filled.Fullscreen",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96);


                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush brush = new SolidBrush(ColorValues.iconColor);

                    // Four closed subpaths, one L-shaped mark per corner of the 24 by 24 viewport,
                    // are collected in the builder's nodes before addPath fills them with the
                    // icon-color brush.
                    Drawer pathBuilder = new Drawer(2);
                    pathBuilder.moveTo(7.0f, 14.0f);
                    pathBuilder.lineTo(5.0f, 14.0f);

                    pathBuilder.verticalLineToRelative(5.0f);
                    pathBuilder.horizontalLineToRelative(5.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.lineTo(7.0f, 17.0f);
                    pathBuilder.verticalLineToRelative(-3.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(5.0f, 10.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);

                    pathBuilder.lineTo(7.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(3.0f);
                    pathBuilder.lineTo(10.0f, 5.0f);
                    pathBuilder.lineTo(5.0f, 5.0f);
                    pathBuilder.verticalLineToRelative(5.0f);
                    pathBuilder.close();

                    IntrinsicMeasureKt.applyPadding(pathBuilder, 17.0f, 17.0f, -3.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(5.0f);
                    pathBuilder.verticalLineToRelative(-5.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(3.0f);
                    pathBuilder.close();

                    pathBuilder.moveTo(14.0f, 5.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(3.0f);
                    pathBuilder.verticalLineToRelative(3.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);

                    pathBuilder.lineTo(19.0f, 5.0f);
                    pathBuilder.horizontalLineToRelative(-5.0f);
                    pathBuilder.close();


                    VectorIconBuilder.addPath(builder, pathBuilder.nodes, brush);
                    VectorIcon build = builder.build();

                    AppUtils.errorIcon = build;
                    fullscreenIcon = build;
                }

                String stringRes = ResourceStrings.getStringRes(R.string.Collapse, composer);


                composer.startReplaceGroup(-1399025606);
                // The click lambda is rebuilt when the scope is flagged changed (4 under mask 14),
                // or when its flags ask for an instance check that reports a change; otherwise the
                // remembered lambda is reused.
                boolean clickChanged = (changedFlags & 14) == 4 || ((changedFlags & 8) != 0 && composer.changedInstance(windowScope));
                Object clickAction = composer.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;

                if (clickChanged || clickAction == empty) {
                    WindowActionLambda deferredAction = new WindowActionLambda(windowScope, 0);
                    composer.updateRememberedValue(deferredAction);
                    clickAction = deferredAction;
                }
                Function0 onClick = (Function0) clickAction;
                composer.end(false);

                // The long-click action, kind 1, follows the same remembering rule in its own
                // replace group.
                composer.startReplaceGroup(-1399027719);
                boolean longClickChanged = (changedFlags & 14) == 4 || ((changedFlags & 8) != 0 && composer.changedInstance(windowScope));
                Object longClickAction = composer.rememberedValue();
                if (longClickChanged || longClickAction == empty) {
                    WindowActionLambda deferredAction2 = new WindowActionLambda(windowScope, 1);
                    composer.updateRememberedValue(deferredAction2);
                    longClickAction = deferredAction2;
                }
                Function0 onLongClick = (Function0) longClickAction;
                composer.end(false);

                EditorSettingsKt
                    .iconButton(fullscreenIcon, stringRes, null, null, onClick, onLongClick, composer, 0, 12);

                composer.end(false);
            } else {
                composer.startReplaceGroup(-420042270);
                VectorIcon exitFullscreenIcon;
                // The exit icon is cached the same way, in the static
                // FileManagerUtils.outlinedIconCache.
                if ((exitFullscreenIcon = FileManagerUtils.outlinedIconCache) != null) {
                } else {

                    VectorIconBuilder builder = new VectorIconBuilder(
                        "Filled.FullscreenExit",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96);


                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush brush = new SolidBrush(ColorValues.iconColor);

                    Drawer pathBuilder = new Drawer(2);
                    pathBuilder.moveTo(5.0f, 16.0f);
                    pathBuilder.horizontalLineToRelative(3.0f);
                    pathBuilder.verticalLineToRelative(3.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(-5.0f);
                    pathBuilder.lineTo(5.0f, 14.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(8.0f, 8.0f);
                    pathBuilder.lineTo(5.0f, 8.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(5.0f);
                    pathBuilder.lineTo(10.0f, 5.0f);
                    pathBuilder.lineTo(8.0f, 5.0f);
                    pathBuilder.verticalLineToRelative(3.0f);
                    pathBuilder.close();

                    IntrinsicMeasureKt.applyPadding(pathBuilder, 14.0f, 19.0f, 2.0f, -3.0f);
                    pathBuilder.horizontalLineToRelative(3.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(-5.0f);
                    pathBuilder.verticalLineToRelative(5.0f);
                    pathBuilder.close();

                    pathBuilder.moveTo(16.0f, 8.0f);
                    pathBuilder.lineTo(16.0f, 5.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(5.0f);
                    pathBuilder.horizontalLineToRelative(5.0f);
                    pathBuilder.lineTo(19.0f, 8.0f);
                    pathBuilder.horizontalLineToRelative(-3.0f);
                    pathBuilder.close();


                    VectorIconBuilder.addPath(builder, pathBuilder.nodes, brush);
                    VectorIcon build = builder.build();

                    FileManagerUtils.outlinedIconCache = build;

                    exitFullscreenIcon = build;
                }

                String exitStringRes = ResourceStrings.getStringRes(2131886148, composer);

                // Both exit-mode actions, kinds 2 and 3, are remembered under the same rule as the
                // enter-mode actions.
                composer.startReplaceGroup(-1399015718);
                boolean exitClickChanged = (changedFlags & 14) == 4 || ((changedFlags & 8) != 0 && composer.changedInstance(windowScope));
                Object exitClickAction = composer.rememberedValue();
                Object emptyValue = ComposerEmpty.EMPTY;
                if (exitClickChanged || exitClickAction == emptyValue) {
                    WindowActionLambda deferredAction3 = new WindowActionLambda(windowScope, 2);
                    composer.updateRememberedValue(deferredAction3);
                    exitClickAction = deferredAction3;
                }
                Function0 onExitClick = (Function0) exitClickAction;
                composer.end(false);
                composer.startReplaceGroup(-1399017583);
                boolean exitLongClickChanged = (changedFlags & 14) == 4 || ((changedFlags & 8) != 0 && composer.changedInstance(windowScope));
                Object exitLongClickAction = composer.rememberedValue();
                if (exitLongClickChanged || exitLongClickAction == emptyValue) {
                    WindowActionLambda deferredAction4 = new WindowActionLambda(windowScope, 3);
                    composer.updateRememberedValue(deferredAction4);
                    exitLongClickAction = deferredAction4;
                }
                Function0 onExitLongClick = (Function0) exitLongClickAction;

                composer.end(false);
                EditorSettingsKt
                    .iconButton(exitFullscreenIcon, exitStringRes, null, null, onExitClick, onExitLongClick, composer, 0, 12);

                composer.end(false);
            }
            // Runs in both modes. changedFlags & 126 forwards the scope and window bits and drops
            // the lowest bit.
            renderCloseButton(windowScope, (V.p_2) composer, changedFlags & 126);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when this group may need to run again. Its block
        // re-enters this method through WindowContentLambda kind 1 with the original changed
        // value.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {

            WindowContentLambda windowContentLambda = new WindowContentLambda(this, windowScope, changed, 1);
            restartScope.updateBlock = windowContentLambda;

        }
    }

    /**
     * Toolbar entry point: same flag and skip handling as renderFullscreenToggle, which it calls
     * with flags & 0x7e, keeping only the scope and window bits.
     */
    public final void renderToolbar(WindowScope windowScope, Composer composer, int changed) {
        int flags;
        Intrinsics.checkNotNullParameter("scope", windowScope);
        composer.startRestartGroup(-1464543972);
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                flags = composer.changed(windowScope)
                    ? 4 : 2;
            } else {
                flags = composer.changedInstance(windowScope)
                    ? 4 : 2;
            }
            flags |= changed;
        } else {
            int flags2 = changed;
            flags = flags2;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(this) ? 32 : 16;
        }
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            renderFullscreenToggle(windowScope, composer, flags & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {

            // Restarts re-enter here through WindowContentLambda kind 0.
            WindowContentLambda windowContentLambda = new WindowContentLambda(this, windowScope, changed, 0);
            restartScope.updateBlock = windowContentLambda;

        }
    }

    /**
     * Change flags for four arguments, three bits each: scope under 6 (4/2), navigationIcon under
     * 48 (32/16), composableSlot under 384 (256/128) and this window under 3072 (2048/1024).
     */
    public final void onEvent(WindowScope windowScope, Function2 function2, ComposableSlot composableSlot, Composer composer, int changed) {

        Intrinsics.checkNotNullParameter("scope", windowScope);
        Intrinsics.checkNotNullParameter("navigationIcon", function2);
        composer.startRestartGroup(2004904891);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= ((changed & 8) == 0 ? composer.changed(windowScope) : composer.changedInstance(windowScope)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(function2) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changedInstance(composableSlot) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changedInstance(this) ? 2048 : 1024;
        }

        // 1171 masks the lowest bit plus each argument's unchanged bit, whose sum is 1170
        // (2+16+128+1024). The body is skipped only when all four arguments are unchanged and
        // nothing forces a run. 8190 forwards every argument bit without the lowest one.
        if ((flags & 1171) != 1170 || !composer.getSkipping()) {
            renderTopBarContent(windowScope, (L6.e_2) function2, (d0.b_2) (Object) composableSlot, (V.p_2) composer, flags & 8190);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }

        // The restart block is built from the same arguments and the original changed value.
        restartScope.updateBlock = new InvokeLowState(this, windowScope, function2, composableSlot, changed, 1);

    }

    /**
     * Implemented per window; onEvent passes its flags masked to 8190.
     */
    public abstract void renderTopBarContent(WindowScope scope, L6.e_2 navigationIcon, d0.b_2 actions, V.p_2 composer, int changed);

    public abstract void renderPane(V.p_2 composer);

    public abstract void renderOverlay(V.p_2 composer);

    public abstract void renderGroupItem(int index, V.p_2 composer);

}
