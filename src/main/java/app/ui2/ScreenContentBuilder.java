/*
 * Dispatches composable content by variant: one instance carries four untyped slots whose meaning
 * depends on the variant, and invoke casts them to the types that branch needs. Variants 0 to 2
 * render an item list for one slot of a two- or three-slot rail group, variant 3 draws one tab per
 * window, variant 7 hosts a lazy column, and the rest draw a text button whose click action is
 * remembered across recompositions. Every branch first checks whether the composer may skip the
 * group and, if so, jumps to its end.
 */
package app.ui2;

import material.TabItem;
import material.AlertDialogHost;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.List;

import app.window.WindowGroupController;
import app.ui3.TaskRunner;
import app.ui3.ComposeBlockLambda;
import app.ui3.StateChangeAction;
import app.ui.common.ComposeUtils;
import app.storage.ContentStrings;
import app.util2.Intrinsics;
import app.util3.Labels;
import app.text2.EditableSpannable;
import markdown.AutoCompletionEngine;
import completion.CompletionList;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState2;
import composable.ComposableSlot;
import composable.ComposableLambdaKt;
import editor.DeferredAction;
import lists.LazyListHost;
import lang.Unit;

public final class ScreenContentBuilder implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 takes the default, file-change button
     * branch.
     */
    public final int variant;
    /**
     * The four slots are cast per branch, so a variant paired with the wrong payload fails with
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The variant comes last in the arguments but is stored first; the object arguments map in
     * order to first through fourth.
     */
    public ScreenContentBuilder(Object obj, Object obj2, Object obj3, Object obj4, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * obj is the Composer and obj2 the change flags as a Number.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // The skip test recurs in every branch: with flags 2 (binary 10) and a skipping
            // composer the body is skipped; with flags 0 or 3, or when not skipping, the body
            // runs.
            case 0:
                Composer composer = (Composer) obj;
                // Recompose unless the composer may skip this group
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only the left slot of the two-slot group is rendered here.
                    ComposeUtils.renderItemList((WindowGroupController) this.first, ((TwoHorizontalSlots) this.second).leftSlot, (String) this.third, (ComposableSlot) this.fourth, true, composer, 24576);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Same as variant 0 but for the top slot of a TwoVerticalSlots.
                    ComposeUtils.renderItemList((WindowGroupController) this.first, ((TwoVerticalSlots) this.second).topSlot, (String) this.third, (ComposableSlot) this.fourth, true, composer2, 24576);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Same again for the left slot of a ThreeSlots.
                    ComposeUtils.renderItemList((WindowGroupController) this.first, ((ThreeSlots) this.second).leftSlot, (String) this.third, (ComposableSlot) this.fourth, true, composer3, 24576);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The tab whose window is the same instance as the second slot is drawn
                    // selected, since the check uses identity, not equals.
                    for (Window2 window2 : (List<Window2>) this.first) {
                        boolean isSelected = window2 == ((Window2) this.second);
                        RailItem railItem = (RailItem) this.third;
                        long selectedColor = railItem.getWeight();
                        long unselectedColor = railItem.getWidth();
                        // Each tab gets its own replace group so its remembered click action is
                        // kept apart from the other tabs'.
                        composer4.startReplaceGroup(1707629452);
                        Function1 onSelect = (Function1) this.fourth;
                        // Non-short-circuit | makes every change check run on each pass, keeping
                        // the sequence of checks stable; the action is rebuilt when the select
                        // callback or the window changed, or nothing was remembered yet.
                        boolean invalid = composer4.changed(onSelect) | composer4.changedInstance(window2);
                        Object remembered = composer4.rememberedValue();
                        if (invalid || remembered == ComposerEmpty.VALUE) {
                            remembered = new DeferredAction(onSelect, 12, window2);
                            composer4.updateRememberedValue(remembered);
                        }
                        // Closes the replace group opened above before the tab itself is emitted.
                        composer4.end(false);
                        // The values read from getWeight and getWidth fill the tab's two color
                        // arguments; both lambdas wrap the same window with different variants.
                        TabItem.tab(isSelected, (Function0) remembered, ComposableLambdaKt.rememberComposableLambda(-408187299, new WindowLambda(window2, 2), composer4), ComposableLambdaKt.rememberComposableLambda(-285283362, new WindowLambda(window2, 3), composer4), null, false, selectedColor, unselectedColor, null, composer4, 3456);
                    }
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    composer5.startReplaceGroup(1244929655);
                    Activity activity = (Activity) this.first;
                    List items = (List) this.second;
                    Function0 composedActionCreator = (Function0) this.third;
                    Function0 secondAction = (Function0) this.fourth;
                    // The remembered TaskRunner is rebuilt only if the activity, the list, or
                    // either callback changed; otherwise the same click action instance is reused.
                    boolean invalid = composer5.changedInstance(activity) | composer5.changedInstance(items) | composer5.changed(composedActionCreator) | composer5.changed(secondAction);
                    Object remembered = composer5.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new TaskRunner(activity, items, (kotlin.jvm.functions.Function0) composedActionCreator, (kotlin.jvm.functions.Function0) secondAction);
                        composer5.updateRememberedValue(remembered);
                    }
                    composer5.end(false);
                    // The button shows the delete label and runs the remembered TaskRunner.
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, ContentStrings.deleteLabel, composer5, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    composer6.startReplaceGroup(-2052440619);
                    Context context = (Context) this.first;
                    File file = (File) this.second;
                    Function0 function0 = (Function0) this.third;
                    // Rebuilt when the context, file or callback change; the MutableState2 in the
                    // fourth slot is not checked, so a new state object alone reuses the old
                    // action.
                    boolean invalid = composer6.changedInstance(context) | composer6.changedInstance(file) | composer6.changed(function0);
                    Object remembered = composer6.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new TaskRunner(context, file, (kotlin.jvm.functions.Function0) function0, (MutableState2) this.fourth, 2);
                        composer6.updateRememberedValue(remembered);
                    }
                    composer6.end(false);
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, ContentStrings.renameLabel, composer6, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    composer7.startReplaceGroup(1532717353);
                    Function2 composableFunction2 = (Function2) this.first;
                    Function0 function02 = (Function0) this.second;
                    // Only the two callbacks are compared; the two MutableState2 slots go to the
                    // TaskRunner but are not checked.
                    boolean invalid = composer7.changed(composableFunction2) | composer7.changed(function02);
                    Object remembered = composer7.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new TaskRunner(composableFunction2, (kotlin.jvm.functions.Function0) function02, (MutableState2) this.third, (MutableState2) this.fourth, 3);
                        composer7.updateRememberedValue(remembered);
                    }
                    composer7.end(false);
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, app.util3.ButtonIcons.primaryIcon, composer7, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    composer8.startReplaceGroup(-1154292548);
                    CompletionList completions = (CompletionList) this.first;
                    AutoCompletionEngine engine = (AutoCompletionEngine) this.second;
                    EditableSpannable editableText = (EditableSpannable) this.third;
                    Function0 function1 = (Function0) this.fourth;
                    // Any change to the completion list, engine, editable text or callback
                    // rebuilds the lambda passed to lazyColumn.
                    boolean invalid = composer8.changedInstance(completions) | composer8.changedInstance(engine) | composer8.changedInstance(editableText) | composer8.changed(function1);
                    Object remembered = composer8.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new ComposeBlockLambda(completions, engine, editableText, function1, 3);
                        composer8.updateRememberedValue(remembered);
                    }
                    composer8.end(false);
                    // The remembered lambda is lazyColumn's Function1 argument, with every other
                    // argument null or false.
                    LazyListHost.lazyColumn(null, null, null, false, null, null, null, false, (Function1) remembered, composer8, 0, 255);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    composer9.startReplaceGroup(-1515883765);
                    SharedPreferences prefs = (SharedPreferences) this.first;
                    Function0 action = (Function0) this.second;
                    Function1 callback = (Function1) this.third;
                    // The preferences are compared by instance, the action and callback by change;
                    // the fourth slot's state is passed along unchecked.
                    boolean invalid = composer9.changedInstance(prefs) | composer9.changed(action) | composer9.changed(callback);
                    Object remembered = composer9.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new TaskRunner(prefs, (kotlin.jvm.functions.Function0) action, callback, (MutableState2) this.fourth, 8);
                        composer9.updateRememberedValue(remembered);
                    }
                    composer9.end(false);
                    AlertDialogHost.textButton((Function0) remembered, null, false, null, null, null, null, null, null, Labels.preferencesActionLabel, composer9, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Reached for any unmatched variant; first holds the current file and fourth a
            // MutableState2 holding the chosen one.
            default: {
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    MutableState2 mutableState2 = (MutableState2) this.fourth;
                    // Enabled only when another file than the current one is chosen
                    boolean enabled = (File) mutableState2.getValue() != null && !Intrinsics.areEqual((File) mutableState2.getValue(), (File) this.first);
                    // E.g. chosen null gives false; chosen equal to the current file gives false;
                    // any other file gives true and the button is clickable.
                    composer10.startReplaceGroup(-1485503081);
                    Function1 function12 = (Function1) this.second;
                    Function0 function0 = (Function0) this.third;
                    // The state object is not part of the change check even though
                    // StateChangeAction receives it.
                    boolean invalid = composer10.changed(function12) | composer10.changed(function0);
                    Object remembered = composer10.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.VALUE) {
                        remembered = new StateChangeAction((L6.c_2) function12, (L6.a_2) function0, (V.Y_2) mutableState2, 1);
                        composer10.updateRememberedValue(remembered);
                    }
                    composer10.end(false);
                    // Unlike the other buttons, the computed enabled flag is passed as the third
                    // argument rather than false, and the final mask is 506 rather than 510.
                    AlertDialogHost.textButton((Function0) remembered, null, enabled, null, null, null, null, null, null, Labels.fileChangeLabel, composer10, 805306368, 506);
                    return Unit.INSTANCE;
                }
                composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
