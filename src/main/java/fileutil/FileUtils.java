package fileutil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * File name helpers of the file rows (app.ui3.FileRowComposables.drawFileIcon): a name's extension and the
 * extensions whose files get a thumbnail.
 */
public final class FileUtils {

    // Lowercase extensions the image loader can draw a thumbnail of (Android's still image and video formats).
    public static final Set<String> thumbnailExtensions = new HashSet<>(Arrays.asList(
            "bmp", "gif", "heic", "heif", "jpeg", "jpg", "png", "webp", "3gp", "m4v", "mkv", "mp4", "mov", "webm"));

    /** What follows the last dot of name, "" without one. */
    public static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
