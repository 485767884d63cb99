package app.filemanager.plugins;

/**
 * The empty composable slot (no icon) of the plugin row's entry.
 */
public final class ComposableSlotConstants {
    public static final d0.b_2 EMPTY = (d0.b_2) com.daltalin.filemanager.FileWindowParts.empty;
}
