/*
 * Holds fifteen small composable bodies behind one invoke method, chosen by the branch field. Each
 * body draws a piece of screen content from the two captured objects, first and second. Every body
 * starts with the same skip test on the changed flags. Otherwise it casts first and second to the
 * types that body expects and keeps click or change handlers in composer slots keyed on those
 * objects. It then hands them to shared widgets such as icons, icon actions, text fields,
 * switches, dialog buttons and a row layout. Three bodies invoke second as nested content when
 * their state check does not pick an action icon.
 */
package app.ui3;

import actions.ActivityAction;

import android.app.Activity;
import android.content.Context;

import app.AppUtils;

import base.Unit;

import app.subscription.SubscriptionContentLambda;
import app.subscription.SubscriptionViewModel;

import billingtheme.SubscriptionTheme;

import app.cursor.ActionHandler;

import callbacks.OptionLambda;

import app.util2.Intrinsics;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.SettingsAction;
import com.daltalin.core.SettingsWindow;
import com.daltalin.subscription.SubscriptionActivity;
import com.daltalin.terminal.AbstractTerminalWindow;

import content.ScreenContent;

import editor.ActionItem;
import app.storage.ViewModelAction;
import editor.EditorLambdas;
import app.storage.EditorState;
import app.storage.FileRemovalAction;
import app.storage.FileConfiguration;

import editormenu.EditorMenuLambda;

import errors.ComposeErrors;

import fileicon.FileActionIcon;

import focus.FocusRequester;

import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;

import app.ui.support.ComposeHelpers;

import java.io.File;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.RowMeasurePolicy;
import layout.RowScope;
import layout.Rows;
import layout.Spacers;

import material.AlertDialogHost;
import material.IconViews;
import material.MaterialTextKt;
import material.Switches;
import material.TextFields;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import primaryicon.PrimaryActionIcon;

import resources.StringResources;

import rowicon.RowActionIcon;

import compose.runtime.ComposeUpdater;
import compose.runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.SlotValues;

import secondaryicon.SecondaryActionIcon;

import console.TerminalAction;

import text.TextFieldValue;

import theme.Themes;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import app.flow3.Modifier;
import ui.VerticalAlignment;

import vector.VectorIcon;

import widgets.ActionWidgets;

public final class ScreenLambda implements ComposableFunction2 {
    /**
     * Arms 0 to 13 are explicit; any other value, negatives included, runs the default arm.
     */
    public final int branch;
    /**
     * Untyped on purpose: each arm casts first and second to its own types. For example, first is
     * an icon in arm 0, an editor state in arms 5, 6 and 9, and a browser window in arms 11 and
     * 12.
     */
    public final Object first;
    public final Object second;

