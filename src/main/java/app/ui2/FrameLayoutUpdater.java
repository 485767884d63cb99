/*
 * Computes a rail layout for a given window size and publishes it on the window-group controller.
 * It first picks how many rails the size allows, then gathers the active groups for the left,
 * center and right page sources and packs them into a one-, two- or three-slot group. After
 * storing that group in the controller's state holder, it diffs it against the previous one: rails
 * that left hide their selected window, and rails that joined are attached, shown and configured.
 * Groups outside the new layout get their offset reset.
 */
package app.ui2;

import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.window.WindowGroupController;
import app.ui3.WindowSizeClass2;
import coroutine.context.ContextProvider;
import coroutines.Completion;
import coroutines.impl.CoroutineImplBase;
import functions.Function2;
import result.Outcome;
import lang.Unit;
import app.util2.Intrinsics;
import runtime.MutableState3;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyList;
import errors.StartupException;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.AbstractReceiver;

public final class FrameLayoutUpdater extends CoroutineImplBase implements Function2 {
    public final WindowSizeClass2 size;
    public final WindowGroupController windowGroupController;
    public final boolean splitEnabled;

    public FrameLayoutUpdater(WindowSizeClass2 frameAppearance, WindowGroupController windowGroupController, boolean splitEnabled, Completion completion) {
        super(2, completion);
        this.size = frameAppearance;
        this.windowGroupController = windowGroupController;
        this.splitEnabled = splitEnabled;
    }

    @Override
    public final Completion create(Completion completion, Object obj) {
        // Builds a fresh instance bound to the given completion; obj is ignored, so the layout
        // inputs come only from this instance's fields.
        return new FrameLayoutUpdater(this.size, this.windowGroupController, this.splitEnabled, completion);
    }

