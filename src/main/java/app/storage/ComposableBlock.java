/*
 * Renders one file entry as an eight-argument composable lambda. It first folds the change state
 * of view mode, node, completion list, count, visibility and size into Compose's changed mask.
 * When every slot reports "same" and the composer may skip, it skips the whole group. Otherwise it
 * remembers three callbacks across recompositions, a TaskRunner and two ToggleCallback handlers
 * bound to the node, then passes them with its own fields to ComposeUtils.fileItem.
 */
package app.storage;

import app.ui3.TaskRunner;
import app.util2.Intrinsics;

public final class ComposableBlock implements kotlin.jvm.functions.Function8<app.cache.ViewMode, Object, Object, Integer, Boolean, units.Dp, Object, Integer, Object> {
    public final EditorState viewModel;
    public final FileConfiguration config;
    /**
     * Only the remembered TaskRunner captures this, so a change in it rebuilds that runner alone.
     */
    public final functions.Function1 callback;
    /**
     * Handed to the TaskRunner only.
     */
    public final runtime.MutableState2 state;

    public ComposableBlock(EditorState viewModel, FileConfiguration config, functions.Function1 function1, runtime.MutableState2 mutableState2) {
        this.viewModel = viewModel;
        this.config = config;
        this.callback = function1;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(app.cache.ViewMode mode, Object p2, Object p3, Integer p4, Boolean p5, units.Dp p6, Object p7, Integer p8) {
        FileNode2 node = (FileNode2) p2;
        collections.CompletionList completionList = (collections.CompletionList) p3;
        int count = p4;
        boolean visible = p5;
        float size = p6.value;
        runtime.Composer composer = (runtime.Composer) p7;
        int changed = p8;
        Intrinsics.checkNotNullParameter("node", node);
        // Merge each parameter's change state into the Compose change flags
        int changed2 = changed;
        // Each parameter owns a three-bit slot starting at bit 1. If the caller left its two low
        // bits clear, the composer is asked: mode gives 4 when changed or 2 when same, node gives
        // 32 or 16, and so on, each step shifting three bits.
        if ((changed & 6) == 0) {
            changed2 = changed | (composer.changed(mode) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(node) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changed(completionList) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changed(count) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composer.changed(visible) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            changed2 |= composer.changed(size) ? 131072 : 65536;
        }
        // 599187 selects bit 0 and the low "same" bit of seven slots (bits 1, 4, 7, 10, 13, 16,
        // 19). The result 599186 needs bit 0 clear and all seven set. Six same slots give
        // 2+16+128+1024+8192+65536 = 74898, and bit 19 (524288) can come only from the caller's
        // mask.
        if ((599187 & changed2) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1522191161);
            // 32 in bits 4-5 means node changed. The non-short-circuit | makes every
            // composer.changed call run each time, keeping the composer's reads in the same order
            // on every recomposition.
            boolean changedViewModel = (((changed2 & 112) == 32) | composer.changedInstance(this.viewModel)) | composer.changed(this.callback);

            EditorState viewModel = this.viewModel;
            functions.Function1 function1 = this.callback;
            runtime.MutableState2 mutableState2 = this.state;
            Object rememberedValue = composer.rememberedValue();
            Object composerValue = runtime.ComposerEmpty.instance;
            // ComposerEmpty.instance marks a slot never written, so the first composition always
            // builds the runner.
            if (changedViewModel || rememberedValue == composerValue) {
                TaskRunner taskRunner = new TaskRunner(viewModel, node, function1, mutableState2, 4);
                rememberedValue = taskRunner;
                composer.updateRememberedValue(taskRunner);
            }
            functions.Function0 function0 = (functions.Function0) rememberedValue;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(1522211949);
            // The callback is left out of this key because neither toggle handler captures it.
            boolean changedViewModel2 = (((changed2 & 112) == 32) | composer.changedInstance(this.viewModel));
            EditorState viewModel2 = this.viewModel;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedViewModel2 || rememberedValue2 == composerValue) {
                // The (viewModel, node) constructor yields the case-0 toggle, which launches
                // checked or unchecked jobs for the node.
                ToggleCallback toggleCallback = new ToggleCallback(viewModel2, node);
                rememberedValue2 = toggleCallback;
                composer.updateRememberedValue(toggleCallback);
            }
            functions.Function1 function2 = (functions.Function1) rememberedValue2;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(1522219589);
            boolean changedViewModel3 = (((changed2 & 112) == 32) | composer.changedInstance(this.viewModel));
            EditorState viewModel3 = this.viewModel;
            Object rememberedValue3 = composer.rememberedValue();
            if (changedViewModel3 || rememberedValue3 == composerValue) {
                // The reversed argument order yields the case-1 toggle, which edits the selection
                // set instead.
                ToggleCallback toggleCallback2 = new ToggleCallback(node, viewModel3);
                rememberedValue3 = toggleCallback2;
                composer.updateRememberedValue(toggleCallback2);
            }
            composer.endReplaceGroup(false);
            // A 6-bit shift moves each slot two parameters along, lining mode up with its position
            // after viewModel and config in fileItem.
            int i = changed2 << 6;
            // The masks keep bits 7 to 24 of the shifted value, the six slots for mode through
            // size; for example, mode reported same (2) becomes 128. The constant 8 is added, and
            // the slots of viewModel and config otherwise get no bits.
            app.ui.common.ComposeUtils.fileItem(this.viewModel, this.config, mode, node, completionList, count, visible, size, function0, function2, (functions.Function1) rememberedValue3, composer, (i & 896) | 8 | (i & 7168) | (57344 & i) | (458752 & i) | (i & 3670016) | (i & 29360128), 0);
        }
        return base.Unit.INSTANCE;
    }
}
