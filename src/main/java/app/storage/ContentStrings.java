package app.storage;

import compose.runtime.lambda.ComposableSlot;

/**
 * The dialogs' button labels (app.ui2.ScreenContent2 cases 6 to 15, a button's row content), each a string of the app named as the slot is
 * (the move button's: the remove action's).
 */
public abstract class ContentStrings {
    public static final ComposableSlot backLabel = new ComposableSlot(423179433, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.navigate_back, (V.p_2) composer), false);
    public static final ComposableSlot cancelLabel = new ComposableSlot(1035251145, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.action_cancel, (V.p_2) composer), false);
    public static final ComposableSlot closeLabel = new ComposableSlot(2068584032, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.close, (V.p_2) composer), false);
    public static final ComposableSlot copyLabel = new ComposableSlot(65017627, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.action_copy, (V.p_2) composer), false);
    public static final ComposableSlot deleteLabel = new ComposableSlot(324796291, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.delete_file, (V.p_2) composer), false);
    public static final ComposableSlot moveLabel = new ComposableSlot(1558592339, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.action_remove, (V.p_2) composer), false);
    // the name field's label (SortOptionsContent variant 0; which text no file shows: the file name's)
    public static final ComposableSlot nameLabel = new ComposableSlot(1023435080, (L6.e_2) (composer, changed) -> label(com.qamar.ide.web.R.string.file_name, (V.p_2) composer), false);
    public static final ComposableSlot newFolderLabel = new ComposableSlot(1156438193, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.new_folder, (V.p_2) composer), false);
    public static final ComposableSlot pasteLabel = new ComposableSlot(673829174, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.action_paste, (V.p_2) composer), false);
    public static final ComposableSlot renameLabel = new ComposableSlot(232918634, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.action_rename, (V.p_2) composer), false);
    public static final ComposableSlot saveLabel = new ComposableSlot(762228866, (L6.f) (scope, composer, changed) -> label(com.qamar.ide.web.R.string.editor_save, (V.p_2) composer), false);

    public static Object label(int id, V.p_2 composer) {
        S.U1_2.b(D4.a_2.I(id, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return x6.n_2.a;
    }
}
