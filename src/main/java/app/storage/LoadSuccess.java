package app.storage;

import java.util.ArrayList;

/**
 * A pending paste that copies the files.
 */
public final class LoadSuccess extends LoadResult {

    public final ArrayList files;

    public LoadSuccess(ArrayList files) {
        this.files = files;
    }
}
