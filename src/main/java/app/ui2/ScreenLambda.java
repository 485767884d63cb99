/*
 * Renders nine composable bodies behind one Function2, so a single class can serve several
 * screens. invoke(composer, flags) switches on caseIndex and casts the three captured values to
 * the types that case expects, so a wrong type fails with ClassCastException only when that body
 * runs. Every case first checks the low two bits of the flags and the composer's skipping state,
 * and then either runs its body or calls skipToGroupEnd. Bodies that build layout nodes follow one
 * pattern: start a reusable node, create or reuse it, set its measure policy, composition locals,
 * compound key and modifier, emit the children, then close the node with endGroup(true). Where a
 * body hands callbacks to children, they are kept in the composer's remembered slots and rebuilt
 * only when their keys change.
 */
package app.ui2;

import compose.material.AlertDialogHost;
import compose.material.ContentShape;
import compose.material.DividerKt;
import compose.material.MaterialTextKt;
import compose.material.RadioButtonKt;
import compose.material.SurfaceKt;
import compose.material.SwitchKt;

import compose.layout.Arrangement;
import compose.layout.ColumnLayoutKt;
import compose.layout.MeasurePolicy;
import compose.layout.RowLayoutKt;
import compose.layout.RowScope;
import compose.layout.RowScopeLayout;
import compose.layout.SpacerKt;
import compose.layout.VerticalAlignment;

import compose.node.ComposeNodeFactory;
import compose.node.LayoutNodeKt;
import compose.node.LayoutNodeSetter;

import compose.errors.ComposeErrors;

import compose.runtime.ComposeUpdater;
import compose.runtime.Composer;
import compose.runtime.ComposerCompositionLocal;
import compose.runtime.ComposerEmpty;
import compose.runtime.EmptyComposerValue;
import compose.runtime.MutableState2;
import compose.runtime.lambda.ComposableLambdaKt;
import compose.runtime.lambda.ComposableSlot;

import app.storage.ContentSimple;
import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.storage.LoadResult;
import app.storage.LoadSuccess;
import app.storage.MoveFiles;
import app.storage.PageEntry;
import app.storage.ViewModeAction;
import app.cache.ScrollState;
import app.cache.SettingsCache;
import app.cache.ViewMode;
import app.editor2.ActionLambdas;
import app.editor2.EditorSettingsReceiver;
import app.spans.ActionDispatcher;
import app.text.TextHolder;
import app.ui3.ComposeContentLambda;
import app.ui3.SearchSuggestionState;
import app.ui3.StateSetter;
import app.ui3.StateSetter2;
import app.ui.common.ComposeUtils;
import app.ui.support.ComposeHelpers;
import app.ui.surface.ConfigurableSurfaceKt;
import app.util.AppUtils;
import app.work.LazyListKt;
import app.window.WindowGroupController;
import app.flow3.AlignmentHolder;
import app.flow3.ComposedModifier;
import app.flow3.FillModifier;
import app.flow3.HorizontalAlignment;
import app.flow3.Modifier;
import app.compose.helpers.ComposeUiHelpers;
import ui.layout.IntrinsicMeasureKt;

import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import layout.FillElement;

import editor.TaskRunner;

import java.io.File;
import java.util.Iterator;
import java.util.List;

// Composable lambda bodies of several screens; caseIndex picks the body and the captured values are cast per case.
public final class ScreenLambda implements Function2 {
    /**
     * Selects the body run by invoke. Values 0 through 8 each have their own case, and any other
     * value, negative ones included, runs the default case.
     */
    public final int caseIndex;
    /**
     * Holds a value whose type depends on caseIndex. For example, case 0 reads it as a
     * WindowGroupController, case 6 as an EditorState and the default case as a List, while case 7
     * allows it to be null.
     */
    public final Object captured1;
    /**
     * Declared before captured2, but the constructor takes captured2 as its second argument and
     * captured3 as its third, so call sites follow the constructor order, not this field order.
     */
    public final Object captured3;
    public final Object captured2;

