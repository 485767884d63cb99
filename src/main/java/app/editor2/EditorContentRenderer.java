/*
 * Re-runs ComposeUtils.EditorTextEffects with a fixed set of arguments each time g is invoked, so
 * the same editor view can be composed again later from this one object. The constructor stores
 * all twelve values unchanged. g takes the composer from its first argument, adjusts only the
 * changed flags, and passes every other stored field through in the original parameter order. g
 * receives nothing else that affects the call.
 */
package app.editor2;

import z0.ComposeUtils;
import markdown.AutoCompletionEngine;
import app.text2.EditableSpannable;
import com.daltalin.core.AppContextWrapper;
import java.util.List;

/**
 * Holds the arguments of one EditorTextEffects call (z0.ComposeUtils) and repeats that call when invoked. The
 * field order follows that call's parameter order.
 */
public final class EditorContentRenderer implements L6.e_2 {
    public final AppContextWrapper $context;
    public final EditableSpannable $selected;
    public final List $validTabs;
    public final L6.c_2 $onEditItem;
    public final boolean $insertSpaces;
    public final List $menuItems;
    public final String $currentTabName;
    public final boolean $isWordWrapEnabled;
    public final boolean $isEnabled;
    public final AutoCompletionEngine $onAddItem;
    public final int $$changed;
    public final int $$default;

    public EditorContentRenderer(AppContextWrapper appContextWrapper, EditableSpannable editableSpannable, List list,
            L6.c_2 function1, boolean z, List list2, String str, boolean z2, boolean z3,
            AutoCompletionEngine autoCompletionEngine, int i, int i2) {
        this.$context = appContextWrapper;
        this.$selected = editableSpannable;
        this.$validTabs = list;
        this.$onEditItem = function1;
        this.$insertSpaces = z;
        this.$menuItems = list2;
        this.$currentTabName = str;
        this.$isWordWrapEnabled = z2;
        this.$isEnabled = z3;
        this.$onAddItem = autoCompletionEngine;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored changed flags is forced on before V.d_2.Z is applied. The field
        // itself is left untouched, so every repeat starts from the same value; for example 0x30
        // becomes 0x31 before the call.
        int i2 = V.d_2.Z(this.$$changed | 1);
        List validTabs = this.$validTabs;
        AutoCompletionEngine onAddItem = this.$onAddItem;
        int i3 = this.$$default;
        ComposeUtils.EditorTextEffects(this.$context, this.$selected, validTabs, this.$onEditItem,
                this.$insertSpaces, this.$menuItems, this.$currentTabName, this.$isWordWrapEnabled, this.$isEnabled,
                onAddItem, composer, i2, i3);
        return x6.n_2.a;
    }
}