    // Always selects branch 2; the view model and the branch argument are not used.
    public ScreenLambda(MenuRenderer first, SubscriptionViewModel viewModel, ScreenNavigator second, int branch) {
        this.branch = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * General form, where the branch argument is used exactly as given.
     */
    public ScreenLambda(Object first, int branch, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the description as second and the icon as first. This matches arm 0, which draws
     * first as the icon and second as its description.
     */
    public ScreenLambda(String descriptor, Object icon, int branch) {
        this.branch = branch;
        this.second = descriptor;
        this.first = icon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) p1;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // reports skipping. Flags 2 or 6 give 2 and may skip. Flags 0, 1 or 3 always
                // compose the icon.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconViews.icon((VectorIcon) this.first, (String) this.second, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableFunction2 content = (ComposableFunction2) this.first;
                    AppUtils.LabeledContent((String) this.second, content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((MenuRenderer) this.first != null) {
                    Intrinsics.checkNotNullParameter("navigator", (ScreenNavigator) this.second);
                    composer.startReplaceGroup(1451974803);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Second is read as an action item here, and only its label is shown as the
                    // icon's description.
                    String label = ((ActionItem) this.second).label;
                    IconViews.icon((VectorIcon) this.first, label, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VectorIcon icon = FileActionIcon.get();
                    String text = StringResources.get(2131886218, composer);
                    // The replace group wraps only the remembered handler. The group must be ended
                    // before the icon action is drawn so start and end calls stay paired.
                    composer.startReplaceGroup(-1342772644);
                    Context context = (Context) this.first;
                    boolean contextChanged = composer.changed(context);
                    File file = (File) this.second;
                    // The non-short-circuit or makes both changed calls run on every composition.
                    // With ||, the file comparison would be skipped whenever the context changed,
                    // and the composer would see a different sequence of calls from one pass to
                    // the next.
                    boolean invalid = contextChanged | composer.changed(file);
                    Object remembered = composer.rememberedValue();
                    // A new removal action is built on first composition or when the context or
                    // file differs from the last pass. Otherwise the handler from the slot is
                    // reused.
                    if (invalid || remembered == SlotValues.EMPTY) {
                        remembered = new FileRemovalAction(context, file, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Row with the title, a spacer filling the rest and an action menu.
                    VerticalAlignment alignment = Alignments.centerVertically;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The measure policy places children from the start and centres them
                    // vertically. It is computed before the node opens because the node setters
                    // below need it.
                    RowMeasurePolicy measurePolicy = Rows.measurePolicy(Arrangements.start, alignment, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, modifier);
                    NodeFactory factory = NodeSetters.constructor;
                    // Opens the row's layout node. It is created while inserting new content and
                    // reused on later passes. The setters that follow must run between this call
                    // and the first child.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    ComposeUpdater.set(NodeSetters.setCompositionLocals, composer, locals);
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the value in the
                    // slot differs. With an unchanged hash such as 42, the write is skipped on
                    // recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    RowScope rowScope = RowScope.INSTANCE;
                    // Children are composed in order inside the open node: the title text from
                    // second, a spacer, then the menu action.
                    MaterialTextKt.Text((String) this.second, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    // The spacer gets weight 1 with fill set to true, so it takes all width left
                    // after the title and pushes the menu action to the far end of the row.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1f, true));
                    VectorIcon icon = RowActionIcon.get();
                    String text = StringResources.get(2131886177, composer);
                    EditorState state = (EditorState) this.first;
                    ActionWidgets.menuAction(icon, text, 0.0F,
                            ComposableLambdas.remember(1826554844, new EditorMenuLambda(2, state), composer), composer, 3072, 4);
                    // Passing true closes the layout node opened by startReusableNode, not just a
                    // group. It has to come after all three children.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1702834633);
                    Object remembered = composer.rememberedValue();
                    Object empty = SlotValues.EMPTY;
                    // Both option handlers are built only when their slot is empty and are never
                    // keyed on first or second. They are therefore created once and kept for the
                    // life of this composition position.
                    if (remembered == empty) {
                        remembered = new OptionLambda(12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onFirst = (Function1) remembered;
                    // The second handler comes from the slot returned by restartReplaceGroup, so
                    // its empty check below is against that slot rather than the one read above.
                    Object rememberedNext = shims.ComposeShims.restartReplaceGroup(1702835817, composer, false);
                    if (rememberedNext == empty) {
                        rememberedNext = new OptionLambda(13);
                        composer.updateRememberedValue(rememberedNext);
                    }
                    Function1 onSecond = (Function1) rememberedNext;
                    composer.end(false);
                    FileConfiguration config = (FileConfiguration) this.second;
                    // The editor state and file configuration are passed through with the two
                    // handlers. The flags argument is a fixed constant for this call.
                    ScreenContent.EditorOptions((EditorState) this.first, config, onFirst, onSecond, composer, 3464);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.ui.focus.a_2.a((FocusRequester) this.first);
                    MutableState state = (MutableState) this.second;
                    // The field value is read from the state on every composition, so each new
                    // value stored in the state shows up on the next pass.
                    TextFieldValue value = (TextFieldValue) state.getValue();
                    composer.startReplaceGroup(-2052446526);
                    Object remembered = composer.rememberedValue();
                    // The setter is built only while the slot is empty. It stays bound to the
                    // state object seen on first composition, even if a later pass captures a
                    // different state in second.
                    if (remembered == SlotValues.EMPTY) {
                        remembered = new StateSetter(state, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    composer.end(false);
                    TextFields.textField(value, onValueChange, modifier, false, false, null, EditorLambdas.fieldLabel, null,
                            null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer,
                            1572912, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(805614052);
                    Activity activity = (Activity) this.first;
                    boolean activityChanged = composer.changed(activity);
                    Function0 action = (Function0) this.second;
                    // The activity is compared with changed and the action with changedInstance.
                    // Either one differing rebuilds the handler, and the non-short-circuit or
                    // keeps both comparisons running on every pass.
                    boolean invalid = activityChanged | composer.changedInstance(action);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == SlotValues.EMPTY) {
                        remembered = new ActivityAction(activity, 23, action);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    // The dialog button draws its label from shared editor content and calls the
                    // remembered handler on click.
                    AlertDialogHost.button(onClick, null, false, null, null, null, null, null, null,
                            EditorLambdas.buttonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditorState state = (EditorState) this.first;
                    // Mode ordinals select the content. 0 draws second as nested content. 1 and 2
                    // draw the primary icon with view model actions 21 and 22. 3 draws the
                    // secondary icon with action 23. Any other ordinal throws.
                    int ordinal = state.getMode().ordinal();
                    if (ordinal != 0) {
                        Object empty = SlotValues.EMPTY;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // Reaching here means a fifth or later mode value. The error
                                    // is built from a group key and the composer and thrown
                                    // instead of drawing anything.
                                    throw ComposeErrors.unexpectedState(-151616679, composer, false);
                                }
                                // Each mode arm opens its own replace group with a distinct key,
                                // so switching modes replaces the old content instead of reusing
                                // its slots. Each arm ends its inner handler group and then its
                                // outer group.
                                composer.startReplaceGroup(-404605298);
                                VectorIcon icon = SecondaryActionIcon.get();
                                String text = StringResources.get(2131886124, composer);
                                composer.startReplaceGroup(-151596251);
                                boolean stateChanged = composer.changed(state);
                                Object remembered = composer.rememberedValue();
                                if (stateChanged || remembered == empty) {
                                    // The handler is rebuilt whenever the editor state changes or
                                    // the slot is empty. For example, mode ordinal 3 always pairs
                                    // the secondary icon with action code 23.
                                    remembered = new ViewModelAction(state, 23);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                composer.end(false);
                                ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-404819663);
                                VectorIcon icon = PrimaryActionIcon.get();
                                String text = StringResources.get(2131886124, composer);
                                composer.startReplaceGroup(-151603290);
                                boolean stateChanged = composer.changed(state);
                                Object remembered = composer.rememberedValue();
                                if (stateChanged || remembered == empty) {
                                    remembered = new ViewModelAction(state, 22);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                composer.end(false);
                                ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(-405026216);
                            VectorIcon icon = PrimaryActionIcon.get();
                            String text = StringResources.get(2131886124, composer);
                            composer.startReplaceGroup(-151609953);
                            boolean stateChanged = composer.changed(state);
                            Object remembered = composer.rememberedValue();
                            if (stateChanged || remembered == empty) {
                                remembered = new ViewModelAction(state, 21);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.end(false);
                            ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                            composer.end(false);
                        }
                    } else {
                        // Ordinal 0 invokes second directly as composable content with changed
                        // flags 0, so that content recomposes fully under its own group.
                        composer.startReplaceGroup(-405120239);
                        Integer changed = 0;
                        ((ComposableFunction2) this.second).invoke(composer, changed);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingsWindow settings = (SettingsWindow) this.first;
                    // An empty screen store shows second as nested content. Any stored entry swaps
                    // it for an icon action that runs the settings action built with code 3.
                    if (settings.screenStore.isEmpty()) {
                        composer.startReplaceGroup(-1547200920);
                        Integer changed = 0;
                        ((ComposableFunction2) this.second).invoke(composer, changed);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1547119204);
                        VectorIcon icon = SecondaryActionIcon.get();
                        String text = StringResources.get(2131886116, composer);
                        composer.startReplaceGroup(1197021721);
                        // changedInstance compares by identity, so a different window object
                        // rebuilds the handler even if it would compare equal.
                        boolean settingsChanged = composer.changedInstance(settings);
                        Object remembered = composer.rememberedValue();
                        if (settingsChanged || remembered == SlotValues.EMPTY) {
                            remembered = new SettingsAction(settings, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BrowserWindow browser = (BrowserWindow) this.first;
                    // The switch position is read from the browser's desktop-mode state each pass.
                    // A new state value redraws the switch, but the handler is kept unless the
                    // browser or option object changes.
                    boolean checked = (Boolean) browser.desktopMode.getValue();
                    composer.startReplaceGroup(-1510709668);
                    boolean browserChanged = composer.changed(browser);
                    StateHolder option = (StateHolder) this.second;
                    // The handler depends on both objects, and the non-short-circuit or keeps both
                    // comparisons running on every composition.
                    boolean invalid = browserChanged | composer.changed(option);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == SlotValues.EMPTY) {
                        remembered = new ActionHandler(browser, 11, option);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.end(false);
                    Switches.toggle(checked, onCheckedChange, null, false, null, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String value = (String) ((BrowserWindow) this.first).title.getValue();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    composer.startReplaceGroup(941950282);
                    Object remembered = composer.rememberedValue();
                    // Second is read only while the slot is empty. The handler is built once from
                    // the state present at first composition, and later values of second are not
                    // read.
                    if (remembered == SlotValues.EMPTY) {
                        MutableState state = (MutableState) this.second;
                        remembered = new StateSetter2(state, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    // The browser title is read from its state each pass. It is drawn with the
                    // remembered handler attached through the modifier built from the empty
                    // modifier.
                    MaterialTextKt.Text(value, androidx.compose.foundation.a_2.d(modifier, false, null, onClick, 7), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(563341894);
                    Boolean darkOverride = (Boolean) this.second;
                    // A null override falls back to the system dark-theme query. Non-null true or
                    // false is used as given, so the override always wins when present.
                    boolean dark = darkOverride == null ? Themes.isDarkTheme(composer) : darkOverride.booleanValue();
                    composer.end(false);
                    SubscriptionActivity activity = (SubscriptionActivity) this.first;
                    // The subscription theme wraps content kept under a fixed key, built for the
                    // activity in first.
                    SubscriptionTheme.apply(activity, dark,
                            ComposableLambdas.remember(2020803939, new SubscriptionContentLambda(activity, 1), composer), composer,
                            384);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AbstractTerminalWindow terminal = (AbstractTerminalWindow) this.first;
                    // While the terminal's toggle is off, second is shown as nested content. Once
                    // it is on, a primary icon action runs the terminal action built with code 6.
                    if (!(Boolean) terminal.toggleState.getValue()) {
                        composer.startReplaceGroup(76203974);
                        Integer changed = 0;
                        ((ComposableFunction2) this.second).invoke(composer, changed);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(76285008);
                        VectorIcon icon = PrimaryActionIcon.get();
                        String text = StringResources.get(2131886124, composer);
                        composer.startReplaceGroup(-690273113);
                        // Identity comparison of the terminal window. A different window instance
                        // rebuilds the handler on the next composition.
                        boolean terminalChanged = composer.changedInstance(terminal);
                        Object remembered = composer.rememberedValue();
                        if (terminalChanged || remembered == SlotValues.EMPTY) {
                            remembered = new TerminalAction(terminal, 6);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        ActionWidgets.iconAction(icon, text, null, null, null, onClick, composer, 0, 28);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
