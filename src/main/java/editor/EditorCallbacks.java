package editor;

import collections.CompletionList;

import com.daltalin.core.ScreenDescriptor;
import com.daltalin.core.SettingsWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callbacks of the settings window, picked by kind: 4 opens a settings screen, its title and route going
 * on top of the window's screen stack (SettingsWindow.renderGroupItem).
 */
public final class EditorCallbacks implements Function2 {
    public final int kind;
    public final Object target;

    public EditorCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object title, Object path) {
        switch (this.kind) {
            case 4:
                ((SettingsWindow) this.target).screenStore.add(new ScreenDescriptor((String) title, (CompletionList) path));
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("EditorCallbacks kind " + this.kind);
        }
    }
}
