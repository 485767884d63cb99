package shims;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.preference.PreferenceManager;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

import java.util.List;

/** R8 outlined Compose helpers, preference states and a cached icon field of the terminal (names/50-terminal.txt). */
public final class TerminalShims {
    /** a.a_2.a_3: the ContentPaste icon, built once by AbstractTerminalWindow. */
    public static ImageVector pasteIcon;

    private TerminalShims() {
    }

    /** pack200.a_2.D: a node's new composite key hash, remembered and set on the node. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** T1.U_2.l: a when over a sealed type reached no branch: the group is ended and the error returned. */
    public static RuntimeException noWhenBranch(int key, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        ComposeShims.end(composer, isNode);
        return new NoWhenBranchMatchedException();
    }

    /** SizeKt.FillWholeMaxSize (a private FillElement, made public by R8). */
    public static Modifier fillWholeMaxSize() {
        return SizeKt.fillMaxSize(Modifier.Companion, 1f);
    }

    /** SizeKt.FillWholeMaxWidth (a private FillElement, made public by R8). */
    public static Modifier fillWholeMaxWidth() {
        return SizeKt.fillMaxWidth(Modifier.Companion, 1f);
    }

    /** prefs.PreferenceStates.rememberSharedPreferences: the app preferences, remembered. */
    public static SharedPreferences rememberSharedPreferences(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(0x7072656d);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = PreferenceManager.getDefaultSharedPreferences(context);
            composer.updateRememberedValue(value);
        }
        ComposeShims.end(composer, false);
        return (SharedPreferences) value;
    }

    /** prefs.PreferenceStates.rememberPreferenceState: a state of the stored value (or def), kept up to date. */
    public static MutableState rememberPreferenceState(SharedPreferences preferences, String key, Object def, Composer composer, int changed) {
        composer.startReplaceGroup(0x70737461);
        boolean invalid = composer.changed(preferences) | composer.changed(key);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new PreferenceState(preferences, key, def);
            composer.updateRememberedValue(value);
        }
        ComposeShims.end(composer, false);
        return ((PreferenceState) value).state;
    }

    /** prefs.PreferenceStates.rememberIntPreferenceState */
    public static MutableState rememberIntPreferenceState(SharedPreferences preferences, String key, int def, Composer composer) {
        return rememberPreferenceState(preferences, key, def, composer, 0);
    }

    /** common.Strings.getBooleanPreference: the stored flag (or def) of the app preferences, observed. */
    public static Object getBooleanPreference(Composer unused, String key, boolean def, Composer composer) {
        return rememberPreferenceState(rememberSharedPreferences(composer), key, def, composer, 0).getValue();
    }

    /** common.Strings.getStringOrDefault: R8 outline of a string resource read in its own replace group. */
    public static String getStringOrDefault(Composer unused, int key, int id, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        ComposeShims.end(composer, isNode);
        return text;
    }

    /** The remembered state of one preference; it holds its listener (the preferences hold it weakly). */
    static final class PreferenceState implements SharedPreferences.OnSharedPreferenceChangeListener {
        final SharedPreferences preferences;
        final String key;
        final Object def;
        final MutableState state;

        PreferenceState(SharedPreferences preferences, String key, Object def) {
            this.preferences = preferences;
            this.key = key;
            this.def = def;
            this.state = SnapshotStateKt.mutableStateOf(read(), SnapshotStateKt.structuralEqualityPolicy());
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        Object read() {
            Object value = this.preferences.getAll().get(this.key);
            return value != null ? value : this.def;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            if (this.key.equals(key)) {
                this.state.setValue(read());
            }
        }
    }

    /** R6.g_2(first, last, step): an IntProgression (its constructor is private). */
    public static IntProgression progression(int first, int last, int step) {
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }

    /** dialogs.ChoiceDialog.show(context, title, labels, checked, onSelected): a single-choice list; a pick closes it. */
    public static void chooseOne(Context context, String title, List labels, int checked, Function1 onSelected) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems((CharSequence[]) labels.toArray(new CharSequence[0]), checked, (dialog, which) -> {
                    onSelected.invoke(which);
                    dialog.dismiss();
                })
                .show();
    }

    /** toolbar.EditorSettingsKt.actionItem: a top-bar action, its icon in an icon button (the label is its name). */
    public static void actionItem(RowScope scope, ComposableLambda icon, Function0 onClick, Object modifier, ComposableLambda text,
                                  Object colors, boolean enabled, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, null, true, null, null, (Function2) icon, composer, 0, 30);
    }

    public static ImageVector getPasteIcon() {
        return pasteIcon;
    }

    public static void setPasteIcon(ImageVector icon) {
        pasteIcon = icon;
    }
}
