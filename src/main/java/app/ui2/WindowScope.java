package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

/**
 * What the window scaffold shares with the windows of a group: their tabs, count, the window mode
 * (ItemsSync keeps it), and the actions the windows send it (WindowActions).
 */
public final class WindowScope {
    public final SnapshotStateList tabs;
    public final V.c0_2 count;
    public final V.f0_2 mode;
    public final L6.c_2 changeMode;
    public final WindowActions actions;

    public WindowScope(List windows, Object mode, L6.c_2 changeMode) {
        M6.k_2.f("windows", windows);
        this.tabs = new SnapshotStateList();
        this.tabs.addAll(windows);
        this.count = new V.c0_2(windows.size());
        this.mode = V.d_2.O(mode, V.S_2.y);
        this.changeMode = changeMode;
        this.actions = new WindowActions(changeMode, this.mode);
    }
}
