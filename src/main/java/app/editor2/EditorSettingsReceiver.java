/*
 * Handles VIEW and EDIT intents by turning the intent's URI into an editor window, and adds an
 * editor settings group to a settings screen. receive passes the intent data to openUri. openUri
 * first tries to map a content URI to a real file outside the app's own data directories, then
 * reuses a matching EditorWindow, and otherwise opens a new one when some plugin accepts the URI.
 * The settings side is a set of composable row methods that all use the same change-flag check:
 * they skip when neither the scope nor this receiver changed. Each one also registers a
 * LayoutActionDispatcher carrying its own distinct number so its row can be composed again.
 */
package app.editor2;

import app.compose.ComposeErrors;
import app.compose.groups.ComposeGroups;
import app.editor.settings.EditorSettingsKt;
import settings.SettingsItems;
import app.text.StringUtils;
import app.text.Strings;
import app.ui2.ComposeContentLambda;
import app.ui2.ScreenLambda;
import app.ui2.Window2;
import app.ui3.MenuScreenLambda;
import app.ui3.NodePath;
import app.util.AppUtils;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.FlagResetAction;
import com.daltalin.core.ReceiverFilter;
import com.daltalin.editor.EditorWindow;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import S.j1_2;
import V.m0_2;

// ─── Receiver ────────────────────────────────────────────────────────────────

public final class EditorSettingsReceiver extends AbstractReceiver {

    /**
     * Plugins are asked in list order, and only the first one whose canOpen returns true matters.
     * An empty list means no new window is ever opened, only existing ones are reused.
     */
    public final List<UriPlugin> plugins;

    public EditorSettingsReceiver(
            AppContextWrapper context,
            List<UriPlugin> plugins
    ) {
        super(context);
        M6.k_2.f("context", context);
        M6.k_2.f("plugins", plugins);
        this.plugins = plugins;
    }

    @Override
    public final int priority() {
        return 1;
    }

    @Override
    public final void Footer(NodePath scope, V.p_2 composer, int $changed) {
        M6.k_2.f("<this>", scope);
        composer.R(1813915156);
        // $changed & 0xe keeps only the caller's flags for scope, and 0x30c00 is ORed in for the
        // fixed arguments. The content lambda captures this receiver, so the item methods below
        // can be reached from inside the group.
        SettingsItems.SettingsGroup(scope,
                AppUtils.getStringRes(2131886632, composer),
                null,
                EditorSettingsComposables.sectionIcon,
                0,
                d0.g_2.c(-1412102092, new ComposeContentLambda(4, this), composer),
                composer, $changed & 0xe | 0x30c00, 10);
        composer.p(false);
    }

    // ── Settings items ────────────────────────────────────────────────────────

