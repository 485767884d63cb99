package app.storage;

/**
 * A pending paste: the files to copy (LoadSuccess) or to move (MoveFiles).
 */
public abstract class LoadResult {
}
