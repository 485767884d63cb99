/*
 * Wraps a project context and the WindowGroupController built from it, and runs three operations
 * against that shared controller. renderContent emits the project's top-bar screen with a
 * WindowPanel of classId 0 bound to this store as its content, then calls Toolbar on each service
 * in getServiceManager().services in list order. findWindows filters the controller's window list
 * by class. saveWindows writes the window list, the selected windows, the slot order and the two
 * panel sizes to disk in one fixed sequence.
 */
package app.ui2;

import app.ui.common.ComposeUtils;
import app.ui.support.DimensionValue;
import app.ui.support.LayoutParamsHolder;
import app.window.WindowGroupController;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public final class WindowStore {
    public static final StoreDefaults Companion = new StoreDefaults();
    public final AppContextWrapper project;
    public final WindowGroupController windowState;

    public WindowStore(AppContextWrapper project, List groups, WindowStoreParams windowStoreParams) {
        this.project = project;
        // All window state lives in this controller, built from the project and the fields of
        // windowStoreParams; findWindows and saveWindows read its fields and keep no copies here.
        this.windowState = new WindowGroupController(project, windowStoreParams.contextHolder, groups, windowStoreParams.layoutState, windowStoreParams.bounds, windowStoreParams.stateHolder, windowStoreParams.cache);
    }

    public final void renderContent(int i, V.p_2 composer) {
        composer.T(1499316066);
        // If bits 1 and 2 of i are clear, 4 or 2 is ORed in depending on composer.h(this). For i =
        // 0, h true gives 4, whose low two bits are 0, so the body runs; h false gives 2, and then
        // composer.x() alone decides between L() and the body.
        if ((((i & 6) == 0 ? (composer.h(this) ? 4 : 2) | i : i) & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            AppContextWrapper appContextWrapper = this.project;
            ComposeUtils.renderTopBarScreen(appContextWrapper, this.windowState, appContextWrapper.host.appTitle, d0.g_2.c(-2095345599, new WindowPanel(0, this), composer), composer, 3072);
            Iterator it = ((List) appContextWrapper.getServiceManager().services).iterator();
            while (it.hasNext()) {
                ((AbstractReceiver) it.next()).Toolbar(0, composer);
            }
        }
        V.m0_2 r = composer.r();
        // When composer.r() returns non-null, its d field receives a DispatchLambda holding the
        // same i and this store; a null result stores nothing.
        if (r != null) {
            r.d = new DispatchLambda(i, 0, this);
        }
    }

    /**
     * Returns a new list of the windows that are instances of cls, in window-list order, or an
     * empty list when none match.
     */
    public final ArrayList findWindows(Class cls) {
        g0.q_2 observableList = (g0.q_2) this.windowState.windowList;
        ArrayList arrayList = new ArrayList();
        ListIterator it = observableList.listIterator();
        while (true) {
            H0.q_2 cursor = (H0.q_2) it;
            if (!cursor.hasNext()) {
                return arrayList;
            }
            Object next = cursor.next();
            if (!cls.isInstance((Window2) next)) {
                next = null;
            }
            Window2 window2 = (Window2) next;
            if (window2 != null) {
                arrayList.add(window2);
            }
        }
    }

    // Writes the window layout to a temporary file first, then moves it into the project directory.
    public final void saveWindows() {
        WindowGroupController windowGroupController = this.windowState;
        AppContextWrapper appContextWrapper = this.project;
        try {
            File file = new File(appContextWrapper.project.tmpDir, "com.daltalin.core.WindowManager/windows.temp");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            try {
                g0.q_2 windowList = (g0.q_2) windowGroupController.windowList;
                LayoutParamsHolder layoutParamsHolder = (LayoutParamsHolder) windowGroupController.bounds;
                ArrayList arrayList = new ArrayList(y6.p_2.t(windowList, 10));
                ListIterator it = windowList.listIterator();
                while (true) {
                    H0.q_2 cursor = (H0.q_2) it;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    Window2 window2 = (Window2) cursor.next();
                    HashMap hashMap = new HashMap();
                    // Each window fills its own map through onConfigChanged. The class-name key is
                    // put afterwards, so it replaces anything the window wrote under that key.
                    window2.onConfigChanged(new ValueMap(hashMap));
                    hashMap.put("com.daltalin.core.WindowManager.key.window_class", window2.getClass().getName());
                    arrayList.add(hashMap);
                }
                // The write order is the file format: the window-map array, then the
                // group-to-selection map, then the slot id array, then the horizontal and vertical
                // size floats. A reader must consume them in the same order.
                objectOutputStream.writeObject(arrayList.toArray(new HashMap[0]));
                HashMap hashMap2 = new HashMap();
                // Maps each group's id to the position of its selected window in windowList.
                // Groups with no selection are left out, so when nothing is selected the map is
                // written empty.
                for (RailGroupState railGroupState : (Collection<RailGroupState>) ((LinkedHashMap) windowGroupController.groupMap).values()) {
                    g0.q_2 currentWindows = (g0.q_2) windowGroupController.windowList;
                    Window2 selected = railGroupState.getSelected();
                    if (selected != null) {
                        hashMap2.put(railGroupState.group.getId(), currentWindows.indexOf(selected));
                    }
                }
                objectOutputStream.writeObject(hashMap2);
                SlotGroup state = windowGroupController.getState();
                // Stays an empty array when getState() or its slots list is null, so the third
                // object is still written.
                Integer[] strArr = new Integer[0];
                if (state != null) {
                    List list = state.slots;
                    if (list != null) {
                        ArrayList arrayList2 = new ArrayList(y6.p_2.t(list, 10));
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((RailGroupState) it2.next()).group.getId());
                        }
                        Integer[] array = (Integer[]) arrayList2.toArray(new Integer[0]);
                        strArr = array == null ? new Integer[0] : array;
                    }
                }
                objectOutputStream.writeObject(strArr);
                objectOutputStream.writeFloat(((V.b0_2) ((DimensionValue) layoutParamsHolder.horizontalSize).value).d());
                objectOutputStream.writeFloat(((V.b0_2) ((DimensionValue) layoutParamsHolder.verticalSize).value).d());
            } catch (Throwable th) {
                F4.h_2.o(objectOutputStream, th);
                throw th;
            }
            F4.h_2.o(objectOutputStream, null);
            File file2 = new File(appContextWrapper.getProjectDirectory(appContextWrapper.workspace), "wm/windows");
            File parentFile2 = file2.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
            file.renameTo(file2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
