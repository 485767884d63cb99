/*
 * Tracks a set of window groups and which of them are shown: each group maps to a RailGroupState
 * whose offset is 0 when hidden and a System.nanoTime() stamp when shown, so a larger offset means
 * shown more recently. The fields are typed Object and each constructor fills them with different
 * kinds of values: suppliers, an inflated view with its layout params, or the group state map.
 * Each method casts the fields back to the types it expects, so it works only on an instance built
 * by the constructor that stored those types.
 */
package app.window;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.compose.MutableState3;
import app.compose.EmptyComposerValue;
import app.compose.ComposeUpdater;
import app.context.ContextSource;
import app.supply.ValueSupplier;
import app.editor.highlight.HighlightSupport;
import app.inject.InstanceProvider;
import app.theme.WindowTheme;
import app.render.RenderCache;
import app.render.RenderConfig;
import app.frame.FrameScheduler;
import app.viewport.ViewportTracker;
import app.schedule.ThreadPolicy;
import app.schedule.ScheduleConfig;
import app.frame.WindowRenderer;
import app.util2.NullChecks;
import app.util.CollectionUtils;
import app.observable.ObservableList;
import app.ui.support.LayoutParamsHolder;
import app.ui.support.DimensionValue;
import app.ui3.Orientation;
import app.ui2.RailGroupState;
import app.ui2.WindowKey;
import app.ui2.SlotGroup;
import app.ui2.WindowGroup;
import app.ui2.Window2;
import com.daltalin.core.AppContextWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class WindowGroupController implements InstanceProvider {
    public final Object contextHolder;
    public final Object groupMap;
    public final Object windowList;
    public final Object layoutState;
    public final Object bounds;
    public final Object stateHolder;
    public final Object cache;

    public WindowGroupController(ContextSource contextHolder, ValueSupplier groupMap, ValueSupplier windowList, HighlightSupport layoutState, ValueSupplier bounds, ValueSupplier stateHolder, ValueSupplier cache) {
        this.contextHolder = contextHolder;
        this.groupMap = groupMap;
        this.windowList = windowList;
        this.layoutState = layoutState;
        this.bounds = bounds;
        this.stateHolder = stateHolder;
        this.cache = cache;
    }

    // Among the visible groups with the given key, returns the one with the latest offset.
    public static final RailGroupState findActiveGroup(WindowGroupController controller, WindowKey key) {
        // The map keeps insertion order, so groups are scanned in the order the group list gave
        // them.
        Iterable iterable = (Iterable) ((LinkedHashMap) controller.groupMap).values();
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            if (((RailGroupState) item).group.key.equals(key)) {
                list.add(item);
            }
        }
        // Only groups with a positive offset, meaning shown, remain candidates; if none remain,
        // the method returns null.
        ArrayList list1 = new ArrayList<>();
        for (Object item : list) {
            if (((RailGroupState) item).offsetState.getOffset() > 0) {
                list1.add(item);
            }
        }
        // The search uses a strict less-than, so on a tie the earlier group wins; with offsets 5,
        // 9, 9 the first group stamped 9 is returned.
        Iterator iterator = list1.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object maxItem = iterator.next();
        if (iterator.hasNext()) {
            long maxOffset = ((RailGroupState) maxItem).offsetState.getOffset();
            do {
                Object item = iterator.next();
                long offset = ((RailGroupState) item).offsetState.getOffset();
                if (maxOffset < offset) {
                    maxItem = item;
                    maxOffset = offset;
                }
            } while (iterator.hasNext());
        }
        return (RailGroupState) maxItem;
    }

    /**
     * Reads the current value of the state held in stateHolder, which may be null; containsGroup
     * treats null as an empty slot list.
     */
    public SlotGroup getState() {
        return (SlotGroup) ((MutableState3) stateHolder).getValue();
    }

    /**
     * Throws if the group has no state in the map, and does nothing if the group is already
     * hidden, meaning its offset is 0.
     */
    public void hideGroup(WindowGroup group) {
        NullChecks.checkParameter("group", group);
        LinkedHashMap groups = (LinkedHashMap) groupMap;
        RailGroupState state = (RailGroupState) groups.get(group);
        if (state == null) {
            throw new IllegalArgumentException("The window group " + group + " is not registered");
        }
        if (state.offsetState.getOffset() == 0L) {
            return;
        }
        // Counts every shown group. The group being hidden is itself shown here, so a count of one
        // means it is the only one.
        Iterable iterable = (Iterable) groups.values();
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            if (((RailGroupState) item).offsetState.getOffset() > 0L) {
                list.add(item);
            }
        }
        // The last visible group stays visible.
        if (list.size() == 1) {
            return;
        }
        // An offset of 0 removes the group from findActiveGroup's candidates.
        state.setOffset(0L);
    }

    /**
     * Checks membership in the current slot group's slots, not the offset, and returns false when
     * there is no slot group.
     */
    public boolean containsGroup(WindowGroup group) {
        NullChecks.checkParameter("group", group);
        SlotGroup slotGroup = getState();
        Iterable iterable = (Iterable) (slotGroup != null ? slotGroup.slots : null);
        boolean found = false;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            // The loop exits through the return when the slots run out, and falls through to set
            // found only when a slot's group equals the argument.
            do {
                if (!iterator.hasNext()) {
                    return found;
                }
            } while (!NullChecks.equal(((RailGroupState) iterator.next()).group, group));
            found = true;
        }
        return found;
    }

    /**
     * A group already present in the slots is left untouched, and nothing is registered or
     * stamped.
     */
    public void showGroup(WindowGroup group) {
        NullChecks.checkParameter("group", group);
        if (containsGroup(group)) {
            return;
        }
        RailGroupState state = (RailGroupState) ((LinkedHashMap) groupMap).get(group);
        if (state == null) {
            throw new IllegalArgumentException("The window group " + group + " is not registered");
        }
        // A fresh nanoTime stamp is larger than the earlier ones, so this group becomes the latest
        // among groups with the same key.
        state.setOffset(System.nanoTime());
    }

    /**
     * Resolves every supplier again on each call and returns a new WindowRenderer, so no renderer
     * is shared between calls. This relies on the first constructor's field layout.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextSource) contextHolder).instance;
        WindowTheme theme = (WindowTheme) ((ValueSupplier) groupMap).get();
        RenderCache renderCache = (RenderCache) ((ValueSupplier) windowList).get();
        FrameScheduler frameScheduler = (FrameScheduler) ((HighlightSupport) layoutState).get();
        Executor executor = (Executor) ((ValueSupplier) bounds).get();
        ViewportTracker viewport = (ViewportTracker) ((ValueSupplier) stateHolder).get();
        // The thread policy and schedule config are created fresh here with a fixed argument
        // rather than taken from a supplier.
        ThreadPolicy threadPolicy = new ThreadPolicy(19);
        ScheduleConfig scheduleConfig = new ScheduleConfig(19);
        RenderConfig renderConfig = (RenderConfig) ((ValueSupplier) cache).get();
        return new WindowRenderer(context, theme, renderCache, frameScheduler, executor, viewport, threadPolicy, scheduleConfig, renderConfig);
    }

    /**
     * Builds the layout params for a small overlay view. The inflated view goes in groupMap and
     * its TextView in windowList, a Rect goes in bounds, and two two-element int arrays go in
     * stateHolder and cache.
     */
    public WindowGroupController(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        layoutState = params;
        bounds = new Rect();
        stateHolder = new int[2];
        cache = new int[2];
        contextHolder = context;
        View view = LayoutInflater.from(context).inflate(2131558427, null);
        groupMap = view;
        windowList = (TextView) view.findViewById(2131362070);
        // The window title is the class's simple name and the package name comes from the context.
        params.setTitle(WindowGroupController.class.getSimpleName());
        params.packageName = context.getPackageName();
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = 2131951620;
        params.flags = 24;
    }

    /**
     * groupWindows and visibleGroups are read without a null check, unlike the first three
     * arguments.
     */
    public WindowGroupController(AppContextWrapper context, List windows, List groups, Map groupWindows, List visibleGroups, Float startOffset, Float endOffset) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("windows", windows);
        NullChecks.checkParameter("groups", groups);
        contextHolder = context;
        LinkedHashMap stateMap = new LinkedHashMap<>();
        Iterator iterator = groups.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            Object found = null;
            if (!hasNext) {
                break;
            }
            WindowGroup group = (WindowGroup) iterator.next();
            RailGroupState state = new RailGroupState(group);
            // An explicit entry in groupWindows wins; otherwise the first window in windows whose
            // group equals this group is selected, or null if none matches.
            Window2 window = (Window2) groupWindows.get(group);
            if (window == null) {
                for (Object item : windows) {
                    if (NullChecks.equal(((Window2) item).group, group)) {
                        found = item;
                        break;
                    }
                }
                window = (Window2) found;
            }
            state.setSelected(window);
            if (visibleGroups.contains(group)) {
                // Visible groups are stamped in list order, so later ones in the groups list end
                // up with larger offsets.
                state.setOffset(System.nanoTime());
            }
            // A repeated group replaces its earlier state but keeps its first position in the map.
            stateMap.put(group, state);
        }
        Iterable iterable = (Iterable) stateMap.values();
        // If no group is visible, the first one is shown.
        outer: {
            // Breaking out of outer skips the default as soon as one positive offset is found.
            // Breaking out of inner, when the scan ends without one, falls through to stamp the
            // first group.
            inner: {
                if (iterable != null) {
                    Iterator iterator1 = iterable.iterator();
                    do {
                        if (!iterator1.hasNext()) {
                            break inner;
                        }
                    } while (((RailGroupState) iterator1.next()).offsetState.getOffset() <= 0L);
                    break outer;
                }
            }
            Collection collection = stateMap.values();
            NullChecks.checkExpression("<get-values>(...)", collection);
            ((RailGroupState) CollectionUtils.first((Iterable) collection)).setOffset(System.nanoTime());
        }
        groupMap = stateMap;
        Collection collection = (Collection) windows;
        // The windows are copied into an ObservableList, so later changes to the caller's list are
        // not seen here.
        ObservableList observable = new ObservableList();
        observable.addAll(collection);
        windowList = observable;
        EmptyComposerValue empty = EmptyComposerValue.INSTANCE;
        // layoutState and stateHolder start as compose states holding null.
        layoutState = ComposeUpdater.stateOf(null, empty);
        LayoutParamsHolder layoutParams = new LayoutParamsHolder();
        EmptyComposerValue empty1 = EmptyComposerValue.INSTANCE;
        layoutParams.primaryState = ComposeUpdater.stateOf(null, empty1);
        layoutParams.secondaryState = ComposeUpdater.stateOf(null, empty1);
        // Each axis uses the given offset when present; otherwise it gets a DimensionValue built
        // from its orientation.
        layoutParams.horizontalSize = startOffset != null ? new DimensionValue(startOffset.floatValue()) : new DimensionValue(Orientation.HORIZONTAL);
        layoutParams.verticalSize = endOffset != null ? new DimensionValue(endOffset.floatValue()) : new DimensionValue(Orientation.VERTICAL);
        bounds = layoutParams;
        this.stateHolder = ComposeUpdater.stateOf(null, empty);
        cache = new HashMap<>();
    }
}