    public final void wordWrapItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(506795261);
        // Dirty bits: bits 1-2 describe scope (4 means changed, 2 means unchanged) and bits 4-5
        // describe this (32 means changed, 16 means unchanged). They are computed here only when
        // the caller left them as 0.
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        // Worked case: $changed 0, with neither scope nor this reporting a change, gives 2 | 16 =
        // 18, and 18 & 0x13 == 18. The row is then skipped if composer.x() allows it; any set
        // change bit or bit 0 forces a full compose.
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886611, composer);
            boolean checked = EditorSettingsKt.isWordWrapEnabled(composer);
            composer.R(-1541338096);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            // The toggle callback is built again only when this receiver changed or the slot holds
            // the V.l_2.a empty marker. Otherwise the same callback object is reused across
            // compositions.
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new SettingsToggleCallbacks(this, 0);
                composer.b0(remembered);
            }
            L6.c_2 onCheckedChange = (L6.c_2) remembered;
            composer.p(false);
            // $dirty & 0xe passes on only the scope flags, and 0x6000 marks the remaining fixed
            // arguments.
            SettingsItems.SettingsToggleRow(scope, title, null, checked, 3, onCheckedChange, composer,
                    $dirty & 0xe | 0x6000, 2);
        }
        // The original $changed, not $dirty, is captured, so a repeat call computes its flags
        // again. Number 0 is the one value this method passes, distinct from the other item
        // methods.
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 0);
        }
    }

    public final void fontFamilyItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(794331840);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else if (Build.VERSION.SDK_INT >= 26) {
            composer.R(-1173420175);
            fontFamilyItemApi26(scope, composer, $dirty & 0x7e);
            composer.p(false);
        } else {
            composer.R(-1173419055);
            fontFamilyItemLegacy(scope, composer, $dirty & 0x7e);
            composer.p(false);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 1);
        }
    }

    public final void fontFamilyItemApi26(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(-1522908660);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886634, composer);
            // Ordinals 1-4 each pick their own group key and string resource. Ordinal 0 uses a
            // fixed literal instead, and any other ordinal throws through
            // ComposeErrors.noWhenBranch.
            int idx = EditorSettingsKt.getFontFamily(composer).ordinal();
            String subtitle;
            if (idx != 0) {
                int groupKey;
                int nameRes;
                if (idx == 1) {
                    groupKey = -68677057;
                    nameRes = 2131886652;
                } else if (idx == 2) {
                    groupKey = -68674816;
                    nameRes = 2131886660;
                } else if (idx == 3) {
                    groupKey = -68672709;
                    nameRes = 2131886662;
                } else if (idx == 4) {
                    groupKey = -68670691;
                    nameRes = 2131886626;
                } else {
                    throw ComposeErrors.noWhenBranch(-68680380, composer, false);
                }
                subtitle = Strings.resolve(composer, groupKey, nameRes, composer, false);
            } else {
                // An empty group is opened and closed for ordinal 0, so that this branch still has
                // its own group in the composition like the resource-backed branches.
                composer.R(-680748699);
                composer.p(false);
                subtitle = "JetBrains Mono";
            }
            composer.R(-68666411);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                // Tag 1 is used here, 2 in the legacy row and 0 for font size, so each row builds
                // its own FontPickerProvider variant.
                remembered = new FontPickerProvider(this, 1);
                composer.b0(remembered);
            }
            L6.a_2 onClick = (L6.a_2) remembered;
            composer.p(false);
            SettingsItems.SettingsTitledItem(scope, title, subtitle, null, 1, onClick, composer,
                    $dirty & 0xe | 0x6000, 4);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 3);
        }
    }

    public final void fontFamilyItemLegacy(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(-1039647917);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886634, composer);
            int idx = EditorSettingsKt.getFontFamily(composer).ordinal();
            int groupKey;
            int nameRes;
            // Unlike the API 26 row, ordinal 0 maps to the same resource as ordinal 1 here, under
            // a separate group key. So ordinals 0 and 1 show the same subtitle on older devices.
            if (idx == 0) {
                groupKey = -67508282;
                nameRes = 2131886652;
            } else if (idx == 1) {
                groupKey = -67506074;
                nameRes = 2131886652;
            } else if (idx == 2) {
                groupKey = -67503833;
                nameRes = 2131886660;
            } else if (idx == 3) {
                groupKey = -67501726;
                nameRes = 2131886662;
            } else if (idx == 4) {
                groupKey = -67499708;
                nameRes = 2131886626;
            } else {
                throw ComposeErrors.noWhenBranch(-67510110, composer, false);
            }
            String subtitle = Strings.resolve(composer, groupKey, nameRes, composer, false);
            composer.R(-67495518);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new FontPickerProvider(this, 2);
                composer.b0(remembered);
            }
            L6.a_2 onClick = (L6.a_2) remembered;
            composer.p(false);
            SettingsItems.SettingsTitledItem(scope, title, subtitle, null, 1, onClick, composer,
                    $dirty & 0xe | 0x6000, 4);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 4);
        }
    }

    public final void fontSizeItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(94064417);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886635, composer);
            // The subtitle is the plain decimal text of the stored size, for example 14 becomes
            // "14".
            String subtitle = String.valueOf(EditorSettingsKt.getFontSize(composer));
            composer.R(-1986004256);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new FontPickerProvider(this, 0);
                composer.b0(remembered);
            }
            L6.a_2 onClick = (L6.a_2) remembered;
            composer.p(false);
            SettingsItems.SettingsTitledItem(scope, title, subtitle, null, 2, onClick, composer,
                    $dirty & 0xe | 0x6000, 4);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 2);
        }
    }

    public final void spacedTextItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(1546837669);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String fullText = EditorSettingsKt.getSpacedText(composer);
            composer.R(-1039004337);
            // The open/closed flag is created only once, when the slot is empty, and starts as
            // false. It is never rebuilt from fullText, so it survives changes to the text.
            Object dialogValue = composer.G();
            V.S_2 empty = V.l_2.a;
            V.S_2 policy = V.S_2.y;
            if (dialogValue == empty) {
                dialogValue = V.d_2.O(Boolean.FALSE, policy);
                composer.b0(dialogValue);
            }
            V.Y_2 isDialogOpen = (V.Y_2) dialogValue;
            composer.p(false);
            String title = AppUtils.getStringRes(2131886647, composer);
            composer.R(-1038999858);
            // The preview is built again only when composer.f reports that fullText changed, or on
            // first use.
            boolean textChanged = composer.f(fullText);
            Object previewValue = composer.G();
            if (textChanged || previewValue == empty) {
                // Preview shows every character followed by a space
                StringBuilder builder = new StringBuilder();
                int length = fullText.length();
                for (int i = 0; i < length; i++) {
                    builder.append(fullText.charAt(i));
                    builder.append(' ');
                }
                // For "ab" the builder holds "a b " before StringUtils.removeTrailing runs. The
                // guard skips that call for empty text, so empty text gives an empty preview.
                if (builder.length() > 0) {
                    StringUtils.removeTrailing(2, builder);
                }
                previewValue = builder.toString();
                composer.b0(previewValue);
            }
            String spacedPreview = (String) previewValue;
            // The click action wraps the same open/closed state with tag 11 and is created only
            // once. The dismiss action below wraps that state with tag 12.
            Object clickValue = ComposeGroups.nextRememberedValue(-1038989370, composer, false);
            if (clickValue == empty) {
                clickValue = new FlagResetAction(isDialogOpen, 11);
                composer.b0(clickValue);
            }
            L6.a_2 onClick = (L6.a_2) clickValue;
            composer.p(false);
            SettingsItems.SettingsTitledItem(scope, title, spacedPreview, null, 0, onClick, composer,
                    $dirty & 0xe | 0x36000, 4);
            // The dialog is composed only while the flag is true. Its edit state is seeded with
            // the current fullText when its slot is empty, not on each recomposition.
            if ((Boolean) isDialogOpen.getValue()) {
                composer.R(-1038986418);
                Object editValue = composer.G();
                if (editValue == empty) {
                    editValue = V.d_2.O(fullText, policy);
                    composer.b0(editValue);
                }
                V.Y_2 editState = (V.Y_2) editValue;
                Object dismissValue = ComposeGroups.nextRememberedValue(-1038954713, composer, false);
                if (dismissValue == empty) {
                    dismissValue = new FlagResetAction(isDialogOpen, 12);
                    composer.b0(dismissValue);
                }
                L6.a_2 onDismiss = (L6.a_2) dismissValue;
                composer.p(false);
                // onDismiss and two content lambdas are passed: the ScreenLambda captures this
                // receiver, the edit state and the open flag, while the MenuScreenLambda sees only
                // the edit state. The other arguments are left as null or zero.
                j1_2.a(onDismiss,
                        d0.g_2.c(1685698098, new ScreenLambda(this, editState, isDialogOpen, 8), composer),
                        null,
                        null,
                        null,
                        EditorSettingsComposables.spacedTextDialogTitle,
                        d0.g_2.c(1981801783, new MenuScreenLambda(editState, 7), composer),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0F,
                        null,
                        composer, 1769526,
                        0,
                        16284);
            }
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 6);
        }
    }

    public final void lineNumbersItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(-1576335550);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886666, composer);
            boolean checked = EditorSettingsKt.isLineNumbersEnabled(composer);
            composer.R(-2146117641);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new SettingsToggleCallbacks(this, 3);
                composer.b0(remembered);
            }
            L6.c_2 onCheckedChange = (L6.c_2) remembered;
            composer.p(false);
            SettingsItems.SettingsToggleRow(scope, title, null, checked, 6, onCheckedChange, composer,
                    $dirty & 0xe | 0x6000, 2);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 8);
        }
    }

    public final void minimapItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(-1623181132);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886667, composer);
            boolean checked = EditorSettingsKt.isMinimapEnabled(composer);
            composer.R(-78025422);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new SettingsToggleCallbacks(this, 4);
                composer.b0(remembered);
            }
            L6.c_2 onCheckedChange = (L6.c_2) remembered;
            composer.p(false);
            SettingsItems.SettingsToggleRow(scope, title, null, checked, 5, onCheckedChange, composer,
                    $dirty & 0xe | 0x6000, 2);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 7);
        }
    }

    public final void autoSaveItem(NodePath scope, V.p_2 composer, int $changed) {
        composer.T(414013861);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.h(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.h(this) ? 32 : 16;
        }
        if (($dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = AppUtils.getStringRes(2131886682, composer);
            boolean checked = EditorSettingsKt.isAutoSaveEnabled(composer);
            composer.R(451475992);
            boolean thisChanged = composer.h(this);
            Object remembered = composer.G();
            if (thisChanged || remembered == V.l_2.a) {
                remembered = new SettingsToggleCallbacks(this, 5);
                composer.b0(remembered);
            }
            L6.c_2 onCheckedChange = (L6.c_2) remembered;
            composer.p(false);
            SettingsItems.SettingsToggleRow(scope, title, null, checked, 4, onCheckedChange, composer,
                    $dirty & 0xe | 0x6000, 2);
        }
        m0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new LayoutActionDispatcher(this, scope, $changed, 5);
        }
    }

    public final boolean openUri(Uri uri) {
        AppContextWrapper context = this.context;
        M6.k_2.f("context", context);
        // Only content URIs are rewritten. Any other scheme goes straight to the window lookup
        // unchanged.
        if (M6.k_2.a(uri.getScheme(), "content")) {
            // Try to map the content URI to a local file
            File file = null;
            String path = uri.getPath();
            Integer idx = path != null ? Integer.valueOf(U6.i.J0(path, "file://", 0, false, 6)) : null;
            if (idx != null && idx.intValue() != -1) {
                String path2 = uri.getPath();
                M6.k_2.c(path2);
                String filePath = path2.substring(idx.intValue() + 7);
                M6.k_2.e("substring(...)", filePath);
                File embedded = new File(filePath);
                // An embedded path is used only if it exists and resolves outside the app's own
                // data directories. Otherwise the next strategy is tried.
                if (embedded.exists() && isOutsideAppDataDir(embedded)) {
                    file = embedded;
                }
            }
            if (file == null) {
                if (DocumentsContract.isDocumentUri(context, uri)
                        && M6.k_2.a(uri.getAuthority(), "com.android.externalstorage.documents")) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    M6.k_2.c(docId);
                    // Everything up to the first ':' in the document id is dropped. For example
                    // "primary:Download/a.txt" becomes "Download/a.txt" and is joined to the
                    // external storage directory, whatever volume the prefix named.
                    String path3 = docId.substring(U6.i.I0(docId, ':', 0, false, 6) + 1);
                    M6.k_2.e("substring(...)", path3);
                    String realPath = Environment.getExternalStorageDirectory().getPath() + "/" + path3;
                    File storageFile = new File(realPath);
                    if (storageFile.exists() && isOutsideAppDataDir(storageFile)) {
                        file = storageFile;
                    }
                }
            }
            if (file == null) {
                try {
                    // The last fallback asks the content resolver for the "_data" column. A null
                    // cursor, a missing first row or a null value leaves file as null.
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        File dataFile = null;
                        try {
                            if (cursor.moveToFirst()) {
                                String dataPath = cursor.getString(cursor.getColumnIndex("_data"));
                                if (dataPath != null) {
                                    File candidate = new File(dataPath);
                                    if (candidate.exists() && isOutsideAppDataDir(candidate)) {
                                        dataFile = candidate;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // F4.h_2.o is given the cursor on both the failure and success paths,
                            // with the throwable on failure, before that throwable is rethrown.
                            F4.h_2.o(cursor, th);
                            throw th;
                        }
                        F4.h_2.o(cursor, null);
                        file = dataFile;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (file != null) {
                // After this, the window lookup compares against the file URI rather than the
                // content URI.
                uri = Uri.fromFile(file);
            }
        }
        // The first EditorWindow whose fileUri equals the URI, as compared by M6.k_2.a, is
        // reopened. In that case plugins are never consulted and the result is true.
        Iterator iterator = context.getWindowManager().findWindows(EditorWindow.class).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!M6.k_2.a(((EditorWindow) found).fileUri, uri));
        Window2 editor = (EditorWindow) found;
        if (editor != null) {
            editor.open(true);
            return true;
        }
        List<UriPlugin> plugins = this.plugins;
        if (plugins != null) {
            for (UriPlugin plugin : plugins) {
                // The new window is created from the URI alone; the accepting plugin is not passed
                // to it.
                if (plugin.canOpen(uri)) {
                    for (UriPlugin other : plugins) {
                        other.getClass();
                    }
                    new EditorWindow(context, uri, null).open(true);
                    return true;
                }
            }
        }
        // Reached when no window matched and no plugin accepted the URI, including when the plugin
        // list is null.
        return false;
    }

    /**
     * Canonical paths are compared, so symlinks and ".." segments cannot place a file inside the
     * data directory unnoticed. The device-protected directory exists only from API 24 and is
     * checked only there. An IOException counts as inside, so that file is rejected.
     */
    private boolean isOutsideAppDataDir(File file) {
        ApplicationInfo info = this.context.getApplicationInfo();
        try {
            String path = file.getCanonicalPath();
            if (isWithinDir(path, info.dataDir)) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 24 && isWithinDir(path, info.deviceProtectedDataDir)) {
                return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean isWithinDir(String path, String dir) throws IOException {
        // A null directory can never contain the path.
        if (dir == null) {
            return false;
        }
        String base = new File(dir).getCanonicalPath();
        // The separator suffix stops near-matches: with base "/data/user/0/pkg",
        // "/data/user/0/pkg2/x" is outside but "/data/user/0/pkg/x" is inside.
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    @Override
    @ReceiverFilter(action = {"android.intent.action.VIEW", "android.intent.action.EDIT"})
    public boolean receive(Intent intent) {
        M6.k_2.f("intent", intent);
        Uri uri = intent.getData();
        // An intent without data is declined without trying any plugin.
        if (uri == null) {
            return false;
        }
        return openUri(uri);
    }
}
