/*
 * Adapts a two-argument callback to one of nine settings rows on EditorSettingsReceiver, chosen by
 * a kind fixed at construction. invoke casts its first argument and passes it, along with the
 * stored editor path and a value derived from flags, to the matching item method. The second
 * argument is only unboxed.
 */
package app.editor2;

import app.ui3.NodePath;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutActionDispatcher implements Function2 {
    public final int kind;
    public final EditorSettingsReceiver settings;
    public final NodePath editor;
    /**
     * Forwarded on every call with its lowest bit set.
     */
    public final int flags;

    public LayoutActionDispatcher(EditorSettingsReceiver editorSettingsReceiver, NodePath nodePath, int flags, int kind) {
        this.kind = kind;
        this.settings = editorSettingsReceiver;
        this.editor = nodePath;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // flags | 1 forces bit 0 on before the conversion: flags 6 becomes 7, while flags
                // 7 stays 7.
                settings.wordWrapItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 1:
                settings.fontFamilyItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 2:
                settings.fontSizeItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 3:
                settings.fontFamilyItemApi26(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 4:
                settings.fontFamilyItemLegacy(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 5:
                settings.autoSaveItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 6:
                settings.spacedTextItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            case 7:
                settings.minimapItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 7, negatives included, reaches the line-numbers row.
            default:
                settings.lineNumbersItem(editor, composer, V.d_2.Z(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
