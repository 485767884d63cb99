/*
 * Restart callback for the file browser. It re-renders either the dialogs or the file list with
 * the captured view model, configuration and filter callback, replaying the saved mask with bit 0
 * set.
 */
package app.storage;

/**
 * caseIndex 0 renders the file browser's dialogs; any other value renders the file list. The incoming int is
 * ignored.
 */
public final class CompositionLambda implements functions.Function2 {
    public final FileConfiguration config;
    /**
     * Forwarded unchanged as the third argument of both renderers.
     */
    public final functions.Function1 filterCallback;
    public final int flags;
    public final EditorState viewModel;
    /**
     * Negative values also reach the default branch and render the file list, the same as 1.
     */
    public final int caseIndex;

    public CompositionLambda(EditorState viewModel, FileConfiguration config, functions.Function1 filterCallback, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.config = config;
        this.filterCallback = filterCallback;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        runtime.Composer composer = (runtime.Composer) p1;
        int i = (Integer) p2;
        switch (caseIndex) {
            case 0: {
                // After bit 0 is added, updateChangedFlags normalises the mask, so the renderer
                // treats this as a forced recomposition rather than a skippable one.
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.fileManagerDialogs(this.viewModel, this.config, this.filterCallback, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 1: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.fileList(this.viewModel, this.config, this.filterCallback, composer, i2);
                return base.Unit.INSTANCE;
            }
            default: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.fileList(this.viewModel, this.config, this.filterCallback, composer, i2);
                return base.Unit.INSTANCE;
            }
        }
    }
}
