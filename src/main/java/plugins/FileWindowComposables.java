package plugins;

import com.daltalin.filemanager.FileWindowParts;

/**
 * The composable lambdas of the file window (R8 kept them in one holder): the "new window" toolbar item's icon
 * and text, and the icon before the folder path.
 */
public final class FileWindowComposables {
    public static final d0.b_2 itemIcon = (d0.b_2) FileWindowParts.itemIcon;
    public static final d0.b_2 itemText = (d0.b_2) FileWindowParts.itemText;
    public static final d0.b_2 sidePaneContent = (d0.b_2) FileWindowParts.sidePaneContent;
}