    /**
     * Stores the three captured values and the selector without checking them. Casts happen later
     * in invoke, so a mismatched type only shows up when that case composes.
     */
    public ScreenLambda(Object captured1, Object captured2, Object captured3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports skipping. For example, flags 6 gives 6 & 3 = 2, so a skipping composer
                // jumps to the group end, while flags 0, 1 or 3 always run the body.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
                    WindowGroupController snackbarHostState = (WindowGroupController) this.captured1;
                    // The list state comes from the right slot of the captured horizontal pair.
                    // Case 1 is the same body, but it uses the bottom slot of a vertical pair and
                    // the second item slot.
                    RailGroupState lazyListState = ((TwoHorizontalSlots) this.captured2).rightSlot;
                    ComposableSlot itemSlot = ContentItems.firstSlot;
                    String label = (String) this.captured3;
                    // The label from captured3, the item slot, true and 27648 are passed straight
                    // through. Case 1 uses the same trailing values, so a change here should be
                    // matched there to keep the two bodies alike.
                    ComposeUtils.renderItemList(snackbarHostState, lazyListState, label, itemSlot, true, composer, 27648);
                    return Unit.INSTANCE;
                }
                // On the skipping path none of the captured values is cast or read, so a body
                // whose captured types are wrong can still skip without failing.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    WindowGroupController snackbarHostState2 = (WindowGroupController) this.captured1;
                    // Same flow as case 0 except for the slot taken from the pair and the item
                    // content; the label again comes from captured3.
                    RailGroupState lazyListState2 = ((TwoVerticalSlots) this.captured2).bottomSlot;
                    ComposableSlot itemSlot2 = ContentItems.secondSlot;
                    String label2 = (String) this.captured3;
                    ComposeUtils.renderItemList(snackbarHostState2, lazyListState2, label2, itemSlot2, true, composer2, 27648);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    Function3 content = (Function3) this.captured1;
                    TextHolder shape = (TextHolder) this.captured2;
                    ContentShape cardGradient = (ContentShape) this.captured3;
                    // Wraps the content, shape and gradient in a composable lambda under a fixed
                    // key, so the composer can match it across recompositions, and passes it to
                    // Surface together with constant arguments.
                    SurfaceKt.Surface(0.0F, 1572864, 0L, 0L, null, composer3, ComposableLambdaKt.composableLambda(599654009, new ComposeContentLambda(content, shape, cardGradient, 0), composer3), null, null);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;

