/*
 * Restart callback that re-renders ComposeUtils.FileManagerConfigScreen with the view model,
 * configuration and two Function1 handlers it captured. caseIndex selects among three branches
 * that all make the same call with the same arguments, and each replays the saved mask with bit 0
 * set.
 */
package app.storage;

public final class ComposeLambda implements functions.Function2 {
    public final FileConfiguration config;
    /**
     * Changed mask saved at creation; bit 0 is added on replay before updateChangedFlags so the
     * screen runs rather than skips.
     */
    public final int flags;
    /**
     * Forwarded as the screen's third argument, with onSecond as the fourth.
     */
    public final functions.Function1 onFirst;
    public final functions.Function1 onSecond;
    public final EditorState viewModel;
    public final int caseIndex;

    public ComposeLambda(EditorState viewModel, FileConfiguration config, functions.Function1 onFirst, functions.Function1 onSecond, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.config = config;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) p1;
                // Unboxing the second argument throws NullPointerException if it is null.
                int i = (Integer) p2;
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.FileManagerConfigScreen(this.viewModel, this.config, this.onFirst, this.onSecond, composer, i2);
                return base.Unit.INSTANCE;
            }
            case 1: {
                runtime.Composer composer = (runtime.Composer) p1;
                int i = (Integer) p2;
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.FileManagerConfigScreen(this.viewModel, this.config, this.onFirst, this.onSecond, composer, i2);
                return base.Unit.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) p1;
                int i = (Integer) p2;
                int i2 = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                app.ui.common.ComposeUtils.FileManagerConfigScreen(this.viewModel, this.config, this.onFirst, this.onSecond, composer, i2);
                return base.Unit.INSTANCE;
            }
        }
    }
}
