/*
 * Dispatches a composable restart callback to one of twelve ComposeHelpers renderers chosen by
 * caseIndex: 0 copy option, 1 paste, 2 redo, 3 storage volumes, 4 open, 5 single file, 6 wrap, 7
 * missing files, 8 select, 9 status row, 10 key, and any other value delete. Every branch passes
 * the same captured state holder, view model and replayed mask. One class therefore serves all
 * twelve call sites, which differ only in the case number.
 */
package app.storage;

public final class ButtonLambda implements functions.Function2 {
    /**
     * Values outside 0 to 10, including negatives, fall through to the delete renderer.
     */
    public final int caseIndex;
    public final app.ui3.StateHolder state;
    public final EditorState viewModel;
    /**
     * Changed-flags mask recorded when the callback was built; it is replayed on every invocation,
     * not taken from the composer's argument.
     */
    public final int flags;

    public ButtonLambda(app.ui3.StateHolder state, EditorState viewModel, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        runtime.Composer composer = (runtime.Composer) p1;
        int i = (Integer) p2;
        switch (caseIndex) {
            case 0: {
                // ORing 1 sets the force bit before updateChangedFlags normalises the mask, so the
                // renderer runs its body on this restart instead of treating its inputs as
                // unchanged.
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderCopyOption(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 1: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderPasteItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 2: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderRedoItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 3: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderStorageVolumes(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 4: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderOpenItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 5: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderSingleFileItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 6: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderWrapItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 7: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderMissingFilesItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 8: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderSelectItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 9: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderStatusRow(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 10: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderKeyItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
            // Reached for 11 and every unlisted value, so a new renderer needs its own case placed
            // above this default or it would be drawn as delete.
            default: {
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.support.ComposeHelpers.renderDeleteItem(this.state, this.viewModel, composer, i2);
                return base.Unit.INSTANCE;
            }
        }
    }
}
