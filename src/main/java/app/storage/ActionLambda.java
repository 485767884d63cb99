/*
 * Adapts three edit-action renderers to a two-argument composable restart callback. caseIndex
 * picks cut (0), share (1) or copy (any other value). Each call re-runs that renderer with the
 * captured view model and a rebuilt changed mask.
 */
package app.storage;

public final class ActionLambda implements functions.Function2 {
    public final int caseIndex;
    public final EditorState viewModel;
    /**
     * Despite its name, index is used only as the changed-flags mask handed on to the renderer.
     */
    public final int index;

    public ActionLambda(EditorState viewModel, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.index = i;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        runtime.Composer composer = (runtime.Composer) p1;
        int i = (Integer) p2;
        switch (caseIndex) {
            case 0: {
                // Bit 0 is ORed into the saved mask before updateChangedFlags, which marks the
                // replay as forced in Compose's changed-flags convention, so the renderer
                // recomposes instead of skipping.
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.index | 1);
                app.ui.support.ComposeHelpers.renderCutAction(this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 1: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.index | 1);
                app.ui.support.ComposeHelpers.renderShareAction(this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            default: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.index | 1);
                app.ui.support.ComposeHelpers.renderCopyAction(this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
        }
    }
}
