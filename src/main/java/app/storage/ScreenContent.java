/*
 * Supplies small pieces of screen content as shared instances of one two-argument composable
 * lambda. Each instance's fixed index picks either a text built from a string resource or an icon.
 * invoke casts the composer and decides from the change flags and the composer whether the group
 * may be skipped; otherwise it emits that text or icon, and it always returns UnitValue.INSTANCE.
 * Unlike ButtonContent, there is no scope argument and no parameter check.
 */
package app.storage;

import com.qamar.ide.web.R;
import composition.UiComposer;
import core.UnitValue;
import functions.ComposableFunction2;
import graphics.Colors;
import material.MaterialIconKt;
import material.MaterialTextKt;
import modifier.EmptyModifier;
import resources.AppUtils;
import app.ui.util.FileManagerUi;
import util.ConstraintUtils;

/**
 * Instances differ only by index; indexes 1 and 3 produce the same symbolic_link text.
 */
public final class ScreenContent implements ComposableFunction2 {
    /**
     * Ten prebuilt instances for indexes 0 to 9. variant9 has no case of its own and is served by
     * the default branch.
     */
    public static final ScreenContent variant0 = new ScreenContent(0);
    public static final ScreenContent variant1 = new ScreenContent(1);
    public static final ScreenContent variant2 = new ScreenContent(2);
    public static final ScreenContent variant3 = new ScreenContent(3);
    public static final ScreenContent variant4 = new ScreenContent(4);
    public static final ScreenContent variant5 = new ScreenContent(5);
    public static final ScreenContent variant6 = new ScreenContent(6);
    public static final ScreenContent variant7 = new ScreenContent(7);
    public static final ScreenContent variant8 = new ScreenContent(8);
    public static final ScreenContent variant9 = new ScreenContent(9);
    /**
     * Any value other than 0 to 8, including 9 and negatives, selects the default folder icon.
     */
    public final int index;

    public ScreenContent(int index) {
        this.index = index;
    }

    /**
     * changed must be a Number and composerArg a UiComposer, otherwise the cast or the intValue
     * call throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.index) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                // Skips only when the low two flag bits equal binary 10 and the composer allows
                // it. changed = 2 gives 2 & 3 = 2 and may skip, while 3 and 0 give 3 and 0 and
                // always draw.
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 0 draws no_apps_installed. Each text case passes only the string and
                    // the composer, with every other argument null, zero or false.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.no_apps_installed, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Indexes 1 and 3 run identical bodies, both drawing symbolic_link.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.symbolic_link, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 2 is the only case that draws create_symbolic_link.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.create_symbolic_link, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.symbolic_link, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 4 draws the error string.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.error, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 5 is the only icon with a content description and with an explicit
                    // modifier and color. The modifier is built from EmptyModifier with 48, and
                    // the color comes from a fixed long constant through Colors.fromLong.
                    MaterialIconKt.icon(FileManagerUi.getFolderIcon(), AppUtils.getStringRes(R.string.folder_icon_content_description, composer), androidx.compose.foundation.layout.c_2.j(EmptyModifier.INSTANCE, 48), Colors.fromLong(4294826037L), composer, 3456, 0);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 6 draws the last_modified label.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.last_modified, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 7 draws the icon from ConstraintUtils.getIcon with a null description,
                    // passing null and 0 for the remaining arguments.
                    MaterialIconKt.icon(ConstraintUtils.getIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 8 draws toast_paste_now_symlink.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.toast_paste_now_symlink, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((java.lang.Number) changed).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // The default branch draws the same folder icon as index 5, but with a null
                    // description and without the modifier and color that index 5 passes.
                    MaterialIconKt.icon(FileManagerUi.getFolderIcon(), null, null, 0L, composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
