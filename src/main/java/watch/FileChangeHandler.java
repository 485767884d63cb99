package watch;

/**
 * What a FileWatcher calls when its folder changes (an entry made, changed, moved or deleted): onChange.
 */
public final class FileChangeHandler {
    public final kotlin.jvm.functions.Function0 onChange;

    public FileChangeHandler(kotlin.jvm.functions.Function0 onChange) {
        this.onChange = onChange;
    }
}
