/*
 * Supplies the label content for buttons. Each shared instance of one three-argument composable
 * lambda draws a single text, and the instance's fixed index chooses the string resource. A caller
 * passes the button's row scope, the composer and an integer of change flags. invoke casts them
 * and hands the scope to the parameter check. It then either asks the composer to skip the group
 * or emits the text through MaterialTextKt. No state is kept between calls except the index, so
 * one instance can serve any number of buttons, and every path returns UnitValue.INSTANCE.
 */
package app.storage;

import checks.RuntimeChecks;
import com.qamar.ide.web.R;
import composition.UiComposer;
import core.UnitValue;
import functions.ComposableFunction3;
import layout.RowContentScope;
import material.MaterialTextKt;
import resources.AppUtils;

/**
 * Instances differ only by index, and several of them draw the same string, so the variant a
 * caller picks decides the label and nothing else.
 */
public final class ButtonContent implements ComposableFunction3 {
    /**
     * Twenty prebuilt instances, one for each index from 0 to 19, each created once when the class
     * loads and never changed because index is final. Their order matches the switch cases, so
     * variant5 draws the new_file label and variant19 falls to the default branch.
     */
    public static final ButtonContent variant0 = new ButtonContent(0);
    public static final ButtonContent variant1 = new ButtonContent(1);
    public static final ButtonContent variant2 = new ButtonContent(2);
    public static final ButtonContent variant3 = new ButtonContent(3);
    public static final ButtonContent variant4 = new ButtonContent(4);
    public static final ButtonContent variant5 = new ButtonContent(5);
    public static final ButtonContent variant6 = new ButtonContent(6);
    public static final ButtonContent variant7 = new ButtonContent(7);
    public static final ButtonContent variant8 = new ButtonContent(8);
    public static final ButtonContent variant9 = new ButtonContent(9);
    public static final ButtonContent variant10 = new ButtonContent(10);
    public static final ButtonContent variant11 = new ButtonContent(11);
    public static final ButtonContent variant12 = new ButtonContent(12);
    public static final ButtonContent variant13 = new ButtonContent(13);
    public static final ButtonContent variant14 = new ButtonContent(14);
    public static final ButtonContent variant15 = new ButtonContent(15);
    public static final ButtonContent variant16 = new ButtonContent(16);
    public static final ButtonContent variant17 = new ButtonContent(17);
    public static final ButtonContent variant18 = new ButtonContent(18);
    public static final ButtonContent variant19 = new ButtonContent(19);
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 18 pick a specific case,
     * while 19, any larger number and any negative number all reach the default branch, which
     * draws the cancel label.
     */
    public final int index;

    /**
     * Accepts any int without checking it, so an out-of-range index is not an error here; it
     * simply renders like index 19.
     */
    public ButtonContent(int index) {
        this.index = index;
    }

    /**
     * Arguments arrive untyped: scope must be a RowContentScope, composerArg a UiComposer and
     * changed a Number, or the casts throw ClassCastException. A null changed throws
     * NullPointerException on intValue. The switch is evaluated again on each call, so the same
     * instance gives the same label every time.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // Every case runs the same four steps and differs only in the string resource id. A change
        // to the skip rule or to the text call has to be made in all twenty branches to keep them
        // alike.
        switch (this.index) {
            case 0: {
                // The row scope is not used for layout anywhere in this method; it is only cast
                // and passed to the check below.
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changed).intValue();
                // The check runs before the skip test, so it is applied even on calls that end up
                // drawing nothing.
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                // Skipping needs both conditions: the flags must have bit 16 set with bit 1 clear,
                // and the composer must agree. For example, changed = 16 gives 16 & 17 = 16, so
                // the group is skipped if canSkip() is true. changed = 17 gives 17 and changed = 0
                // gives 0, so both redraw the text.
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    // On this path neither the string lookup nor the text call runs.
                    composer.skipToGroupEnd();
                } else {
                    // The string is looked up through the composer and is the only real content
                    // passed. Every other argument is null, zero or false and is the same in all
                    // branches, so the branches differ in the resource id alone. Index 0 draws
                    // delete_file, which index 16 also draws.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.delete_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Returned on both the skip path and the draw path; invoke yields no other value.
                return UnitValue.INSTANCE;
            }
            // Index 1 draws the ok label; no other index uses that string.
            case 1: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.ok, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 2 draws cancel, the most shared label: indexes 2, 4, 6, 7, 9, 10, 12, 14, 15,
            // 17 and the default branch all resolve it.
            case 2: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 3 draws the open label, which no other case uses.
            case 3: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.open, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 4 repeats the cancel branch of index 2 step for step.
            case 4: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 5 is the one case that draws new_file.
            case 5: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.new_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 6 draws cancel; its body is identical to those of indexes 2 and 4.
            case 6: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 7 draws cancel again, so variant6 and variant7 render the same.
            case 7: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 8 alone draws the reset label.
            case 8: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.reset, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 9 draws cancel and uses the same skip rule as every other case.
            case 9: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 10 draws cancel, so swapping variant9 for variant10 changes nothing on screen.
            case 10: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 11 draws create, which no other index resolves.
            case 11: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.create, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 12 draws cancel, the same text the default branch produces.
            case 12: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 13 draws copy_fail_msg, which no other case uses.
            case 13: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.copy_fail_msg, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 14 draws cancel, identical to index 12.
            case 14: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 15 draws cancel, the same as index 14 just above.
            case 15: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 16 draws delete_file, duplicating index 0, so those two variants are
            // interchangeable.
            case 16: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.delete_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 17 draws cancel, the last explicit case to do so.
            case 17: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Index 18 is the last explicit case and the only one that draws launch.
            case 18: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.launch, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Reached by index 19 and by any index that no case names, such as -1 or 20. Unknown
            // indexes therefore fall back to the cancel label rather than failing.
            default: {
                RowContentScope rowScope = (RowContentScope) scope;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((java.lang.Number) changed).intValue();
                RuntimeChecks.checkParameter("$this$Button", rowScope);
                if ((intValue & 17) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same text call as the cancel cases, so an out-of-range index looks the same
                    // on screen as variant2.
                    MaterialTextKt.text(AppUtils.getStringRes(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
