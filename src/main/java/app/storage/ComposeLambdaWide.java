/*
 * Captures every argument of one ComposeUtils.fileItem call so the composer can replay it. invoke
 * reissues the call with the same node, configuration, view mode, completion list, callbacks and
 * the two saved changed masks.
 */
package app.storage;

public final class ComposeLambdaWide implements functions.Function2 {
    public final EditorState viewModel;
    public final FileConfiguration config;
    public final app.cache.ViewMode mode;
    public final FileNode2 node;
    public final collections.CompletionList scope;
    public final int count;
    public final boolean visible;
    public final float size;
    public final functions.Function0 leading;
    public final functions.Function1 onSelect;
    public final functions.Function1 onClick;
    /**
     * Mask for the leading parameter slots; bit 0 is forced on replay so fileItem recomposes.
     */
    public final int changed;
    /**
     * Second mask, normalised through updateChangedFlags without ORing 1, since in Compose's
     * convention only the first mask carries the force bit.
     */
    public final int changedMask;

    public ComposeLambdaWide(EditorState viewModel, FileConfiguration config, app.cache.ViewMode mode, FileNode2 node, collections.CompletionList completionList, int count, boolean visible, float size, functions.Function0 leading, functions.Function1 onSelect, functions.Function1 onClick, int changed, int changedMask) {
        this.viewModel = viewModel;
        this.config = config;
        this.mode = mode;
        this.node = node;
        // Passed to fileItem as its fifth argument, after mode and node.
        this.scope = completionList;
        this.count = count;
        this.visible = visible;
        this.size = size;
        this.leading = leading;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        runtime.Composer composer = (runtime.Composer) p1;
        // Unboxing p2 throws if the composer passes null.
        int i = (Integer) p2;
        int i2 = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        int i3 = runtime.ComposeUpdater.updateChangedFlags(this.changedMask);
        app.ui.common.ComposeUtils.fileItem(this.viewModel, this.config, this.mode, this.node, this.scope, this.count, this.visible, this.size, this.leading, this.onSelect, this.onClick, composer, i2, i3);
        return base.Unit.INSTANCE;
    }
}
