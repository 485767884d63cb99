/*
 * Forwards one stored set of arguments to one of four composable screens, chosen by branch. The
 * same six object fields are cast to different types in each arm: a subscription scaffold, a
 * rename dialog, a file browser, or a browser dialog. Every arm passes the composer and the same
 * recomputed changed flags. A field that does not match the type its arm expects fails with a
 * ClassCastException only when invoke runs, not at construction. A null field passes its cast and
 * reaches the callee as null.
 */
package app.ui3;

import app.AppUtils;

import base.Unit;

import app.subscription.SubscriptionViewModel;

import com.google.android.gms.internal.measurement.H1_2;

import content.ScreenContent;

import app.storage.EditorState;
import app.storage.FileConfiguration;

import app.ui.util.FileManagerUi;

import app.cache.ViewMode;

import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import lambdas.ComposableSlot;

import app.ui.common.ComposeUtils;
import runtime.Composer;

import sheets.SheetState;

public final class ContentLambda implements ComposableFunction2 {
    /**
     * Picks the arm in invoke: 0, 1 or 2, with any other value going to the default arm.
     */
    public final int branch;
    /**
     * These six fields have no fixed meaning; each arm reads them by position. For example, owner
     * is a view model in arm 0, a string in arm 1, an editor state in arm 2 and a browser handle
     * in the default arm.
     */
    public final Object owner;
    public final Object navigator;
    public final Object callback;
    public final Object items;
    public final Object onClick;
    public final Object extra;
    /**
     * Changed flags captured when the lambda was built. invoke uses these instead of the value it
     * receives.
     */
    public final int flags;

    public ContentLambda(Object owner, Object navigator, Object callback, Object items,
                         Object onClick, Object extra, int flags, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.navigator = navigator;
        this.callback = callback;
        this.items = items;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed value passed to invoke is read and then dropped. The stored flags are used
        // instead, with bit 1 forced on: flags 4 become 5 before updateChangedFlags, and that
        // result goes to every callee.
        int checkedFlags = runtime.ComposeUpdater.updateChangedFlags(flags | 1);
        switch (branch) {
            // Arm 0 passes the scaffold a list of options and two menu renderers, taken from
            // items, onClick and extra.
            case 0:
                List options = (List) items;
                MenuRenderer menuItems = (MenuRenderer) onClick;
                MenuRenderer actions = (MenuRenderer) extra;
                ComposeUtils.flowScaffold(
                        (SubscriptionViewModel) owner,
                        (ScreenNavigator) navigator,
                        (SheetState) callback,
                        options,
                        menuItems,
                        actions,
                        composer,
                        checkedFlags
                );
                return Unit.INSTANCE;
            // Arm 1 opens the rename dialog. The string from owner and the file from navigator
            // come first, then a rename callback and a dismiss callback.
            case 1:
                FileManagerUi.showRenameDialog(
                        (String) owner,
                        (File) navigator,
                        (SearchSuggestionState) callback,
                        (FileConfiguration) items,
                        (Function1) onClick,
                        (Function0) extra,
                        composer,
                        checkedFlags
                );
                return Unit.INSTANCE;
            // Arm 2 passes three slot lambdas and one two-argument composable to the file browser.
            // Items is cast as the composable, so it sits between the slot arguments.
            case 2:
                FileConfiguration config = (FileConfiguration) navigator;
                ComposableSlot stringResId = (ComposableSlot) callback;
                ComposableSlot contentIndex = (ComposableSlot) onClick;
                ComposableSlot downDelta = (ComposableSlot) extra;
                app.work.LazyListKt.FileBrowser(
                        (EditorState) owner,
                        config,
                        stringResId,
                        (ComposableFunction2) items,
                        contentIndex,
                        downDelta,
                        composer,
                        checkedFlags
                );
                return Unit.INSTANCE;
            // The default arm passes the shared browser dialogs instance as the receiver, together
            // with a comparator and a string from items and onClick.
            default:
                app.ui.common.BrowserDialogCallsKt.browser(dialogs.BrowserDialogs.INSTANCE,
                        (H1_2) owner,
                        (ViewMode) navigator,
                        (kotlin.jvm.functions.Function1) callback,
                        (Comparator) items,
                        (String) onClick,
                        (ComposableSlot) extra,
                        composer,
                        checkedFlags
                );
                return Unit.INSTANCE;
        }
    }
}
