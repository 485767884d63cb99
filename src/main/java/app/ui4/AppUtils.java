package app.ui4;

/**
 * Static caches and small composables R8 merged into one holder.
 */
public final class AppUtils {
    /** Filled.Fullscreen, built by Window2's fullscreen button. */
    public static vector.VectorIcon errorIcon;

    /** The title of a section of a settings list, in the primary colour. */
    public static final void SectionHeader(String title, androidx.compose.runtime.Composer composer, int changed) {
        V.p_2 c = (V.p_2) composer;
        S.U1_2.b(title, null, ((S.Q) c.k(S.T_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131066);
    }

    /** An app theme's editor colours: the preset's base colours with the token accents (ARGB longs) in token order. */
    public static final colors.EditorTheme buildEditorTheme(app.highlight.theme.ThemePresets preset, java.util.List accents) {
        long[] colors = new long[accents.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (Long) accents.get(i);
        }
        return new colors.EditorTheme(preset.dark, preset.background, preset.foreground, preset.selection, preset.caret, preset.lineNumber, colors);
    }

    /** A titled group of settings rows (settings.SettingsItems.SettingsGroup). */
    public static final void SettingsGroup(app.ui3.NodePath nodePath, String title, String subtitle, Object icon, int index, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        V.p_2 group = ((V.p_2) composer).T(-1436285406);
        settings.SettingsItems.SettingsGroup(nodePath, title, subtitle, icon, index, (kotlin.jvm.functions.Function3) content, group, changed, defaults);
        // its restart group recomposes through app.ui3.ItemLambda (variant 1)
        V.m0_2 scope = group.r();
        if (scope != null) {
            scope.d = new app.ui3.ItemLambda(nodePath, title, subtitle, (L6.e_2) icon, index, (x6.c_2) content, changed, defaults, 1);
        }
    }

    /** A category of a settings page (SettingsCategoryContent; settings.SettingsItems.SettingsCategory draws it). */
    public static final void SettingsItem(app.ui3.NodePath nodePath, String title, int index, Object content, androidx.compose.runtime.Composer composer, int changed) {
        V.p_2 group = ((V.p_2) composer).T(-1318573290);
        settings.SettingsItems.SettingsCategory(nodePath, title, index, (kotlin.jvm.functions.Function3) content, group, changed);
        // its restart group recomposes through app.ui3.MenuHeaderContent (mode 1)
        V.m0_2 scope = group.r();
        if (scope != null) {
            scope.d = new app.ui3.MenuHeaderContent(nodePath, title, index, (L6.f) content, changed);
        }
    }

    /** A settings row that shows a value and opens its editor (settings.SettingsItems.SettingsTitledItem). */
    public static final void valueRow(app.ui3.NodePath nodePath, String title, String subtitle, Object icon, int index, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        V.p_2 group = ((V.p_2) composer).T(-1062453313);
        settings.SettingsItems.SettingsTitledItem(nodePath, title, subtitle, icon, index, onClick, group, changed, defaults);
        // its restart group recomposes through app.ui3.ItemLambda (variant 0)
        V.m0_2 scope = group.r();
        if (scope != null) {
            scope.d = new app.ui3.ItemLambda(nodePath, title, subtitle, (L6.e_2) icon, index, (x6.c_2) onClick, changed, defaults, 0);
        }
    }

    /** A settings row with a switch (settings.SettingsItems.SettingsToggleRow). */
    public static final void switchRow(app.ui3.NodePath nodePath, String title, String subtitle, boolean checked, int index, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        V.p_2 group = ((V.p_2) composer).T(-1062453314);
        settings.SettingsItems.SettingsToggleRow(nodePath, title, subtitle, checked, index, onChange, group, changed, defaults);
        // its restart group recomposes through app.ui3.PathContent
        V.m0_2 scope = group.r();
        if (scope != null) {
            scope.d = new app.ui3.PathContent(nodePath, title, subtitle, checked, index, (app.fn.Function1) onChange, changed, defaults);
        }
    }

    /** A card of the completion settings (settings.SettingsItems.CompletionSettingsCard); app.ui2.DeferredActionWrapper kind 6 is its restart. */
    public static final void CompletionSettingsCard(String title, String subtitle, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        settings.SettingsItems.CompletionSettingsCard(title, subtitle, content, onClick, composer, changed);
    }

    /** A section of a settings page (settings.SettingsItems.SettingsSection); app.ui2.DeferredActionWrapper kind 7 is its restart. */
    public static final void SettingsSection(androidx.compose.runtime.internal.ComposableLambda content, kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        settings.SettingsItems.SettingsSection(content, title, trailing, onClick, composer, changed);
    }

    /** The completion popup (app.ui4.CompletionPopupKt, which app.ui.common.ComposeUtils.EditorText draws); markdown.AutoCompleteContent kinds 0/1 are its restart. */
    public static final void CompletionPopup(app.text.EditorView view, app.text2.EditableSpannable text, markdown.AutoCompletionEngine engine, java.util.List items, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        CompletionPopupKt.CompletionPopup(view, text, engine, items, onDismiss, composer, changed);
    }

    /** The PHP settings group's stored indent size and switches (ComposeContent kind 11). */
    public static final int switchValue(androidx.compose.runtime.Composer composer) {
        return shims.LangShims.phpIndent(composer);
    }

    public static final boolean switchPrimaryFlag(androidx.compose.runtime.Composer composer) {
        return shims.LangShims.phpTabs(composer);
    }

    public static final boolean switchSecondaryFlag(androidx.compose.runtime.Composer composer) {
        return shims.LangShims.phpAutoDeleteIndent(composer);
    }

    public static final boolean switchTertiaryFlag(androidx.compose.runtime.Composer composer) {
        return shims.LangShims.phpHighlighting(composer);
    }

    /** The completions left after filtering, as the immutable list the popup shows (AutoCompletionEngine). */
    public static final W6.b_2 toPersistentList(java.util.List list) {
        return (W6.b_2) kotlinx.collections.immutable.ExtensionsKt.toPersistentList(list);
    }
}
