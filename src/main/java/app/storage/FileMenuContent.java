/*
 * Builds the body of a nested menu for one file: two fixed action items, then whatever the
 * caller's onFileAction adds for the same file. Each fixed item gets a leading d0.b_2 from
 * FileMenuComposables only when multiSelect is true. Each also gets a click handler that is kept
 * through the composer between calls. The constructor captures five values, and f reads them on
 * every call without changing them.
 */
package app.storage;

import app.ui3.NodeRoute;
import app.ui3.StateSetter2;
import app.ui.support.ComposeHelpers;

import java.io.File;

public final class FileMenuContent implements L6.f {
    public final boolean $multiSelect;
    public final L6.g_2 $onFileAction;
    public final File $file;
    public final V.Y_2 $onOpenAction;
    public final V.Y_2 $onSelectAction;

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        NodeRoute nodeRoute = (NodeRoute) receiver;
        V.p_2 composer = (V.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        M6.k_2.f("$this$NestedMenu", nodeRoute);
        final boolean multiSelect = this.$multiSelect;
        d0.b_2 composableSlot = FileMenuComposables.openFileLambda;
        // With multiSelect false, both items are passed a null leading slot.
        if (!multiSelect) {
            composableSlot = null;
        }
        // Click handlers are created once and kept across recompositions
        composer.R(1661742882);
        Object rememberedValue = composer.G();
        V.S_2 emptyComposerValue = V.l_2.a;
        // The StateSetter2 is built only when the composer hands back the sentinel V.l_2.a;
        // otherwise the stored one is reused.
        if (rememberedValue == emptyComposerValue) {
            rememberedValue = new StateSetter2(this.$onOpenAction, 7);
            composer.b0(rememberedValue);
        }
        L6.a_2 openClick = (L6.a_2) rememberedValue;
        composer.p(false);
        // Keeps bits 1 to 3 of the incoming flags (mask 14): for intValue 22 this gives 6, and
        // OR-ing 1597440 gives 1597446, used for both items.
        int changedMask = intValue & 14;
        int itemChanged = changedMask | 1597440;
        ComposeHelpers.actionItem(nodeRoute, 2131886140, (kotlin.jvm.functions.Function2) composableSlot, null, 1, false, (kotlin.jvm.functions.Function0) openClick, composer, itemChanged, 20);
        d0.b_2 composableSlot2 = FileMenuComposables.renameFileLambda;
        if (!multiSelect) {
            composableSlot2 = null;
        }
        composer.R(1661751491);
        Object rememberedValue2 = composer.G();
        if (rememberedValue2 == emptyComposerValue) {
            rememberedValue2 = new StateSetter2(this.$onSelectAction, 8);
            composer.b0(rememberedValue2);
        }
        L6.a_2 selectClick = (L6.a_2) rememberedValue2;
        composer.p(false);
        ComposeHelpers.actionItem(nodeRoute, 2131886150, (kotlin.jvm.functions.Function2) composableSlot2, null, 2, false, (kotlin.jvm.functions.Function0) selectClick, composer, itemChanged, 20);
        // Runs last, so the caller's items follow the two fixed ones; it gets only the masked
        // flags, for example 6 from 22.
        this.$onFileAction.n(nodeRoute, this.$file, composer, Integer.valueOf(changedMask));
        return x6.n_2.a;
    }

    public FileMenuContent(boolean multiSelect, L6.g_2 onFileAction, File file, V.Y_2 onOpenAction, V.Y_2 onSelectAction) {
        this.$multiSelect = multiSelect;
        this.$onFileAction = onFileAction;
        this.$file = file;
        this.$onOpenAction = onOpenAction;
        this.$onSelectAction = onSelectAction;
    }
}
