package panels;

/**
 * A panel drawn again by its restart block (DispatchLambda variant 2).
 */
public interface RestorePanel {
    void restore(int changed, androidx.compose.runtime.Composer composer);
}
