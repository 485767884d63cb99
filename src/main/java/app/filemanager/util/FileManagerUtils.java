package app.filemanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.system.Os;

import androidx.preference.PreferenceManager;

import app.ui3.SubscriptionUi;

import com.daltalin.core.SystemFiles;

import java.io.File;

/**
 * Helpers shared by the file manager, settings and the toolchain install; also the base of the file manager's
 * modes (NormalMode, the select-file modes): which entries a pick adds to the selection.
 */
public abstract class FileManagerUtils {

    /** Filled.FullscreenExit, built on first use by Window2's exit-fullscreen button. */
    public static vector.VectorIcon outlinedIconCache;

    /** Outlined.Edit, built on first use by MainGroup's rail icon. */
    public static v0.e_2 headerIconCache;

    protected FileManagerUtils() {
    }

    /** The file manager's preferences (SortMenuAction reads the same sort keys). */
    public static final String SHOW_FILES_AS = "com.daltalin.filemanager.pref.show_files_as";
    public static final String SORT_BY = "com.daltalin.filemanager.pref.sort_by";
    public static final String SORT_ORDER = "com.daltalin.filemanager.pref.sort_order";
    public static final String SHOW_HIDDEN = "com.daltalin.filemanager.pref.show_hidden_files";
    public static final String SHOW_FULL_PATH = "com.daltalin.filemanager.pref.show_full_path";

    /** The view mode label used while none is stored. */
    public static final String showFilesAsDefault = "list";

    // The window rail in the bar mode the compact-bar setting picks (app.ui2.ComposeLambda)
    public static void applyBarMode(app.ui2.RailMode mode, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        RailContentKt.RailContent(mode, content, composer, changed & 0x7e);
    }

    // A rail item's icon, selected or pressed (app.ui2.DialogContent case 0)
    public static void renderDialogRailItem(app.ui2.RailIcon icon, boolean selected, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.Composer composer, int changed) {
        RailContentKt.DialogRailItem(icon, selected, interactionSource, composer, changed & 0x3fe);
    }

    /** The app preferences, remembered. */
    public static SharedPreferences rememberPreferences(androidx.compose.runtime.Composer composer) {
        return shims.TerminalShims.rememberSharedPreferences(composer);
    }

    /** A string resource, under the name ProjectWindow calls it by. */
    public static String getStringRes(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** A state of a stored preference (or def), kept up to date. */
    public static androidx.compose.runtime.MutableState rememberStringPreference(SharedPreferences preferences, String key, Object def, androidx.compose.runtime.Composer composer, int changed) {
        return shims.TerminalShims.rememberPreferenceState(preferences, key, def, composer, changed);
    }

    /** rememberPreferences under the name PriceStore, ProjectUtils and LanguageProvider call it by. */
    public static SharedPreferences rememberSharedPreferences(androidx.compose.runtime.Composer composer) {
        return rememberPreferences(composer);
    }

    /** An int preference's state, under the name LanguageProvider calls it by. */
    public static androidx.compose.runtime.MutableState rememberPreference(SharedPreferences preferences, String key, int def, androidx.compose.runtime.Composer composer) {
        return shims.TerminalShims.rememberIntPreferenceState(preferences, key, def, composer);
    }

    /** A completion popup row, under the name the CSS completion items call it by. */
    public static void CompletionEntry(Object icon, Object label, String description, androidx.compose.runtime.Composer composer, int changed) {
        shims.LangComposeShims.CompletionEntry(icon, (androidx.compose.ui.text.AnnotatedString) label, description, composer, changed);
    }

    /** The same completion row, under the names the HTML items and CssAtRule call it by. */
    public static void completionItem(Object icon, Object label, String description, androidx.compose.runtime.Composer composer, int changed) {
        CompletionEntry(icon, label, description, composer, changed);
    }

    public static void descriptionItem(Object icon, Object label, String description, androidx.compose.runtime.Composer composer, int changed) {
        CompletionEntry(icon, label, description, composer, changed);
    }

    /** A completion row led by a preview (CssColor's swatch); a click on the preview runs onClick. */
    public static void previewItem(Object preview, Object label, Object onClick, androidx.compose.runtime.Composer composer, int changed) {
        shims.LangComposeShims.PreviewEntry((kotlin.jvm.functions.Function2) preview, (androidx.compose.ui.text.AnnotatedString) label, (kotlin.jvm.functions.Function0) onClick, composer, changed);
    }

    /** rememberStringPreference under the name PriceStore calls it by. */
    public static androidx.compose.runtime.MutableState rememberPreferenceState(SharedPreferences preferences, String key, Object def, androidx.compose.runtime.Composer composer, int changed) {
        return rememberStringPreference(preferences, key, def, composer, changed);
    }

    /** The stored sort field, by its label (name when none or unknown). */
    public static app.storage.SortField rememberSortField(androidx.compose.runtime.Composer composer) {
        Object label = rememberStringPreference(rememberPreferences(composer), SORT_BY, app.storage.SortField.NAME.label, composer, 0).getValue();
        for (app.storage.SortField field : app.storage.SortField.values()) {
            if (field.label.equals(label)) {
                return field;
            }
        }
        return app.storage.SortField.NAME;
    }

    /** The stored sort order: descending only when stored so. */
    public static app.storage.SortOrder rememberSortOrder(androidx.compose.runtime.Composer composer) {
        Object label = rememberStringPreference(rememberPreferences(composer), SORT_ORDER, app.storage.SortOrder.ASCENDING.label, composer, 0).getValue();
        return app.storage.SortOrder.DESCENDING.label.equals(label) ? app.storage.SortOrder.DESCENDING : app.storage.SortOrder.ASCENDING;
    }

    public static boolean rememberShowHidden(androidx.compose.runtime.Composer composer) {
        return (Boolean) rememberStringPreference(rememberPreferences(composer), SHOW_HIDDEN, Boolean.FALSE, composer, 0).getValue();
    }

    // the config's showFullPath, saved by setShowRootDirectory
    public static boolean rememberFoldersFirst(androidx.compose.runtime.Composer composer) {
        return (Boolean) rememberStringPreference(rememberPreferences(composer), SHOW_FULL_PATH, Boolean.FALSE, composer, 0).getValue();
    }

    public static void setSortBy(Context context, app.storage.SortField sortField) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SORT_BY, sortField.label).apply();
    }

    public static void setSortOrder(Context context, app.storage.SortOrder sortOrder) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SORT_ORDER, sortOrder.label).apply();
    }

    public static void setShowHiddenFiles(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOW_HIDDEN, show).apply();
    }

    public static void setShowRootDirectory(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOW_FULL_PATH, show).apply();
    }

    /** The kind of entry this mode selects. */
    public abstract app.storage.SelectionType getDefaultTheme();

    /** The selection after node is picked. */
    public abstract W6.d_2 transformEffect(app.storage.FileNode2 node, W6.d_2 selection);

    /** The selection after nodes are picked together. */
    public abstract W6.d_2 transformEffects(java.util.Collection nodes, W6.d_2 selection);

    /** Makes link a symbolic link to target, replacing what was there. */
    public static void replaceWithSymlink(File link, String target) {
        try {
            File parent = link.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            link.delete();
            Os.symlink(target, link.getPath());
        } catch (android.system.ErrnoException e) {
            throw new RuntimeException(e);
        }
    }

    /** Counts steps of the install plan into the ref and the progress shown. */
    public static void updateInstallProgress(M6.w_2 done, SubscriptionUi progress, SystemFiles plan, long steps) {
        done.element += steps;
        progress.done = Math.min(done.element, plan.size);
    }
}
