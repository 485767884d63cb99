package fileutil;

import kotlin.jvm.functions.Function0;

/**
 * The data of a file row's thumbnail request (app.ui3.FileRowComposables.drawFileIcon): the file's path and the
 * row's fetch callback. Images are drawn by the loader's fetcher for this type; without one the row shows its
 * type icon (the request's error image).
 */
public final class ThumbnailFetcher {
    public final String path;
    public final Function0 fetch;

    public ThumbnailFetcher(String path, Function0 fetch) {
        this.path = path;
        this.fetch = fetch;
    }
}
