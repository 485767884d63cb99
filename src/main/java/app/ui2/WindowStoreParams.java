package app.ui2;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The window layout a WindowStore starts with: the windows (contextHolder), the selected window of
 * each group (layoutState), the visible groups (bounds) and the pane sizes (stateHolder, cache).
 */
public final class WindowStoreParams {
    public final List contextHolder;
    public final Map layoutState;
    public final List bounds;
    public final Float stateHolder;
    public final Float cache;

    public WindowStoreParams(List windows, Map groupWindows, List visibleGroups, Float width, Float height) {
        this.contextHolder = windows;
        this.layoutState = groupWindows;
        this.bounds = visibleGroups;
        this.stateHolder = width;
        this.cache = height;
    }

    /**
     * Reads what WindowStore.saveWindows wrote for the context's project (wm/windows), each window
     * made again by the static restore(AppContextWrapper, ValueMap) of its class. Nothing saved, or
     * a file that cannot be read, gives no windows.
     */
    public static final WindowStoreParams restore(AppContextWrapper context, List groups) {
        ArrayList windows = new ArrayList();
        HashMap groupWindows = new HashMap();
        ArrayList visibleGroups = new ArrayList();
        File file = new File(context.getProjectDirectory(context.workspace), "wm/windows");
        if (!file.isFile()) {
            return new WindowStoreParams(windows, groupWindows, visibleGroups, null, null);
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            HashMap[] saved = (HashMap[]) in.readObject();
            for (HashMap state : saved) {
                String className = (String) state.get("com.daltalin.core.WindowManager.key.window_class");
                Method restore = Class.forName(className).getMethod("restore", AppContextWrapper.class, ValueMap.class);
                try {
                    windows.add(restore.invoke(null, context, new ValueMap(state)));
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // a window whose restore refuses (an editor's file is gone) is left out, the others come back
                    e.printStackTrace();
                    windows.add(null);
                }
            }
            Map selected = (Map) in.readObject();
            Object[] visible = (Object[]) in.readObject();
            Float width = in.readFloat();
            Float height = in.readFloat();
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                WindowGroup group = (WindowGroup) it.next();
                Integer index = (Integer) selected.get(group.getId());
                if (index != null && index >= 0 && index < windows.size() && windows.get(index) != null) {
                    groupWindows.put(group, windows.get(index));
                }
                for (Object id : visible) {
                    if (id.equals(group.getId())) {
                        visibleGroups.add(group);
                    }
                }
            }
            windows.removeAll(java.util.Collections.singleton(null));
            return new WindowStoreParams(windows, groupWindows, visibleGroups, width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return new WindowStoreParams(new ArrayList(), new HashMap(), new ArrayList(), null, null);
        }
    }
}
