/*
 * Composable content for one of two dialog text buttons, chosen by kind. Kind 0 uses a
 * ResetCallback built with 2 and the themed button label, and any other kind uses a ResetCallback
 * built with 4 and the secondary label. The callback wraps block and is remembered, so it is
 * rebuilt only when block changes or nothing was remembered yet.
 */
package app.storage;

import app.subscription.PriceStore;
import app.ui2.ResetCallback;
import app.util3.ButtonLabels;

import core.Unit;

import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;

import material.AlertDialogHost;

import runtime.Composer;
import runtime.ComposerEmpty;

public final class ThemedContent implements ComposableFunction2 {
    public final int kind;
    public final Function1 block;

    public ThemedContent(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The group is skipped only when the changed mask's low two bits are 2 and the
                // composer reports skipping. For example, a mask of 2 while skipping skips, and 0
                // draws the button.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1702857026);
                    boolean changed = composer.changed(this.block);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ResetCallback(2, this.block);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.end(false);
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, PriceStore.themedButtonLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                // Follows the same flow as kind 0 under its own group key, so the two kinds keep
                // separate remembered callbacks.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1515874109);
                    boolean changed2 = composer2.changed(this.block);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new ResetCallback(4, this.block);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.end(false);
                    AlertDialogHost.textButton((Function0) remembered2, null, false, null, null, null, null, null, null, ButtonLabels.secondaryButtonLabel, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