    /**
     * Runs a new instance's body directly; the body has no suspension point, so it finishes within
     * this call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FrameLayoutUpdater) create((Completion) obj2, (ContextProvider) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RailLayout railLayout;
        Outcome.throwOnFailure(obj);
        WindowSizeClass2 frameAppearance = this.size;
        Log.i("com.daltalin.ui.Frame", "size: " + frameAppearance);
        WindowGroupController windowGroupController = this.windowGroupController;
        windowGroupController.getClass();
        Intrinsics.checkNotNullParameter("size", frameAppearance);
        // Read before the new group is stored so the loops below can diff old against new; a null
        // result is treated as empty.
        SlotGroup stateValue = windowGroupController.getState();
        boolean splitEnabled = this.splitEnabled;
        // Without split support the layout stays SINGLE whatever the size.
        railLayout = RailLayout.SINGLE;
        // The window size decides how many rails may be shown side by side
        if (splitEnabled) {
            // Ordinal 0 keeps SINGLE, 1 and 2 give TWO_VERTICAL, 3 and 6 give TWO_HORIZONTAL, and
            // 4, 5, 7 and 8 give THREE; any other ordinal throws StartupException.
            switch (frameAppearance.ordinal()) {
                case 0:
                    break;
                case 1:
                case 2:
                    railLayout = RailLayout.TWO_VERTICAL;
                    break;
                case 3:
                case 6:
                    railLayout = RailLayout.TWO_HORIZONTAL;
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                    railLayout = RailLayout.THREE;
                    break;
                default:
                    throw new StartupException();
            }
        }
        RailGroupState findActiveGroup = WindowGroupController.findActiveGroup(windowGroupController, LeftPageSource.INSTANCE);
        RailGroupState findActiveGroup2 = WindowGroupController.findActiveGroup(windowGroupController, CenterPageSource.INSTANCE);
        RailGroupState findActiveGroup3 = WindowGroupController.findActiveGroup(windowGroupController, RightPageSource.INSTANCE);
        // Nulls are dropped and the rest ordered by RailOrderComparator, which receives the left
        // group and the layout; this order decides which rails survive in the two-rail branches
        // below.
        List rails = CollectionUtils.sortedWith(ArrayUtils.filterNotNull(new RailGroupState[]{findActiveGroup, findActiveGroup2, findActiveGroup3}), new RailOrderComparator(findActiveGroup, 0, railLayout));
        SlotGroup groupState4;
        // A single active group fills one slot whatever the layout, so a THREE layout with one
        // group found still yields SingleSlot.
        if (rails.size() == 1) {
            groupState4 = new SingleSlot((RailGroupState) rails.get(0));
        } else {
            switch (railLayout.ordinal()) {
                case 0:
                    groupState4 = new SingleSlot((RailGroupState) rails.get(0));
                    break;
                case 1: {
                    // Takes the first two sorted rails and reorders them with
                    // ByIndexComparator(1); with three groups present, the third sorted one is
                    // left out.
                    List sorted = CollectionUtils.sortedWith((Iterable) rails.subList(0, 2), new ByIndexComparator(1));
                    groupState4 = new TwoHorizontalSlots((RailGroupState) sorted.get(0), (RailGroupState) sorted.get(1));
                    break;
                }
                case 2: {
                    List sorted = CollectionUtils.sortedWith((Iterable) rails.subList(0, 2), new ByIndexComparator(2));
                    // As above with ByIndexComparator(2), but the second sorted rail goes first
                    // into TwoVerticalSlots.
                    groupState4 = new TwoVerticalSlots((RailGroupState) sorted.get(1), (RailGroupState) sorted.get(0));
                    break;
                }
                case 3:
                    // Two groups are placed by which sources are present: left and center give
                    // TwoVerticalSlots(left, center), left and right give
                    // TwoHorizontalSlots(right, left), otherwise right and center.
                    if (rails.size() == 2) {
                        if (findActiveGroup != null && findActiveGroup2 != null) {
                            groupState4 = new TwoVerticalSlots(findActiveGroup, findActiveGroup2);
                        } else if (findActiveGroup != null && findActiveGroup3 != null) {
                            groupState4 = new TwoHorizontalSlots(findActiveGroup3, findActiveGroup);
                        } else {
                            Intrinsics.checkNotNull(findActiveGroup3);
                            Intrinsics.checkNotNull(findActiveGroup2);
                            groupState4 = new TwoVerticalSlots(findActiveGroup3, findActiveGroup2);
                        }
                    } else {
                        // Otherwise all three groups are expected; the null checks fail fast if
                        // one is missing, and they fill ThreeSlots as right, left, center.
                        Intrinsics.checkNotNull(findActiveGroup3);
                        Intrinsics.checkNotNull(findActiveGroup);
                        Intrinsics.checkNotNull(findActiveGroup2);
                        groupState4 = new ThreeSlots(findActiveGroup3, findActiveGroup, findActiveGroup2);
                    }
                    break;
                default:
                    throw new StartupException();
            }
        }
        MutableState3 mutableState3 = (MutableState3) windowGroupController.stateHolder;
        mutableState3.setValue(groupState4);
        // A null previous state or slot list counts as empty, so nothing is hidden on the first
        // pass.
        List list = stateValue != null ? stateValue.slots : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Rails that left the layout hide their selected window
        for (RailGroupState railGroupState : (List<RailGroupState>) list) {
            if (!groupState4.slots.contains(railGroupState)) {
                railGroupState.group.getClass();
                Intrinsics.checkNotNullParameter("context", (AppContextWrapper) windowGroupController.contextHolder);
                Window2 selected = railGroupState.getSelected();
                if (selected != null) {
                    selected.notifyHidden();
                }
            }
        }
        // Rails that joined the layout are attached and shown
        for (RailGroupState rail : (List<RailGroupState>) groupState4.slots) {
            // A rail counts as new when there was no previous state or slot list or the previous
            // slots lacked it; kept rails are not re-attached or re-configured.
            if (stateValue == null || stateValue.slots == null || !stateValue.slots.contains(rail)) {
                rail.group.onAttached((AppContextWrapper) windowGroupController.contextHolder);
                Window2 selected2 = rail.getSelected();
                if (selected2 != null) {
                    selected2.notifyVisible();
                }
                for (AbstractReceiver receiver : (List<AbstractReceiver>) ((AppContextWrapper) windowGroupController.contextHolder).getServiceManager().services) {
                    receiver.configure(rail.group);
                }
            }
        }
        // Scans every known group, not just the previous slots, so any group outside the new
        // layout has its offset set back to zero.
        for (RailGroupState rail : (Collection<RailGroupState>) ((LinkedHashMap) windowGroupController.groupMap).values()) {
            if (!groupState4.slots.contains(rail)) {
                rail.setOffset(0L);
            }
        }
        return Unit.INSTANCE;
    }
}