            case 3:
                Composer appTheme = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !appTheme.isSkipping()) {
                    FillModifier fillMaxWidth = FillModifier.INSTANCE;
                    // Case 3 builds a full-width row holding three clickable columns, one per view
                    // mode, each column holding a radio button and its label.
                    RowScopeLayout rowPolicy = RowLayoutKt.rowMeasurePolicy(Arrangement.Start, AlignmentHolder.CenterVertically, appTheme, 0);
                    // The key hash, composition locals and materialized modifier are gathered
                    // before startReusableNode and applied to the node right after it is created
                    // or reused.
                    int compoundKey = appTheme.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent = appTheme.getCompositionLocalScope();
                    Modifier companion2 = ComposedModifier.materialize(appTheme, fillMaxWidth);
                    ComposeNodeFactory uiConstructor = LayoutNodeKt.constructor;
                    appTheme.startReusableNode();
                    // When inserting, a new node is built from the factory; otherwise the node
                    // left at this position by the previous pass is reused. The setters below
                    // therefore run on both paths.
                    if (appTheme.inserting) {
                        appTheme.createNode(uiConstructor);
                    } else {
                        appTheme.useNode();
                    }
                    LayoutNodeSetter setMeasurePolicy = LayoutNodeKt.setMeasurePolicy;
                    ComposeUpdater.set(setMeasurePolicy, appTheme, rowPolicy);
                    LayoutNodeSetter setLocals = LayoutNodeKt.setCompositionLocals;
                    ComposeUpdater.set(setLocals, appTheme, contextCurrent);
                    LayoutNodeSetter setCompoundKey = LayoutNodeKt.setCompoundKey;
                    // The compound key update runs only for a new node or when the remembered
                    // value differs from the current hash, so a reused node at an unchanged
                    // position skips it.
                    if (appTheme.inserting || !Intrinsics.areEqual(appTheme.rememberedValue(), Integer.valueOf(compoundKey))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey, appTheme, compoundKey, setCompoundKey);
                    }
                    LayoutNodeSetter setModifier = LayoutNodeKt.setModifier;
                    ComposeUpdater.set(setModifier, appTheme, companion2);
                    FillElement wrapperFillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    // Each remembered action sits in its own replaceable group with a distinct
                    // constant key, which keeps the six actions of this case in separate slots.
                    appTheme.startReplaceableGroup(-1448038484);
                    Function1 modeAction = (Function1) this.captured1;
                    boolean changed = appTheme.changed(modeAction);
                    Function0 closeAction = (Function0) this.captured2;
                    // Uses | rather than || so both changed calls run on every pass, even when the
                    // first already reports a change.
                    boolean changedAny = changed | appTheme.changed(closeAction);
                    Object remembered = appTheme.rememberedValue();
                    EmptyComposerValue emptyComposerValue = ComposerEmpty.INSTANCE;
                    // The action is rebuilt only when either captured function changed or nothing
                    // was remembered yet; otherwise the instance from the last pass is reused, and
                    // the children see the same object.
                    if (changedAny || remembered == emptyComposerValue) {
                        remembered = new ViewModeAction(modeAction, closeAction, 0);
                        appTheme.updateRememberedValue(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    appTheme.endGroup(false);
                    // The first column's click action is ViewModeAction variant 0. The three
                    // columns use even variants 0, 2 and 4 with the same wrapper modifier and the
                    // same trailing arguments.
                    Modifier clickableRow = androidx.compose.foundation.a_2.d(wrapperFillMaxWidth, false, null, clickAction, 7);
                    HorizontalAlignment horizontalAlignmentStart = AlignmentHolder.Start;
                    VerticalAlignment verticalAlignmentTop = Arrangement.Top;
                    MeasurePolicy columnPolicy = ColumnLayoutKt.columnMeasurePolicy(verticalAlignmentTop, horizontalAlignmentStart, appTheme, 48);
                    int compoundKey2 = appTheme.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent2 = appTheme.getCompositionLocalScope();
                    // The column's modifier is materialized from the clickable wrapper, so each
                    // column node carries its own click action.
                    Modifier modifier = ComposedModifier.materialize(appTheme, clickableRow);
                    appTheme.startReusableNode();
                    if (appTheme.inserting) {
                        appTheme.createNode(uiConstructor);
                    } else {
                        appTheme.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, appTheme, columnPolicy);
                    ComposeUpdater.set(setLocals, appTheme, contextCurrent2);
                    if (appTheme.inserting || !Intrinsics.areEqual(appTheme.rememberedValue(), Integer.valueOf(compoundKey2))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey2, appTheme, compoundKey2, setCompoundKey);
                    }
                    ComposeUpdater.set(setModifier, appTheme, modifier);
                    FileConfiguration configuration = (FileConfiguration) this.captured3;
                    // A mode that is none of ICONS, LIST and TREE leaves all three radio buttons
                    // unselected; otherwise exactly one of them is selected, since the three
                    // checks compare against distinct constants.
                    boolean iconsSelected = configuration.mode == ViewMode.ICONS;
                    appTheme.startReplaceableGroup(780287467);
                    boolean changedAny2 = appTheme.changed(modeAction) | appTheme.changed(closeAction);
                    Object remembered2 = appTheme.rememberedValue();
                    if (changedAny2 || remembered2 == emptyComposerValue) {
                        // The radio button gets its own action with an odd variant (1, 3, 5),
                        // distinct from the even variant used by its column, though both are built
                        // from the same two functions.
                        remembered2 = new ViewModeAction(modeAction, closeAction, 1);
                        appTheme.updateRememberedValue(remembered2);
                    }
                    Function0 selectIcons = (Function0) remembered2;
                    appTheme.endGroup(false);
                    RadioButtonKt.RadioButton(iconsSelected, selectIcons, null, false, null, null, appTheme, 0);
                    MaterialTextKt.Text(AppUtils.getStringRes(2131886641, appTheme), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, appTheme, 0, 0, 131070);
                    // Closes the first column node; the row stays open until all three columns are
                    // done.
                    appTheme.endGroup(true);
                    appTheme.startReplaceableGroup(-1448022901);
                    boolean changedAny3 = appTheme.changed(modeAction) | appTheme.changed(closeAction);
                    Object remembered3 = appTheme.rememberedValue();
                    if (changedAny3 || remembered3 == emptyComposerValue) {
                        remembered3 = new ViewModeAction(modeAction, closeAction, 2);
                        appTheme.updateRememberedValue(remembered3);
                    }
                    Function0 clickAction2 = (Function0) remembered3;
                    appTheme.endGroup(false);
                    Modifier clickableRow2 = androidx.compose.foundation.a_2.d(wrapperFillMaxWidth, false, null, clickAction2, 7);
                    MeasurePolicy columnPolicy2 = ColumnLayoutKt.columnMeasurePolicy(verticalAlignmentTop, horizontalAlignmentStart, appTheme, 48);
                    int compoundKey3 = appTheme.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent3 = appTheme.getCompositionLocalScope();
                    Modifier modifier2 = ComposedModifier.materialize(appTheme, clickableRow2);
                    appTheme.startReusableNode();
                    if (appTheme.inserting) {
                        appTheme.createNode(uiConstructor);
                    } else {
                        appTheme.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, appTheme, columnPolicy2);
                    ComposeUpdater.set(setLocals, appTheme, contextCurrent3);
                    if (appTheme.inserting || !Intrinsics.areEqual(appTheme.rememberedValue(), Integer.valueOf(compoundKey3))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey3, appTheme, compoundKey3, setCompoundKey);
                    }
                    ComposeUpdater.set(setModifier, appTheme, modifier2);
                    ViewMode listMode = ViewMode.LIST;
                    // The mode is read once more into a local that is also used for the TREE check
                    // below, so both later checks see the same value within one pass.
                    ViewMode mode = configuration.mode;
                    boolean listSelected = mode == listMode;
                    appTheme.startReplaceableGroup(780302986);
                    boolean changedAny4 = appTheme.changed(modeAction) | appTheme.changed(closeAction);
                    Object remembered4 = appTheme.rememberedValue();
                    if (changedAny4 || remembered4 == emptyComposerValue) {
                        remembered4 = new ViewModeAction(modeAction, closeAction, 3);
                        appTheme.updateRememberedValue(remembered4);
                    }
                    Function0 selectList = (Function0) remembered4;
                    appTheme.endGroup(false);
                    RadioButtonKt.RadioButton(listSelected, selectList, null, false, null, null, appTheme, 0);
                    MaterialTextKt.Text(AppUtils.getStringRes(2131886650, appTheme), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, appTheme, 0, 0, 131070);
                    appTheme.endGroup(true);
                    appTheme.startReplaceableGroup(-1448007445);
                    boolean changedAny5 = appTheme.changed(modeAction) | appTheme.changed(closeAction);
                    Object remembered5 = appTheme.rememberedValue();
                    if (changedAny5 || remembered5 == emptyComposerValue) {
                        remembered5 = new ViewModeAction(modeAction, closeAction, 4);
                        appTheme.updateRememberedValue(remembered5);
                    }
                    Function0 clickAction3 = (Function0) remembered5;
                    appTheme.endGroup(false);
                    // The third column repeats the same steps as the first two, with variants 4
                    // and 5 and its own group keys.
                    Modifier clickableRow3 = androidx.compose.foundation.a_2.d(wrapperFillMaxWidth, false, null, clickAction3, 7);
                    MeasurePolicy columnPolicy3 = ColumnLayoutKt.columnMeasurePolicy(verticalAlignmentTop, horizontalAlignmentStart, appTheme, 48);
                    int compoundKey4 = appTheme.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent4 = appTheme.getCompositionLocalScope();
                    Modifier modifier3 = ComposedModifier.materialize(appTheme, clickableRow3);
                    appTheme.startReusableNode();
                    if (appTheme.inserting) {
                        appTheme.createNode(uiConstructor);
                    } else {
                        appTheme.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, appTheme, columnPolicy3);
                    ComposeUpdater.set(setLocals, appTheme, contextCurrent4);
                    if (appTheme.inserting || !Intrinsics.areEqual(appTheme.rememberedValue(), Integer.valueOf(compoundKey4))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey4, appTheme, compoundKey4, setCompoundKey);
                    }
                    ComposeUpdater.set(setModifier, appTheme, modifier3);
                    boolean treeSelected = mode == ViewMode.TREE;
                    appTheme.startReplaceableGroup(780318442);
                    boolean changedAny6 = appTheme.changed(modeAction) | appTheme.changed(closeAction);
                    Object remembered6 = appTheme.rememberedValue();
                    if (changedAny6 || remembered6 == emptyComposerValue) {
                        remembered6 = new ViewModeAction(modeAction, closeAction, 5);
                        appTheme.updateRememberedValue(remembered6);
                    }
                    Function0 selectTree = (Function0) remembered6;
                    appTheme.endGroup(false);
                    RadioButtonKt.RadioButton(treeSelected, selectTree, null, false, null, null, appTheme, 0);
                    MaterialTextKt.Text(AppUtils.getStringRes(2131886676, appTheme), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, appTheme, 0, 0, 131070);
                    // Closes the third column.
                    appTheme.endGroup(true);
                    // Closes the row opened at the top of the case. Dropping either of these
                    // endGroup calls would leave the composer's group stack unbalanced for
                    // whatever is emitted next.
                    appTheme.endGroup(true);
                    return Unit.INSTANCE;
                }
                appTheme.skipToGroupEnd();
                return Unit.INSTANCE;

            // A column with the suggestion list (the name's text field) over the file item (the
            // folder's). captured1 feeds the list and captured2 the file item, and both must be
            // SearchSuggestionState.
            case 4:
                Composer composer4 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    FillModifier fillMaxWidth2 = FillModifier.INSTANCE;
                    MeasurePolicy columnPolicy2 = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, AlignmentHolder.Start, composer4, 0);
                    int compoundKey5 = composer4.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent5 = composer4.getCompositionLocalScope();
                    Modifier modifier4 = ComposedModifier.materialize(composer4, fillMaxWidth2);
                    ComposeNodeFactory uiConstructor2 = LayoutNodeKt.constructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(uiConstructor2);
                    } else {
                        composer4.useNode();
                    }
                    ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer4, columnPolicy2);
                    ComposeUpdater.set(LayoutNodeKt.setCompositionLocals, composer4, contextCurrent5);
                    LayoutNodeSetter setCompoundKey2 = LayoutNodeKt.setCompoundKey;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(compoundKey5))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey5, composer4, compoundKey5, setCompoundKey2);
                    }
                    ComposeUpdater.set(LayoutNodeKt.setModifier, composer4, modifier4);
                    ComposableSlot suggestionSlot = ContentSimple.suggestionSlot;
                    // captured1 must be a SearchSuggestionState or the cast fails here. Compared
                    // with case 5, the list gets true instead of false and different flag values.
                    LazyListKt.LazyList((SearchSuggestionState) this.captured1, null, false, false, null, suggestionSlot, null, null, null, null, null, true, 0, null, composer4, 196608, 48, 14302);
                    composer4.startReplaceableGroup(-956305969);
                    Object remembered7 = composer4.rememberedValue();
                    // Only the empty check decides creation, so the StateSetter2 is built once
                    // around the captured3 state seen on the first pass. It stays bound to that
                    // state even if a later pass captures a different one.
                    if (remembered7 == ComposerEmpty.INSTANCE) {
                        MutableState2 stateHolder = (MutableState2) this.captured3;
                        remembered7 = new StateSetter2(stateHolder, 13);
                        composer4.updateRememberedValue(remembered7);
                    }
                    Function0 launch = (Function0) remembered7;
                    composer4.endGroup(false);
                    // The file item gets the state from captured2 and the remembered launch
                    // action, and stays inside the column that the next call closes.
                    AppUtils.showFileItem((SearchSuggestionState) this.captured2, launch, composer4, 48);
                    composer4.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;

            // A column with the options list (the text field), a spacer and two labelled switches,
            // each switch in its own row after its label and a weighted spacer. The first row is
            // closed before the second opens, and the outer column is closed last.
            case 5:
                Composer composer5 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer5.isSkipping()) {
                    FillModifier fillMaxWidth3 = FillModifier.INSTANCE;
                    MeasurePolicy columnPolicy3 = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, AlignmentHolder.Start, composer5, 0);
                    int compoundKey6 = composer5.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent6 = composer5.getCompositionLocalScope();
                    Modifier modifier5 = ComposedModifier.materialize(composer5, fillMaxWidth3);
                    ComposeNodeFactory uiConstructor3 = LayoutNodeKt.constructor;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(uiConstructor3);
                    } else {
                        composer5.useNode();
                    }
                    ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer5, columnPolicy3);
                    ComposeUpdater.set(LayoutNodeKt.setCompositionLocals, composer5, contextCurrent6);
                    LayoutNodeSetter setCompoundKey3 = LayoutNodeKt.setCompoundKey;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(compoundKey6))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey6, composer5, compoundKey6, setCompoundKey3);
                    }
                    ComposeUpdater.set(LayoutNodeKt.setModifier, composer5, modifier5);
                    ComposableSlot optionsSlot = ContentSimple.optionsSlot;
                    // The options list is built the same way as in case 4 but with false and other
                    // flag values; captured1 again has to be a SearchSuggestionState.
                    LazyListKt.LazyList((SearchSuggestionState) this.captured1, null, false, false, null, optionsSlot, null, null, null, null, null, false, 0, null, composer5, 196608, 0, 16350);
                    // Separates the options list from the first switch row, using a modifier built
                    // from the full-width modifier and 10.
                    SpacerKt.Spacer(composer5, androidx.compose.foundation.layout.c_2.c(fillMaxWidth3, 10));
                    HorizontalAlignment horizontalAlignmentStart2 = AlignmentHolder.Start;
                    VerticalAlignment verticalAlignmentTop2 = Arrangement.Top;
                    // Both switch rows use a start-arranged, vertically centred row policy and the
                    // full-width modifier, so their labels line up.
                    RowScopeLayout rowPolicy5 = RowLayoutKt.rowMeasurePolicy(Arrangement.Start, AlignmentHolder.CenterVertically, composer5, 48);
                    int compoundKey7 = composer5.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent7 = composer5.getCompositionLocalScope();
                    Modifier modifier6 = ComposedModifier.materialize(composer5, fillMaxWidth3);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(uiConstructor3);
                    } else {
                        composer5.useNode();
                    }
                    ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer5, rowPolicy5);
                    ComposeUpdater.set(LayoutNodeKt.setCompositionLocals, composer5, contextCurrent7);
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(compoundKey7))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey7, composer5, compoundKey7, setCompoundKey3);
                    }
                    ComposeUpdater.set(LayoutNodeKt.setModifier, composer5, modifier6);
                    RowScope rowScopeInstance2 = RowScope.INSTANCE;
                    // Each label is passed packInt(20) as its fourth argument with flags 3072. The
                    // second row's label uses the same values, so the two rows look alike.
                    MaterialTextKt.Text(AppUtils.getStringRes(2131886382, composer5), null, 0L, ComposeHelpers.packInt(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3072, 0, 131062);
                    SpacerKt.Spacer(composer5, IntrinsicMeasureKt.fillWeight(rowScopeInstance2, fillMaxWidth3));
                    MutableState2 firstToggle = (MutableState2) this.captured2;
                    // Reads the current Boolean on every pass so the switch reflects the state; a
                    // value that is not a Boolean fails the cast.
                    boolean firstChecked = ((Boolean) firstToggle.getValue()).booleanValue();
                    composer5.startReplaceableGroup(678501363);
                    Object remembered8 = composer5.rememberedValue();
                    EmptyComposerValue emptyGroup2 = ComposerEmpty.INSTANCE;
                    // No key is checked, only emptiness, so the setter is created once and stays
                    // bound to the first captured2 state.
                    if (remembered8 == emptyGroup2) {
                        remembered8 = new StateSetter(firstToggle, 8);
                        composer5.updateRememberedValue(remembered8);
                    }
                    Function1 launch2 = (Function1) remembered8;
                    composer5.endGroup(false);
                    SwitchKt.Switch(firstChecked, launch2, null, false, null, null, composer5, 48);
                    // Closes the first switch row. The second row and then the outer column are
                    // closed after the second switch.
                    composer5.endGroup(true);
                    RowScopeLayout rowPolicy6 = RowLayoutKt.rowMeasurePolicy(Arrangement.Start, AlignmentHolder.CenterVertically, composer5, 48);
                    int compoundKey8 = composer5.compoundKeyHash;
                    ComposerCompositionLocal contextCurrent8 = composer5.getCompositionLocalScope();
                    Modifier modifier32 = ComposedModifier.materialize(composer5, fillMaxWidth3);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(uiConstructor3);
                    } else {
                        composer5.useNode();
                    }
                    ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer5, rowPolicy6);
                    ComposeUpdater.set(LayoutNodeKt.setCompositionLocals, composer5, contextCurrent8);
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(compoundKey8))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey8, composer5, compoundKey8, setCompoundKey3);
                    }
                    ComposeUpdater.set(LayoutNodeKt.setModifier, composer5, modifier32);
                    MaterialTextKt.Text(AppUtils.getStringRes(2131886407, composer5), null, 0L, ComposeHelpers.packInt(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3072, 0, 131062);
                    SpacerKt.Spacer(composer5, IntrinsicMeasureKt.fillWeight(rowScopeInstance2, fillMaxWidth3));
                    MutableState2 secondToggle = (MutableState2) this.captured3;
                    boolean secondChecked = ((Boolean) secondToggle.getValue()).booleanValue();
                    // A distinct group key from the first switch keeps the two remembered setters
                    // in separate slots.
                    composer5.startReplaceableGroup(678512363);
                    Object remembered9 = composer5.rememberedValue();
                    if (remembered9 == emptyGroup2) {
                        // Like the first setter, this one is bound once, here to the captured3
                        // state, and is not rebuilt if a later pass captures another state.
                        remembered9 = new StateSetter(secondToggle, 9);
                        composer5.updateRememberedValue(remembered9);
                    }
                    Function1 launch3 = (Function1) remembered9;
                    composer5.endGroup(false);
                    SwitchKt.Switch(secondChecked, launch3, null, false, null, null, composer5, 48);
                    composer5.endGroup(true);
                    // Closes the outer column opened at the top of this case.
                    composer5.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;

            case 6:
                Composer composer6 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer6.isSkipping()) {
                    // Shows content chosen by the editor mode's ordinal: 0 gives a page label or
                    // fallback content, 1 the selection count, 2 a paste message, and 3 a column
                    // with a heading and an optional divider. Any other ordinal throws.
                    EditorState editorState = (EditorState) this.captured1;
                    int ordinal = editorState.getMode().ordinal();
                    if (ordinal == 0) {
                        composer6.startReplaceableGroup(-406514402);
                        // First page whose file path equals the current node's path or is a parent folder of it
                        Iterator pageEntries = ((Iterable) ((FileConfiguration) this.captured2).home).iterator();
                        Object next;
                        PageEntry it;
                        // The trailing slash in the prefix test stops sibling folders from
                        // matching. For page /data/notes, node /data/notes/a.txt matches through
                        // the prefix /data/notes/, but node /data/notes2 does not.
                        do {
                            if (!pageEntries.hasNext()) {
                                next = null;
                                break;
                            }
                            // Entries are read in iteration order, so the first match wins. With
                            // no entries or no match, the loop leaves next as null.
                            next = pageEntries.next();
                            it = (PageEntry) next;
                        } while (!Intrinsics.areEqual(editorState.getCurrentNode().getPathString(), it.file.getPath())
                                && !StringsKt.startsWith(editorState.getCurrentNode().getPathString(), it.file.getPath() + "/", false));
                        PageEntry value4 = (PageEntry) next;
                        // A match shows its label. Otherwise the slot in captured3 is invoked with
                        // 0 inside its own group, so the two branches never share slots.
                        if (value4 != null) {
                            composer6.startReplaceableGroup(-151653304);
                            MaterialTextKt.Text(value4.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                            composer6.endGroup(false);
                        } else {
                            composer6.startReplaceableGroup(-151651232);
                            Integer integer = 0;
                            ((ComposableSlot) this.captured3).invoke(composer6, integer);
                            composer6.endGroup(false);
                        }
                        // Closes the mode 0 group; every mode branch opens and closes one outer
                        // group before returning.
                        composer6.endGroup(false);
                        return Unit.INSTANCE;
                    }
                    // Ordinals are tested in the order 0, then 3, then 2, and ordinal 1 falls
                    // through to the selection count at the end.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Any ordinal above 3 ends here with an exception built from the
                                // composer, so adding a mode needs a branch here.
                                throw ComposeErrors.create(-151661332, composer6, false);
                            }
                            composer6.startReplaceableGroup(-405753135);
                            HorizontalAlignment companion3 = AlignmentHolder.Start;
                            FillModifier companion4 = FillModifier.INSTANCE;
                            MeasurePolicy columnPolicy7 = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, companion3, composer6, 48);
                            int compoundKey9 = composer6.compoundKeyHash;
                            ComposerCompositionLocal contextCurrent9 = composer6.getCompositionLocalScope();
                            Modifier modifier7 = ComposedModifier.materialize(composer6, companion4);
                            ComposeNodeFactory uiConstructor4 = LayoutNodeKt.constructor;
                            composer6.startReusableNode();
                            if (composer6.inserting) {
                                composer6.createNode(uiConstructor4);
                            } else {
                                composer6.useNode();
                            }
                            ComposeUpdater.set(LayoutNodeKt.setMeasurePolicy, composer6, columnPolicy7);
                            ComposeUpdater.set(LayoutNodeKt.setCompositionLocals, composer6, contextCurrent9);
                            LayoutNodeSetter setCompoundKey4 = LayoutNodeKt.setCompoundKey;
                            if (composer6.inserting || !Intrinsics.areEqual(composer6.rememberedValue(), Integer.valueOf(compoundKey9))) {
                                org.apache.commons.compress.harmony.pack200.a_2.D(compoundKey9, composer6, compoundKey9, setCompoundKey4);
                            }
                            ComposeUpdater.set(LayoutNodeKt.setModifier, composer6, modifier7);
                            MaterialTextKt.Text(AppUtils.getStringRes(2131886210, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                            composer6.startReplaceableGroup(-1443291074);
                            // the state's f (the browser state) is a SettingsCache. getStatus may return null, and that
                            // case is handled in the check below.
                            ScrollState scrollState = ((SettingsCache) editorState.state.f).getStatus();
                            // A null status or one whose visible value is false adds the spacer
                            // and the divider; a visible status leaves both out.
                            if (scrollState == null || !((Boolean) scrollState.visible.getValue()).booleanValue()) {
                                SpacerKt.Spacer(composer6, androidx.compose.foundation.layout.c_2.n(companion4, 10));
                                DividerKt.Divider(2, 0, 390, 26, 0L, 0L, composer6, androidx.compose.foundation.layout.c_2.j(companion4, 20));
                            }
                            // Closes the status group, then the column node, then the mode 3
                            // group, in the reverse order of their opening.
                            composer6.endGroup(false);
                            composer6.endGroup(true);
                            composer6.endGroup(false);
                            return Unit.INSTANCE;
                        }
                        composer6.startReplaceableGroup(-406046550);
                        // The paste state must hold a value in this mode, because checkNotNull
                        // throws on null.
                        LoadResult loadResult = (LoadResult) editorState.paste.getValue();
                        Intrinsics.checkNotNull(loadResult);
                        // LoadSuccess and MoveFiles each show a fixed string resource in their own
                        // group; any other LoadResult type throws.
                        if (loadResult instanceof LoadSuccess) {
                            composer6.startReplaceableGroup(-151642907);
                            MaterialTextKt.Text(AppUtils.getStringRes(2131886724, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                            composer6.endGroup(false);
                        } else {
                            if (!(loadResult instanceof MoveFiles)) {
                                throw ComposeErrors.create(-151644944, composer6, false);
                            }
                            composer6.startReplaceableGroup(-151640347);
                            MaterialTextKt.Text(AppUtils.getStringRes(2131886737, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                            composer6.endGroup(false);
                        }
                        composer6.endGroup(false);
                        return Unit.INSTANCE;
                    }
                    composer6.startReplaceableGroup(-406159204);
                    // Shows the selection size as plain digits; for example, three selected items
                    // render as the text 3.
                    MaterialTextKt.Text(String.valueOf(editorState.getSelection().size()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                    composer6.endGroup(false);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;

            case 7:
                Composer composer7 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer7.isSkipping()) {
                    EmptyComposerValue emptyGroup3 = ComposerEmpty.INSTANCE;
                    // captured2 is the SettingsHost and captured1 an AppContent that may be null.
                    // Null selects the loader branch, and a non-null value is composed directly.
                    com.daltalin.core.SettingsHost host = (com.daltalin.core.SettingsHost) this.captured2;
                    com.daltalin.core.AppContent content7 = (com.daltalin.core.AppContent) this.captured1;
                    if (content7 == null) {
                        composer7.startReplaceableGroup(1869042680);
                        composer7.startReplaceableGroup(-1325180830);
                        // The load effect is rebuilt when the host or the File in captured3
                        // changes instance, and both changedInstance calls always run because of
                        // |.
                        boolean hostChanged = composer7.changedInstance(host);
                        File file = (File) this.captured3;
                        boolean changed7 = hostChanged | composer7.changedInstance(file);
                        Object remembered10 = composer7.rememberedValue();
                        if (changed7 || remembered10 == emptyGroup3) {
                            remembered10 = new com.daltalin.core.FileLoadEffect(host, file, null);
                            composer7.updateRememberedValue(remembered10);
                        }
                        Function2 loadEffect = (Function2) remembered10;
                        composer7.endGroup(false);
                        // Only the effect is supplied, with defaults for the other arguments, and
                        // the branch closes its outer group and returns without touching any
                        // content.
                        ComposeUiHelpers.renderLoaderState(null, false, null, 0, loadEffect, composer7, 0, 15);
                        composer7.endGroup(false);
                        return Unit.INSTANCE;
                    }
                    composer7.startReplaceableGroup(1869249791);
                    // Content is composed first; the drain effect is remembered only afterwards,
                    // so its slots come after the content's.
                    content7.Content(0, (V.p_2) (Object) composer7);
                    composer7.startReplaceableGroup(-1325172506);
                    // The drain effect is rebuilt when the host or the content changes instance,
                    // and update also receives the content, so a new content object brings a new
                    // effect.
                    boolean changed8 = composer7.changedInstance(host) | composer7.changedInstance(content7);
                    Object remembered11 = composer7.rememberedValue();
                    if (changed8 || remembered11 == emptyGroup3) {
                        remembered11 = new com.daltalin.core.PendingIntentDrain(host, content7, null);
                        composer7.updateRememberedValue(remembered11);
                    }
                    Function2 drainEffect = (Function2) remembered11;
                    composer7.endGroup(false);
                    ComposeUpdater.update(drainEffect, composer7, content7);
                    composer7.endGroup(false);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;

            case 8:
                Composer composer8 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer8.isSkipping()) {
                    composer8.startReplaceableGroup(-649181407);
                    EditorSettingsReceiver viewViewModel = (EditorSettingsReceiver) this.captured1;
                    // Only the receiver in captured1 is a key. The states from captured2 and
                    // captured3 are bound at creation and not checked again, so a new state
                    // instance alone does not rebuild the action.
                    boolean changed9 = composer8.changedInstance(viewViewModel);
                    Object remembered12 = composer8.rememberedValue();
                    if (changed9 || remembered12 == ComposerEmpty.INSTANCE) {
                        MutableState2 thirdState = (MutableState2) this.captured3;
                        MutableState2 secondState = (MutableState2) this.captured2;
                        // TaskRunner receives secondState before thirdState, matching captured2
                        // then captured3, with variant 7.
                        remembered12 = new TaskRunner(viewViewModel, secondState, thirdState, 7);
                        composer8.updateRememberedValue(remembered12);
                    }
                    Function0 savePage = (Function0) remembered12;
                    composer8.endGroup(false);
                    // The remembered action goes in as the first argument and
                    // ActionLambdas.lambda2 as the tenth; the other parameters are left null or
                    // false.
                    AlertDialogHost.show(savePage, null, false, null, null, null, null, null, null, ActionLambdas.lambda2, composer8, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;

            default:
                // Reached for caseIndex 9 and for any other value not listed above.
                Composer composer9 = (Composer) composerObj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer9.isSkipping()) {
                    composer9.startReplaceableGroup(-1485536527);
                    List items = (List) this.captured1;
                    boolean itemsChanged = composer9.changedInstance(items);
                    Context context = (Context) this.captured2;
                    // The action is rebuilt when the list or the context changes instance; the
                    // items state in captured3 is bound at creation only.
                    boolean changed10 = itemsChanged | composer9.changedInstance(context);
                    Object remembered13 = composer9.rememberedValue();
                    if (changed10 || remembered13 == ComposerEmpty.INSTANCE) {
                        MutableState2 itemsState = (MutableState2) this.captured3;
                        remembered13 = new ActionDispatcher(items, itemsState, context, 9);
                        composer9.updateRememberedValue(remembered13);
                    }
                    Function1 onItemAction = (Function1) remembered13;
                    composer9.endGroup(false);
                    // Only the item action is supplied; the surface gets null or false for its
                    // other parameters.
                    ConfigurableSurfaceKt.ConfigurableSurface(null, null, null, false, null, null, null, false, onItemAction, composer9, 0, 255);
                    return Unit.INSTANCE;
                }
                // As in the other cases, skipping leaves the surface from the previous pass in
                // place and reads none of the captured values.
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
