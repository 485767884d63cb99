/*
 * Holds the arguments of one of three screen calls and replays them when invoked with a composer
 * and an Integer. The first constructor fixes mode 0 and stores the arguments for
 * ComposeUtils.screenFlow. The second takes its mode from its last argument: 1 selects
 * FileManagerUi.showDirectoryPicker and any other value selects FileManagerUi.showFileDialog. The
 * Object fields carry different types per mode, so g casts them back to match the mode.
 */
package app.ui3;

import app.storage.FileConfiguration;
import app.storage.FileMode;
import app.storage.SelectMultipleFilesMode;
import app.storage.SelectSingleFileMode;
import app.subscription.SubscriptionViewModel;
import app.ui.common.ComposeUtils;
import app.ui.util.FileManagerUi;
import java.io.File;
import java.util.List;

public final class ExportMenuContent implements L6.e_2 {

    /**
     * Chooses the branch in g. The first constructor always sets it to 0; otherwise it comes from
     * the second constructor's last argument. If the second constructor is given 0, g takes case
     * 0, whose casts expect the first constructor's types.
     */
    public final int mode;
    public final Object scope;
    public final Object label;
    public final Object items;
    public final Object file;
    public final Object options;
    public final L6.c_2 onSave;
    public final L6.c_2 onCancel;
    /**
     * Forwarded after its lowest bit is forced on, so 6 reaches V.d_2.Z as 7.
     */
    public final int changed;

    public ExportMenuContent(SubscriptionViewModel screenStack, L6.f reviewState,
                             List subscriptionState, MenuRenderer viewModel, L6.c_2 editMode, L6.c_2 selectedItems,
                             L6.a_2 selectedPaths, int isProUser) {
        this.mode = 0;
        this.scope = screenStack;
        this.label = reviewState;
        this.items = subscriptionState;
        this.file = viewModel;
        this.onSave = editMode;
        this.onCancel = selectedItems;
        this.options = selectedPaths;
        this.changed = isProUser;
    }

    /**
     * Callers pass 1 for a directory picker and another non-zero value for a single-file dialog.
     * fileSelectionMode must then be a SelectMultipleFilesMode or a SelectSingleFileMode to match.
     */
    public ExportMenuContent(FileMode fileSelectionMode, String title, String rootDir, File initialPath, FileConfiguration configuration, L6.c_2 onResult, L6.c_2 singleFileDialog, int changedFlags, int selectedPaths) {
        this.mode = selectedPaths;
        this.scope = fileSelectionMode;
        this.label = title;
        this.items = rootDir;
        this.file = initialPath;
        this.options = configuration;
        this.onSave = onResult;
        this.onCancel = singleFileDialog;
        this.changed = changedFlags;
    }

    @Override
    public final Object g(Object composer, Object changedArg) {
        V.p_2 boxedChanged;
        int viewState;
        int i = this.mode;
        boxedChanged = (V.p_2) composer;
        int bitSource = this.changed | 1;
        // In every branch the Integer cast on changedArg only checks its type: a non-Integer
        // throws ClassCastException, and its value is otherwise unused.
        switch (i) {
            case 0:
                ((Integer) changedArg).getClass();
                viewState = V.d_2.Z(bitSource);
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.scope;
                List reviewState = (List) this.items;
                L6.c_2 items = this.onCancel;
                L6.a_2 selectedPaths = (L6.a_2) this.options;
                ComposeUtils.screenFlow(subscriptionViewModel, (L6.f) this.label, reviewState, (MenuRenderer) this.file, this.onSave, items, selectedPaths, boxedChanged, viewState);
                return x6.n_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                viewState = V.d_2.Z(bitSource);
                FileManagerUi.showDirectoryPicker((SelectMultipleFilesMode) this.scope, (String) this.label, (String) this.items, (File) this.file, (FileConfiguration) this.options, this.onSave, this.onCancel, boxedChanged, viewState);
                return x6.n_2.a;
            default:
                ((Integer) changedArg).intValue();
                viewState = V.d_2.Z(bitSource);
                FileManagerUi.showFileDialog((SelectSingleFileMode) this.scope, (String) this.label, (String) this.items, (File) this.file, (FileConfiguration) this.options, this.onSave, this.onCancel, boxedChanged, viewState);
                return x6.n_2.a;
        }
    }
}
