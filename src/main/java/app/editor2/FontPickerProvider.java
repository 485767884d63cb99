/*
 * Builds and shows one of three single-choice dialogs for editor text settings, chosen by kind:
 * font size (0), a five-entry font list (1) or a four-entry font list (any other kind). Each
 * branch reads the current value from the app preferences and turns it into the index to
 * preselect. It then passes ChoiceDialog the labels, that index and a callback that saves the
 * pick. The font branches use SettingsToggleCallbacks kinds 2 and 1, whose index-to-font maps must
 * stay in step with the ordinal-to-index maps here.
 */
package app.editor2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.cursor.ActionHandler;
import dialogs.ChoiceDialog;
import app.errors.StartupException;
import app.ui.common.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontPickerProvider implements Function0 {
    /**
     * Fixed at construction; invoke switches on it to pick the dialog.
     */
    public final int kind;
    public final EditorSettingsReceiver settings;

    public FontPickerProvider(EditorSettingsReceiver settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EditorSettingsReceiver editorSettingsReceiver = settings;
                M6.k_2.f("context", editorSettingsReceiver.context);
                // Falls back to 22 when no size has been stored.
                int current = ComposeUtils.getAppPreferences(editorSettingsReceiver.context).getInt("com.daltalin.editor.pref.font_size", 22);
                List values = y6.n_2.c0(new R6.g_2(10, 60, 1));
                Iterable iterable = values;
                ArrayList labels = new ArrayList(y6.p_2.t(iterable, 10));
                for (Object item : iterable) {
                    labels.add(String.valueOf(((Number) item).intValue()));
                }
                // indexOf boxes current to an Integer and compares by equals, so a stored size
                // that is not in values yields -1 as the preselected index.
                int selectedIndex = values.indexOf(current);
                EditorSettingsReceiver editorSettingsReceiver2 = settings;
                // The handler receives the same values list that produced the labels, so a label's
                // position matches its value's position.
                ActionHandler action = new ActionHandler(editorSettingsReceiver2, 14, values);
                ChoiceDialog.show(editorSettingsReceiver2.context, null, labels, selectedIndex, action);
                return Unit.INSTANCE;
            case 1:
                // Five options in fixed order: one literal name followed by four string resources.
                // A position in this list is the index that SettingsToggleCallbacks kind 2 turns
                // back into a font.
                List options = y6.o_2.p(new String[]{"JetBrains Mono", settings.context.getString(2131886652), settings.context.getString(2131886660), settings.context.getString(2131886662), settings.context.getString(2131886626)});
                SharedPreferences appPreferences = ComposeUtils.getAppPreferences(settings.context);
                String string = appPreferences.getString("com.daltalin.editor.pref.font", "jetbrains-mono");
                FontFamily.INSTANCE.getClass();
                // Parses the stored font name, or the default string when none is stored, and
                // takes its enum ordinal.
                int current2 = FontFamilyParser.parse(string).ordinal();
                int selected;
                // Ordinals 0 through 4 map one to one onto option indices, so ordinal 2 preselects
                // index 2, which kind 2 saves as SANS_SERIF. Any other ordinal throws
                // StartupException instead of opening the dialog.
                if (current2 != 0) {
                    selected = 1;
                    if (current2 != 1) {
                        selected = 2;
                        if (current2 != 2) {
                            selected = 3;
                            if (current2 != 3) {
                                selected = 4;
                                if (current2 != 4) {
                                    throw new StartupException();
                                }
                            }
                        }
                    }
                } else {
                    selected = 0;
                }
                EditorSettingsReceiver editorSettingsReceiver3 = settings;
                SettingsToggleCallbacks action2 = new SettingsToggleCallbacks(editorSettingsReceiver3, 2);
                ChoiceDialog.show(editorSettingsReceiver3.context, null, options, selected, action2);
                return Unit.INSTANCE;
            default:
                // Case 1's list without its leading literal entry, so every remaining option moves
                // down one index.
                List options2 = y6.o_2.p(new String[]{settings.context.getString(2131886652), settings.context.getString(2131886660), settings.context.getString(2131886662), settings.context.getString(2131886626)});
                SharedPreferences appPreferences2 = ComposeUtils.getAppPreferences(settings.context);
                String string2 = appPreferences2.getString("com.daltalin.editor.pref.font", "jetbrains-mono");
                FontFamily.INSTANCE.getClass();
                int current3 = FontFamilyParser.parse(string2).ordinal();
                int selected2 = 0;
                // Ordinals 0 and 1 both preselect index 0, 2 gives 1, 3 gives 2 and 4 gives 3. For
                // example, ordinal 3 skips the else branch and both inner ifs, leaving 2; picking
                // index 2 then saves SERIF through kind 1. Other ordinals throw StartupException.
                if (current3 != 0 && current3 != 1) {
                    selected2 = 2;
                    if (current3 != 2) {
                        if (current3 != 3) {
                            if (current3 != 4) {
                                throw new StartupException();
                            }
                            selected2 = 3;
                        }
                    } else {
                        selected2 = 1;
                    }
                }
                EditorSettingsReceiver editorSettingsReceiver4 = settings;
                // Kind 1 maps indices 0 to 3 back to MONOSPACE, SANS_SERIF, SERIF and DEFAULT.
                SettingsToggleCallbacks action3 = new SettingsToggleCallbacks(editorSettingsReceiver4, 1);
                ChoiceDialog.show(editorSettingsReceiver4.context, null, options2, selected2, action3);
                return Unit.INSTANCE;
        }
    }
}
