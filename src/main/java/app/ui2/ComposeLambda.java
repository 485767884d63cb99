/*
 * Bundles seven composable bodies behind one three-argument entry point. caseIndex picks which
 * body runs, and four untyped fields carry that body's captured values. Each body casts p1 to its
 * receiver scope, p2 to the composer and p3 to the changed flags. It skips work when the flags and
 * composer.x() allow. Otherwise it emits layout nodes and calls helpers such as ComposeUtils,
 * FileManagerUi and AppUtils. Effects and handlers are read back from the composer and rebuilt
 * only when their checked inputs report a change, and the constructor used decides which field
 * holds which object, so the casts in f must match it.
 */
package app.ui2;

import app.ui3.WindowSizeClass;
import app.ui3.Orientation;
import app.ui3.WindowSizeClass2;
import app.ui3.SizeUpdateEffect;
import app.ui3.StateSetter;

import S.T0_2;

import android.content.Context;
import android.content.SharedPreferences;

import layout.FillElement;

import app.window.WindowGroupController;

import app.ui.common.ComposeUtils;
import app.ui.util.FileManagerUi;
import app.ui.support.ComposeHelpers;
import app.ui.support.LayoutParamsHolder;
import app.ui.support.DimensionValue;

import app.cache.ViewMode;
import app.cache.SettingsCache;
import app.cache.ListUiState;

import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.storage.ContentStrings;
import app.storage.ObjectTask;
import app.storage.ListContentBuilder;

import app.work.EditorToolbar;
import app.text.EditorView;
import editor.TaskRunner;
import app.filemanager.util.FileManagerUtils;
import app.spans.ActionDispatcher;
import app.editor2.MiscLambdas;
import app.common.AppUtils;
import app.common.ConstraintUtils;
import app.settings.EditorSettingsKt;
import app.errors.ComposeErrors;
import app.modifier.ModifierExtensions;

import com.daltalin.app.AppActivity;
import com.daltalin.core.AppContextWrapper;
import com.google.android.gms.internal.measurement.H1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Instances cannot change after construction: all five fields are final and set once in a
 * constructor, and f only reads them, so one instance can be invoked repeatedly with different
 * scopes and composers.
 */
public final class ComposeLambda implements L6.f {
    /**
     * Selects the body in f: 0 to 5 pick the explicit cases, and any other value, including a
     * negative one, falls to the default card body. The typed constructors fix it at 3, 4 or 5.
     */
    public final int caseIndex;
    /**
     * Captured value whose type depends on caseIndex: the WindowGroupController in case 0, the
     * LayoutParamsHolder in case 1, SharedPreferences in case 2, EditorState in case 3, ViewMode
     * in case 4, ListUiState in case 5 and a Context in the default body.
     */
    public final Object primary;

    /**
     * Further captured values, also typed per caseIndex. In case 0, secondary is the String
     * identifier, tertiary the d0.b_2 slot and quaternary the AppContextWrapper. In case 1,
     * secondary, tertiary and quaternary are the three L6.e_2 content functions. Constructors
     * assign these by name in varying orders, so check each constructor rather than the
     * declaration order.
     */
    public final Object tertiary, secondary, quaternary;

    /**
     * Builds the case 3 top-bar body. The second argument goes to tertiary and the third to
     * secondary, because f reads tertiary as the d0.b_2 invoked with the row scope and secondary
     * as the FileConfiguration passed to EditorToolbar. Swapping the assignments would make those
     * casts fail.
     */
    public ComposeLambda(EditorState p1, d0.b_2 p2, FileConfiguration p3, d0.b_2 p4) {
        caseIndex = 3;
        primary = p1;
        tertiary = p2;
        secondary = p3;
        quaternary = p4;
    }

    /**
     * Runs the body chosen by caseIndex and returns unit on every path that does not throw. p1 is
     * the receiver scope checked by M6.k_2.f, p2 must be a V.p_2 and p3 a Number whose int value
     * holds the changed flags; wrong types fail with ClassCastException before anything is
     * emitted. The E5.m_2 and ComposeErrors.unexpectedBranch throws are reached only for ordinals
     * or states outside the handled sets.
     */
    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        // Shared constants and local copies of the fields, read once so every branch uses the same
        // references. emptyValue is compared against the stored value in the case 2 body, while
        // the other bodies compare against V.l_2.a directly.
        i0.o_2 baseModifier = i0.o_2.a;
        V.S_2 emptyValue = V.l_2.a;
        x6.n_2 unit = x6.n_2.a;
        Object tertiaryValue = tertiary;
        Object quaternaryValue = quaternary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        // caseIndex selects which composable body this instance renders.
        switch (caseIndex) {
            // Window-level layout. It classifies the available size and keeps a FrameLayoutUpdater
            // effect keyed on the size class and controller state. It then shows either one
            // expanded rail group or the full slot arrangement followed by navigation and bar
            // content.
            case 0 -> {
                C.u_2 boxWithConstraintsScope = (C.u_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$BoxWithConstraints", boxWithConstraintsScope);
                // When changed & 6 is zero, the flags are first completed from composer.f on the
                // scope. The body is then skipped only if the masked value equals 18 and
                // composer.x() is true. For example, an incoming 0 with composer.f false becomes
                // 2, and 2 & 0x13 is 2, so the body runs.
                if ((((changed & 6) == 0 ? changed | (composer.f(boxWithConstraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.x())
                    composer.L();
                else {
                    // The scope's b() and a() are read as width and height, and the comparisons
                    // below treat them as plain floats.
                    float width = boxWithConstraintsScope.b();
                    float height = boxWithConstraintsScope.a();
                    // Breakpoints for the width and height size classes.
                    WindowSizeClass widthSizeClass = width < 600 ? WindowSizeClass.COMPACT : width < 840 ? WindowSizeClass.MEDIUM : WindowSizeClass.EXPANDED;
                    // Each threshold is exclusive on its upper side: a width of exactly 600 is
                    // MEDIUM and exactly 840 is EXPANDED, and a height of exactly 480 is MEDIUM
                    // and exactly 900 is EXPANDED. So a 700 by 500 area gives MEDIUM width and
                    // MEDIUM height.
                    WindowSizeClass heightSizeClass = height < 480 ? WindowSizeClass.COMPACT : height < 900 ? WindowSizeClass.MEDIUM : WindowSizeClass.EXPANDED;
                    WindowSizeClass2 windowSizeClass;
                    // Combines the two classes into one of nine WindowSizeClass2 values, with the
                    // width ordinal choosing the outer block and the height ordinal the constant
                    // inside it. Any ordinal other than 0, 1 or 2 throws E5.m_2, which also keeps
                    // windowSizeClass definitely assigned for the code after the switch.
                    switch (widthSizeClass.ordinal()) {
                        case 0 -> {
                            switch (heightSizeClass.ordinal()) {
                                case 0 -> windowSizeClass = WindowSizeClass2.COMPACT_COMPACT;
                                case 1 -> windowSizeClass = WindowSizeClass2.COMPACT_MEDIUM;
                                case 2 -> windowSizeClass = WindowSizeClass2.COMPACT_EXPANDED;
                                default -> throw new E5.m_2();
                            }
                        }
                        case 1 -> {
                            switch (heightSizeClass.ordinal()) {
                                case 0 -> windowSizeClass = WindowSizeClass2.MEDIUM_COMPACT;
                                case 1 -> windowSizeClass = WindowSizeClass2.MEDIUM_MEDIUM;
                                case 2 -> windowSizeClass = WindowSizeClass2.MEDIUM_EXPANDED;
                                default -> throw new E5.m_2();
                            }
                        }
                        case 2 -> {
                            switch (heightSizeClass.ordinal()) {
                                case 0 -> windowSizeClass = WindowSizeClass2.EXPANDED_COMPACT;
                                case 1 -> windowSizeClass = WindowSizeClass2.EXPANDED_MEDIUM;
                                case 2 -> windowSizeClass = WindowSizeClass2.EXPANDED_EXPANDED;
                                default -> throw new E5.m_2();
                            }
                        }
                        default -> throw new E5.m_2();
                    }
                    // Read during composition through the composer, and placed in both the effect
                    // keys and the FrameLayoutUpdater.
                    boolean multiWindow = AppUtils.isMultiWindowEnabled(composer);
                    WindowGroupController windowGroupController = (WindowGroupController)primaryValue;
                    // groupMap is cast to LinkedHashMap, so its values are walked in that map's
                    // iteration order and entryKeys holds one offset per group in the same order;
                    // an empty map gives an empty list.
                    Collection<RailGroupState> collection = ((LinkedHashMap)windowGroupController.groupMap).values();
                    ArrayList entryKeys = new ArrayList(y6.p_2.t(collection, 10));
                    for (RailGroupState value : collection)
                        entryKeys.add(Long.valueOf(value.offsetState.getOffset()));
                    V.f0_2 expandedPaneState = (V.f0_2)windowGroupController.layoutState;
                    // The four key values are the size class, the multi-window flag, the per-group
                    // offsets and the current expanded-pane value. They go to V.d_2.h as an array
                    // together with the effect, so a new group offset or pane value gives a
                    // different key array even when the effect object is reused.
                    Object[] keys = {windowSizeClass, multiWindow, entryKeys, expandedPaneState.getValue()};
                    composer.R(833025910);
                    // The FrameLayoutUpdater is rebuilt when any of the three composer checks on
                    // windowSizeClass, the controller or multiWindow is true, or when the stored
                    // value is still V.l_2.a. Otherwise the stored object is reused. The
                    // non-short-circuit | runs all three checks on every pass regardless of
                    // earlier results.
                    boolean changedFlag = composer.f(windowSizeClass) | composer.h(windowGroupController) | composer.g(multiWindow);
                    Object nextSlot = composer.G();
                    if (changedFlag || nextSlot == V.l_2.a) {
                        nextSlot = new FrameLayoutUpdater(windowSizeClass, windowGroupController, multiWindow, null);
                        composer.b0(nextSlot);
                    }
                    L6.e_2 effect = (L6.e_2)nextSlot;
                    composer.p(false);
                    V.d_2.h(keys, effect, composer);
                    // When the pane holds a SlotSelection, only that selection's railGroup is
                    // rendered and the whole slot layout below is skipped. A null value falls
                    // through to the full layout.
                    SlotSelection state = (SlotSelection)expandedPaneState.getValue();
                    composer.R(833031036);
                    d0.b_2 slot = (d0.b_2)tertiaryValue;
                    if (state != null) {
                        // The d0.b_2 slot from tertiary is passed through as item content, with
                        // the same false and 24576 arguments used in the single-slot branch
                        // further down.
                        ComposeUtils.renderItemList((WindowGroupController)primaryValue, state.railGroup, (String)secondaryValue, slot, false, composer, 24576);
                        composer.p(false);
                    } else {
                        composer.p(false);
                        // Builds an outer node from columnPolicy that fills the size. It holds a
                        // box filling the width for the slots, and after that box the navigator
                        // and bar content.
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        C.x_2 columnPolicy = C.v_2.a(C.j_2.c, i0.b_2.F, composer, 0);
                        int compositeKeyHash = composer.P;
                        V.i0_2 currentCompositionLocalMap = composer.m();
                        i0.r_2 composedModifier = i0.a_2.d(composer, fillMaxSize);
                        H0.j_2.a_3.getClass();
                        H0.n_2 kotlinFunction = H0.i.b;
                        // Node pattern used throughout f. composer.V() starts the node, and
                        // composer.O decides between l(kotlinFunction) and e0(). The measure
                        // policy, local map and modifier are then applied through V.d_2.V. Each
                        // V() start is matched by a later composer.p(true), and each
                        // composer.R(key) by composer.p(false). When adding or removing a child,
                        // keep both pairings balanced in every branch.
                        composer.V();
                        if (composer.O) {
                            composer.l(kotlinFunction);

                        } else {
                            composer.e0();

                        }
                        H0.h_2 setMeasurePolicy = H0.i.f;
                        V.d_2.V(setMeasurePolicy, composer, columnPolicy);
                        H0.h_2 setLocalMap = H0.i.e;
                        V.d_2.V(setLocalMap, composer, currentCompositionLocalMap);
                        H0.h_2 setCompositeKeyHash = H0.i.i;
                        // The composite key hash is written only when composer.O is set or the
                        // value read from G() differs from it by M6.k_2.a, so an unchanged hash is
                        // not written again.
                        if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash))
                            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        H0.h_2 setModifier = H0.i.c;
                        V.d_2.V(setModifier, composer, composedModifier);
                        // getState() supplies the arrangement for the non-expanded layout, and its
                        // concrete type picks one of the branches below.
                        SlotGroup lowRangeState = windowGroupController.getState();
                        i0.r_2 modifier = h2.a_2.E(fillMaxWidth, 1.0f);
                        i0.i alignment = i0.b_2.f;
                        F0.H_2 measurePolicy = C.o_2.e(alignment, false);
                        int compositeKeyHash1 = composer.P;
                        V.i0_2 currentCompositionLocalMap1 = composer.m();
                        i0.r_2 composedModifier1 = i0.a_2.d(composer,
                                modifier);
                        composer.V();
                        if (composer.O)
                            composer.l(kotlinFunction);
                        else
                            composer.e0();
                        V.d_2.V(setMeasurePolicy, composer, measurePolicy);
                        V.d_2.V(setLocalMap, composer, currentCompositionLocalMap1);
                        if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash1))
                            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash1,
                                    composer, compositeKeyHash1, setCompositeKeyHash);
                        V.d_2.V(setModifier,
                                composer,
                                composedModifier1);
                        // Dispatches on the slot arrangement. A single slot renders its list
                        // directly. Two horizontal slots, two vertical slots and three slots go to
                        // the activity overlay helpers with composable lambdas built per pane. A
                        // null state emits only an empty keyed group, and any other non-null type
                        // throws through ComposeErrors.unexpectedBranch.
                        boolean isSlot = lowRangeState instanceof SingleSlot;
                        // quaternary must be an AppContextWrapper here. Its host activity is read
                        // only by the overlay branches, and its navigator is used after the slot
                        // box closes.
                        AppContextWrapper context = (AppContextWrapper)quaternaryValue;
                        String identifier = (String)secondaryValue;
                        if (isSlot) {
                            composer.R(-715320629);
                            ComposeUtils.renderItemList(windowGroupController, ((SingleSlot)lowRangeState).slot, identifier, slot, false, composer, 24576);
                            composer.p(false);
                        } else if (lowRangeState instanceof TwoHorizontalSlots) {
                            composer.R(-714942522);
                            AppActivity activity = context.host.activity;
                            TwoHorizontalSlots twoSlots = (TwoHorizontalSlots)lowRangeState;
                            // Each lambda wrapped by d0.g_2.c gets its own fixed integer key. The
                            // trailing constructor int for ScreenContentBuilder and ScreenLambda
                            // is 0 in this branch, 1 in the vertical branch and 2 in the
                            // three-slot branch.
                            d0.b_2 secondarySlot = d0.g_2.c(-1041831639, new ScreenContentBuilder(windowGroupController, twoSlots, identifier, slot, 0), composer);
                            d0.b_2 horizontalSlot = d0.g_2.c(1506117866, new ScreenLambda(windowGroupController, twoSlots, identifier, 0), composer);
                            // The horizontal and three-slot branches call
                            // app.activity.AppUtils.ActivityOverlay, which takes a third pane
                            // (null here) and a trailing 16 or 0. The vertical branch instead uses
                            // the local AppUtils.ActivityOverlayWrapper, which has no third pane.
                            app.activity.AppUtils.ActivityOverlay(activity, (LayoutParamsHolder)windowGroupController.bounds, secondarySlot, horizontalSlot, null, composer, 3456, 16);
                            composer.p(false);
                        } else if (lowRangeState instanceof TwoVerticalSlots) {
                            composer.R(-714530842);
                            AppActivity activity = context.host.activity;
                            TwoVerticalSlots verticalSlots = (TwoVerticalSlots)lowRangeState;
                            d0.b_2 secondarySlot = d0.g_2.c(-495438998, new ScreenContentBuilder(windowGroupController, verticalSlots, identifier, slot, 1), composer);
                            d0.b_2 horizontalSlot = d0.g_2.c(2052510507, new ScreenLambda(windowGroupController, verticalSlots, identifier, 1), composer);
                            AppUtils.ActivityOverlayWrapper(activity, (LayoutParamsHolder)windowGroupController.bounds, secondarySlot, horizontalSlot, composer, 3456);
                            composer.p(false);
                        } else if (lowRangeState instanceof ThreeSlots) {
                            composer.R(-714122324);
                            AppActivity activity = context.host.activity;
                            ThreeSlots threeSlots = (ThreeSlots)lowRangeState;
                            d0.b_2 secondarySlot = d0.g_2.c(50953643, new ScreenContentBuilder(windowGroupController, threeSlots, identifier, slot, 2), composer);
                            // In the three-slot branch, the first pane comes from
                            // ScreenContentBuilder with index 2, and the second and third from
                            // SwitchLambda with indexes 0 and 1.
                            d0.b_2 horizontalSlot = d0.g_2.c(-1696064148, new SwitchLambda(windowGroupController, threeSlots, identifier, 0), composer);
                            d0.b_2 secondarySlot1 = d0.g_2.c(851885357, new SwitchLambda(windowGroupController, threeSlots, identifier, 1), composer);
                            app.activity.AppUtils.ActivityOverlay(activity, (LayoutParamsHolder)windowGroupController.bounds, secondarySlot, horizontalSlot, secondarySlot1, composer, 28032, 0);
                            composer.p(false);
                        } else {
                            // A null state is accepted and only opens and closes an empty keyed
                            // group. Any other unrecognised arrangement stops composition with an
                            // exception.
                            if (lowRangeState != null)
                                throw ComposeErrors.unexpectedBranch(-2101285104, composer, false);
                            composer.R(-713650473);
                            composer.p(false);
                        }
                        composer.p(true);
                        // Runs after the preceding p(true) has closed the slot box, so this
                        // content follows the slots inside the outer column;
                        // context.navigator.remember is called with the composer on each pass.
                        ConstraintUtils.render(context.navigator.remember(composer), null, composer, 0, 2);
                        // The bar mode is SEMI when AppUtils.isCompactBarEnabled reports true and
                        // FULL otherwise. Its content is a ComposeContentLambda with index 0 over
                        // the same controller, and the final p(true) then closes the outer column.
                        FileManagerUtils.applyBarMode(AppUtils.isCompactBarEnabled(composer) ? RailMode.SEMI : RailMode.FULL, d0.g_2.c(1371179140, new ComposeContentLambda(0, windowGroupController), composer), composer, 48);
                        composer.p(true);
                    }
                }
                return unit;
            }
            // Split-pane layout. It keeps a SizeUpdateEffect keyed on the current width and
            // height. It then draws one, two or three content functions, with
            // AppUtils.SelectedStyleContent placed between them and sizes taken from the holder's
            // DimensionValue pair.
            case 1 -> {
                C.u_2 boxWithConstraintsScope = (C.u_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$BoxWithConstraints", boxWithConstraintsScope);
                if ((changed & 6) == 0)
                    changed |= composer.f(boxWithConstraintsScope) ? 4 : 2;
                if ((changed & 0x13) == 18 && composer.x())
                    composer.L();
                else {
                    c1.f widthDp = new c1.f(boxWithConstraintsScope.b());
                    c1.f heightDp = new c1.f(boxWithConstraintsScope.a());
                    composer.R(-801463041);
                    LayoutParamsHolder layoutValues = (LayoutParamsHolder)primaryValue;
                    // The effect is rebuilt when (changed & 0xe) equals 4, when composer.f reports
                    // the holder changed, or when nothing is stored yet. For example, completed
                    // flags of 4 force a rebuild and 2 do not. The effect captures the scope as
                    // well as the holder.
                    boolean changedFlag = (changed & 0xe) == 4 | composer.f(layoutValues);
                    Object nextSlot = composer.G();
                    if (changedFlag || nextSlot == V.l_2.a) {
                        nextSlot = new SizeUpdateEffect(layoutValues, boxWithConstraintsScope, null);
                        composer.b0(nextSlot);
                    }
                    L6.e_2 effectFunction = (L6.e_2)nextSlot;
                    composer.p(false);
                    // V.d_2.g receives the width and height as c1.f values together with the
                    // effect, so different dimensions give different keys even when the stored
                    // effect is reused.
                    V.d_2.g(widthDp, heightDp, effectFunction, composer);
                    L6.e_2 primaryFunction = (L6.e_2)secondaryValue;
                    L6.e_2 secondaryFunction = (L6.e_2)tertiaryValue;
                    L6.e_2 tertiaryFunction = (L6.e_2)quaternaryValue;
                    L6.e_2[] functions = { primaryFunction, secondaryFunction, tertiaryFunction };
                    // When the list built from the three functions has exactly one element, that
                    // function alone is invoked and no stored sizes are checked. Otherwise the
                    // size check below decides whether anything is drawn.
                    ArrayList functionList = y6.l_2.C(functions);
                    composer.R(-801459036);
                    if (functionList.size() == 1) {
                        ((L6.e_2)functionList.get(0)).g(composer, 0);
                        composer.p(false);
                    } else {
                        composer.p(false);
                        c1.f storedWidth = (c1.f)((V.f0_2)layoutValues.primaryState).getValue();
                        float currentWidth = boxWithConstraintsScope.b();
                        // Content is drawn only after the width in primaryState and the height in
                        // secondaryState compare equal to the current constraints through c1.f.a.
                        // A null stored value, or one that does not compare equal, leaves this
                        // pass with nothing drawn after the effect.
                        if (storedWidth != null ? c1.f.a(storedWidth.f, currentWidth) : false) {
                            c1.f storedHeight = (c1.f)((V.f0_2)layoutValues.secondaryState).getValue();
                            float currentHeight = boxWithConstraintsScope.a();
                            if (storedHeight != null ? c1.f.a(storedHeight.f, currentHeight) : false) {
                                i0.h_2 rowAlignment = i0.b_2.C;
                                i0.g_2 columnAlignment = i0.b_2.F;
                                i0.i boxAlignment = i0.b_2.f;
                                Orientation horizontalOrientation = Orientation.HORIZONTAL;
                                Orientation verticalOrientation = Orientation.VERTICAL;
                                DimensionValue primaryDimension = (DimensionValue)layoutValues.horizontalSize;
                                DimensionValue secondaryDimension = (DimensionValue)layoutValues.verticalSize;
                                // Three-function layout. An outer column holds a row whose
                                // modifier comes from secondaryDimension.firstSize(). The row
                                // contains the first two functions in boxes built from
                                // primaryDimension.firstSize() and secondSize() chained with
                                // fillMaxHeight. Below the row, a box for the third function uses
                                // secondaryDimension.secondSize().
                                if (primaryFunction != null && secondaryFunction != null && tertiaryFunction != null) {
                                    composer.R(924873525);
                                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                                    C.x_2 columnPolicy = C.v_2.a(C.j_2.c, columnAlignment, composer, 0);
                                    int compositeKeyHash = composer.P;
                                    V.i0_2 currentCompositionLocalMap = composer.m();
                                    i0.r_2 composedModifier = i0.a_2.d(composer, fillMaxSize);
                                    H0.j_2.a_3.getClass();
                                    H0.n_2 kotlinFunction = H0.i.b;
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    H0.h_2 setMeasurePolicy = H0.i.f;
                                    V.d_2.V(setMeasurePolicy, composer, columnPolicy);
                                    H0.h_2 setLocalMap = H0.i.e;
                                    V.d_2.V(setLocalMap, composer, currentCompositionLocalMap);
                                    H0.h_2 setCompositeKeyHash = H0.i.i;
                                    if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                                    H0.h_2 setModifier = H0.i.c;
                                    V.d_2.V(setModifier, composer, composedModifier);
                                    i0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, secondaryDimension.firstSize());
                                    C.a0_2 rowPolicy = C.Y_2.a(C.j_2.a, rowAlignment, composer, 0);
                                    int rowCompositeHash = composer.P;
                                    V.i0_2 rowCompositionLocalMap = composer.m();
                                    i0.r_2 rowComposedModifier = i0.a_2.d(composer,
                                            rowModifier);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, rowPolicy);
                                    V.d_2.V(setLocalMap, composer, rowCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), rowCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(rowCompositeHash,
                                                composer, rowCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, rowComposedModifier);
                                    i0.r_2 primaryModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, primaryDimension.firstSize());
                                    FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.b;
                                    androidx.compose.ui.Modifier primaryWrapper = primaryModifier.then(fillMaxHeight);
                                    F0.H_2 primaryBox = C.o_2.e(boxAlignment, false);
                                    int boxCompositeHash = composer.P;
                                    V.i0_2 boxCompositionLocalMap = composer.m();
                                    i0.r_2 boxModifier = i0.a_2.d(composer, primaryWrapper);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, primaryBox);
                                    V.d_2.V(setLocalMap, composer, boxCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), boxCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(boxCompositeHash,
                                                composer, boxCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, boxModifier);
                                    // Invoked with flags 0 inside its own box. The following
                                    // p(true) closes that box before the vertical
                                    // SelectedStyleContent is placed between the two boxes.
                                    primaryFunction.g(composer, 0);
                                    composer.p(true);
                                    AppUtils.SelectedStyleContent(verticalOrientation, primaryDimension, composer, 6);
                                    androidx.compose.ui.Modifier secondaryWrapper = androidx.compose.foundation.layout.c_2.n(baseModifier, primaryDimension.secondSize()).then(fillMaxHeight);
                                    F0.H_2 secondaryBox = C.o_2.e(boxAlignment, false);
                                    int spacerCompositeHash = composer.P;
                                    V.i0_2 spacerCompositionLocalMap = composer.m();
                                    i0.r_2 spacerModifier = i0.a_2.d(composer,
                                            secondaryWrapper);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, secondaryBox);
                                    V.d_2.V(setLocalMap, composer, spacerCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), spacerCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(spacerCompositeHash,
                                                composer, spacerCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, spacerModifier);
                                    secondaryFunction.g(composer, 0);
                                    composer.p(true);
                                    // Two closes in a row end the second box and then the row. The
                                    // horizontal SelectedStyleContent and the third box therefore
                                    // sit in the outer column after the row.
                                    composer.p(true);
                                    AppUtils.SelectedStyleContent(horizontalOrientation, secondaryDimension, composer, 6);
                                    i0.r_2 tertiaryModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a,
                                            secondaryDimension.secondSize());
                                    F0.H_2 tertiaryBox = C.o_2.e(boxAlignment, false);
                                    int tertiaryCompositeHash = composer.P;
                                    V.i0_2 tertiaryCompositionLocalMap = composer.m();
                                    i0.r_2 tertiaryComposedModifier = i0.a_2.d(composer,
                                            tertiaryModifier);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, tertiaryBox);
                                    V.d_2.V(setLocalMap, composer, tertiaryCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), tertiaryCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(tertiaryCompositeHash,
                                                composer, tertiaryCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, tertiaryComposedModifier);
                                    tertiaryFunction.g(composer, 0);
                                    composer.p(true);
                                    composer.p(true);
                                    // Ends the group opened with key 924873525; the other two
                                    // layout branches end their own groups the same way.
                                    composer.p(false);
                                } else if (primaryFunction != null && secondaryFunction != null) {
                                    composer.R(925709843);
                                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                                    C.a0_2 rowPolicy = C.Y_2.a(C.j_2.a, rowAlignment, composer, 0);
                                    int compositeKeyHash = composer.P;
                                    V.i0_2 currentCompositionLocalMap = composer.m();
                                    i0.r_2 composedModifier = i0.a_2.d(composer,
                                            fillMaxSize);
                                    H0.j_2.a_3.getClass();
                                    H0.n_2 kotlinFunction = H0.i.b;
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    H0.h_2 setMeasurePolicy = H0.i.f;
                                    V.d_2.V(setMeasurePolicy, composer, rowPolicy);
                                    H0.h_2 setLocalMap = H0.i.e;
                                    V.d_2.V(setLocalMap, composer, currentCompositionLocalMap);
                                    H0.h_2 setCompositeKeyHash = H0.i.i;
                                    if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash,
                                                composer, compositeKeyHash, setCompositeKeyHash);
                                    H0.h_2 setModifier = H0.i.c;
                                    V.d_2.V(setModifier, composer, composedModifier);
                                    i0.r_2 primaryModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, primaryDimension.firstSize());
                                    FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.b;
                                    androidx.compose.ui.Modifier primaryWrapper = primaryModifier.then(fillMaxHeight);
                                    F0.H_2 primaryBox = C.o_2.e(boxAlignment, false);
                                    int boxCompositeHash = composer.P;
                                    V.i0_2 boxCompositionLocalMap = composer.m();
                                    i0.r_2 boxModifier = i0.a_2.d(composer,
                                            primaryWrapper);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, primaryBox);
                                    V.d_2.V(setLocalMap, composer, boxCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), boxCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(boxCompositeHash,
                                                composer, boxCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, boxModifier);
                                    primaryFunction.g(composer, 0);
                                    composer.p(true);
                                    AppUtils.SelectedStyleContent(verticalOrientation, primaryDimension, composer, 6);
                                    androidx.compose.ui.Modifier primarySpacerWrapper = androidx.compose.foundation.layout.c_2.n(baseModifier, primaryDimension.secondSize()).then(fillMaxHeight);
                                    F0.H_2 spacerBox = C.o_2.e(boxAlignment, false);
                                    int spacerCompositeHash = composer.P;
                                    V.i0_2 spacerCompositionLocalMap = composer.m();
                                    i0.r_2 spacerModifier = i0.a_2.d(composer,
                                            primarySpacerWrapper);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, spacerBox);
                                    V.d_2.V(setLocalMap, composer, spacerCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), spacerCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(spacerCompositeHash,
                                                composer, spacerCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, spacerModifier);
                                    secondaryFunction.g(composer, 0);
                                    composer.p(true);
                                    composer.p(true);
                                    composer.p(false);
                                } else {
                                    composer.R(926186592);
                                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                                    C.x_2 columnPolicy = C.v_2.a(C.j_2.c, columnAlignment, composer, 0);
                                    int compositeKeyHash = composer.P;
                                    V.i0_2 currentCompositionLocalMap = composer.m();
                                    i0.r_2 composedModifier = i0.a_2.d(composer, fillMaxSize);
                                    H0.j_2.a_3.getClass();
                                    H0.n_2 kotlinFunction = H0.i.b;
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    H0.h_2 setMeasurePolicy = H0.i.f;
                                    V.d_2.V(setMeasurePolicy, composer, columnPolicy);
                                    H0.h_2 setLocalMap = H0.i.e;
                                    V.d_2.V(setLocalMap, composer, currentCompositionLocalMap);
                                    H0.h_2 setCompositeKeyHash = H0.i.i;
                                    if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash,
                                                composer, compositeKeyHash, setCompositeKeyHash);
                                    H0.h_2 setModifier = H0.i.c;
                                    V.d_2.V(setModifier, composer, composedModifier);
                                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                                    i0.r_2 primaryModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, secondaryDimension.firstSize());
                                    F0.H_2 measurePolicy = C.o_2.e(boxAlignment, false);
                                    int boxCompositeHash = composer.P;
                                    V.i0_2 boxCompositionLocalMap = composer.m();
                                    i0.r_2 boxModifier = i0.a_2.d(composer,
                                            primaryModifier);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, measurePolicy);
                                    V.d_2.V(setLocalMap, composer, boxCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), boxCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(boxCompositeHash,
                                                composer, boxCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, boxModifier);
                                    // If primaryFunction is null, the secondary function takes the
                                    // first box, so this branch expects at least one of the two to
                                    // be set.
                                    if (primaryFunction == null)
                                        primaryFunction = secondaryFunction;
                                    primaryFunction.g(composer, 0);
                                    composer.p(true);
                                    AppUtils.SelectedStyleContent(horizontalOrientation, secondaryDimension, composer, 6);
                                    i0.r_2 secondarySpacerWrapper = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, secondaryDimension.secondSize());
                                    F0.H_2 spacerBox = C.o_2.e(boxAlignment, false);
                                    int spacerCompositeHash = composer.P;
                                    V.i0_2 spacerCompositionLocalMap = composer.m();
                                    i0.r_2 spacerModifier = i0.a_2.d(composer,
                                            secondarySpacerWrapper);
                                    composer.V();
                                    if (composer.O)
                                        composer.l(kotlinFunction);
                                    else
                                        composer.e0();
                                    V.d_2.V(setMeasurePolicy, composer, spacerBox);
                                    V.d_2.V(setLocalMap, composer, spacerCompositionLocalMap);
                                    if (composer.O || !M6.k_2.a(composer.G(), spacerCompositeHash))
                                        org.apache.commons.compress.harmony.pack200.a_2.D(spacerCompositeHash,
                                                composer, spacerCompositeHash, setCompositeKeyHash);
                                    V.d_2.V(setModifier, composer, spacerModifier);
                                    M6.k_2.c(tertiaryFunction);
                                    tertiaryFunction.g(composer, 0);
                                    composer.p(true);
                                    composer.p(true);
                                    composer.p(false);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            // Dropdown item body: one menu entry labelled with ContentStrings.moveLabel, whose
            // click handler is an ObjectTask over the file, the V.Y_2 in quaternary, the item list
            // and the preferences.
            case 2 -> {
                C.y_2 dropdownMenuScope = (C.y_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$DropdownMenu", dropdownMenuScope);
                // This skip test masks with 0x11 against 16 and does not complete the flags from
                // the scope first. For example, changed 16 with composer.x() true skips, while
                // changed 17 does not.
                if ((changed & 0x11) == 16 && composer.x())
                    composer.L();
                else {
                    d0.b_2 lambdaContent = (d0.b_2) (Object) ContentStrings.moveLabel;
                    composer.R(-1342743600);
                    boolean prefsChanged = composer.h((SharedPreferences)primaryValue);
                    List itemList = (List)secondaryValue;
                    // The handler is rebuilt when composer.h reports a change for the preferences,
                    // the list or the file, or when the stored value equals emptyValue. The V.Y_2
                    // in quaternary is not among the checked inputs.
                    boolean listChanged = prefsChanged | composer.h(itemList);
                    File currentFile = (File)tertiaryValue;
                    boolean fileChanged = listChanged | composer.h(currentFile);
                    Object existingChange = composer.G();
                    if (fileChanged || existingChange == emptyValue) {
                        existingChange = new ObjectTask(currentFile, (V.Y_2)quaternaryValue, itemList, (SharedPreferences) primaryValue, 0);
                        composer.b0(existingChange);
                    }
                    L6.a_2 clickHandler = (L6.a_2)existingChange;
                    composer.p(false);
                    S.o_2.b(lambdaContent, clickHandler, null, app.storage.RemoveItemIcon.itemIcon, null, false, null, null, null, composer, 3078, 500);
                }
                return unit;
            }
            // Top-bar body. It shows mode-specific action buttons first, then invokes the tertiary
            // d0.b_2 with the row scope, then adds EditorToolbar's actions using the
            // FileConfiguration and the quaternary d0.b_2.
            case 3 -> {
                C.b0_2 rowScope = (C.b0_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$TopAppBar", rowScope);
                if ((changed & 6) == 0)
                    changed |= composer.f(rowScope) ? 4 : 2;
                if ((changed & 0x13) == 18 && composer.x())
                    composer.L();
                else {
                    EditorState editorState = (EditorState)primaryValue;
                    // Mode ordinal 1 shows copy and cut, and ordinal 2 shows share. Ordinals 0 and
                    // 3 show nothing but still open and close a keyed group. Any other ordinal
                    // throws through ComposeErrors.unexpectedBranch.
                    switch (editorState.getMode().ordinal()) {
                        case 0 -> {
                            composer.R(-404316409);
                            composer.p(false);
                        }
                        case 1 -> {
                            composer.R(-404277225);
                            ComposeHelpers.renderCopyAction(editorState, composer, 8);
                            ComposeHelpers.renderCutAction(editorState, composer, 8);
                            composer.p(false);
                        }
                        case 2 -> {
                            composer.R(-404166090);
                            ComposeHelpers.renderShareAction(editorState, composer, 8);
                            composer.p(false);
                        }
                        case 3 -> {
                            composer.R(-404085273);
                            composer.p(false);
                        }
                        default -> throw ComposeErrors.unexpectedBranch(-151591162, composer, false);
                    }
                    // Only changed & 0xe is forwarded to the slot; for example, changed 0x17
                    // becomes 6.
                    Integer slotFlags = changed & 0xe;
                    ((d0.b_2)tertiaryValue).f(rowScope, composer, slotFlags);
                    // The EditorState is passed with flag value 8, the same literal used for the
                    // copy, cut and share helpers above.
                    EditorToolbar.toolbarActions(editorState, (FileConfiguration) secondaryValue, (d0.b_2)quaternaryValue, composer, 8);
                }
                return unit;
            }
            // Item-list body. An empty list shows an optional message. Otherwise the list is
            // rendered through one of three FileManagerUi functions chosen by the ViewMode
            // ordinal, each given the current value of the SettingsCache held in the H1_2 field f.
            case 4 -> {
                W6.b_2 itemList = (W6.b_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("items", itemList);
                if ((changed & 6) == 0) {
                    // Bit 8 of changed picks the composer check applied to the list: f when the
                    // bit is clear, h when it is set. Either result then adds 4 or 2.
                    boolean itemChanged = (changed & 8) == 0 ? composer.f(itemList) : composer.h(itemList);
                    changed |= itemChanged ? 4 : 2;
                }
                if ((changed & 0x13) == 18 && composer.x())
                    composer.L();
                else if (itemList.isEmpty()) {
                    composer.R(-598499931);
                    String placeholder = (String)secondaryValue;
                    if (placeholder != null)
                        EditorSettingsKt.emptyMessage(placeholder, 0L, composer, 0);
                    composer.p(false);
                } else {
                    composer.R(-598371157);
                    switch (((ViewMode)primaryValue).ordinal()) {
                        case 0 -> {
                            composer.R(-598313652);
                            d0.b_2 itemTemplate = (d0.b_2)tertiaryValue;
                            H1_2 persistentValue = (H1_2)quaternaryValue;
                            SettingsCache cache = (SettingsCache)persistentValue.f;
                            // Shifts the flags up by three and keeps only the bits inside 0x70.
                            // For example, changed 4 gives 32 and changed 6 gives 48, while 16
                            // becomes 128 and is dropped to 0.
                            int flags = changed << 3 & 0x70;
                            FileManagerUi.showMenuItem(cache.getCurrent(), itemList, itemTemplate, composer, flags);
                            composer.p(false);
                        }
                        case 1 -> {
                            composer.R(-598191667);
                            d0.b_2 itemTemplate = (d0.b_2)tertiaryValue;
                            H1_2 persistentValue = (H1_2)quaternaryValue;
                            SettingsCache cache = (SettingsCache)persistentValue.f;
                            int flags = changed << 3 & 0x70;
                            FileManagerUi.showPlaceholder(cache.getCurrent(), itemList, itemTemplate, composer, flags);
                            composer.p(false);
                        }
                        case 2 -> {
                            composer.R(-598070643);
                            d0.b_2 itemTemplate = (d0.b_2)tertiaryValue;
                            H1_2 persistentValue = (H1_2)quaternaryValue;
                            SettingsCache cache = (SettingsCache)persistentValue.f;
                            int flags = changed << 3 & 0x70;
                            FileManagerUi.showContextItem(cache.getCurrent(), itemList, itemTemplate, composer, flags);
                            composer.p(false);
                        }
                        default -> throw ComposeErrors.unexpectedBranch(-1681869617, composer, false);
                    }
                    // Closes the outer group keyed -598371157 after the mode group inside it has
                    // closed.
                    composer.p(false);
                }
                return unit;
            }
            // List body. It fills the size, passes that through ModifierExtensions.conditional
            // with startIndentEnabled, and gives z0.c_2.i a ListContentBuilder over the items,
            // scope, context, UI state and d0.b_2, together with the state's listState.
            case 5 -> {
                C.u_2 boxWithConstraintsScope = (C.u_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$BoxWithConstraints", boxWithConstraintsScope);
                if ((changed & 6) == 0)
                    changed |= composer.f(boxWithConstraintsScope) ? 4 : 2;
                if ((changed & 0x13) == 18 && composer.x())
                    composer.L();
                else {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    ListUiState uiState = (ListUiState)primaryValue;
                    // startIndentEnabled is read on each pass and only shapes the modifier; the
                    // builder below depends on the whole uiState object instead.
                    boolean startIndentEnabled = uiState.startIndentEnabled;
                    i0.r_2 modifier = ModifierExtensions.conditional(fillMaxSize, startIndentEnabled);
                    composer.R(-1037569596);
                    W6.b_2 itemList = (W6.b_2) secondaryValue;
                    // The builder is rebuilt when h reports a change for the list, context or UI
                    // state, when f reports one for the d0.b_2, when changed & 14 equals 4, or
                    // when nothing is stored yet. For example, completed flags of 4 force a
                    // rebuild and 2 do not.
                    boolean changed1 = composer.h(itemList) | ((changed & 14) == 4);
                    Context context = (Context)quaternaryValue;
                    changed1 |= composer.h(context);
                    changed1 |= composer.h(uiState);
                    d0.b_2 state = (d0.b_2)tertiaryValue;
                    changed1 |= composer.f(state);
                    Object existingChange = composer.G();
                    if (changed1 || existingChange == V.l_2.a) {
                        existingChange = new ListContentBuilder(itemList, boxWithConstraintsScope, context, uiState, state);
                        composer.b0(existingChange);
                    }
                    L6.c_2 itemChangeHandler = (L6.c_2)existingChange;
                    composer.p(false);
                    // Only the modifier, listState and handler carry real values here. The
                    // remaining parameters are null or false, and 0 and 252 are the trailing int
                    // arguments.
                    z0.c_2.i(modifier, uiState.listState, null, false, null, null, null, false, itemChangeHandler, composer, 0, 252);
                }
                return unit;
            }
            // Card body for an editable title. It builds a row holding a text field bound to the
            // V.Y_2 state in quaternary, a confirm button that runs a TaskRunner, and a dismiss
            // button that calls the L6.a_2 in tertiary. Any caseIndex outside 0 to 5 runs this
            // body.
            default -> {
                C.y_2 columnScope = (C.y_2)p1;
                V.p_2 composer = (V.p_2)p2;
                int changed = ((Number)p3).intValue();
                M6.k_2.f("$this$ElevatedCard", columnScope);
                if ((changed & 0x11) == 16 && composer.x())
                    composer.L();
                else {
                    i0.h_2 rowAlignment = i0.b_2.D;
                    // The row uses alignment i0.b_2.D with flag 48, unlike the other row policies
                    // in f, which pass 0.
                    C.a0_2 rowPolicy = C.Y_2.a(C.j_2.a, rowAlignment, composer, 48);
                    int compositeKeyHash = composer.P;
                    V.i0_2 currentCompositionLocalMap = composer.m();
                    i0.r_2 composedModifier = i0.a_2.d(composer, baseModifier);
                    H0.j_2.a_3.getClass();
                    H0.n_2 kotlinFunction = H0.i.b;
                    composer.V();
                    if (composer.O)
                        composer.l(kotlinFunction);
                    else
                        composer.e0();
                    H0.h_2 setMeasurePolicy = H0.i.f;
                    V.d_2.V(setMeasurePolicy, composer, rowPolicy);
                    H0.h_2 setLocalMap = H0.i.e;
                    V.d_2.V(setLocalMap, composer, currentCompositionLocalMap);
                    H0.h_2 setCompositeKeyHash = H0.i.i;
                    if (composer.O || !M6.k_2.a(composer.G(), compositeKeyHash))
                        org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    H0.h_2 setModifier = H0.i.c;
                    V.d_2.V(setModifier, composer, composedModifier);
                    C.b0_2 rowScope = C.b0_2.a;
                    // The title modifier starts from h2.a_2.D on the row scope and the base
                    // modifier, then gets 10 and 10 through b_2.i.
                    i0.r_2 modifier1 = h2.a_2.D(rowScope, baseModifier);
                    float padding = 10;
                    i0.r_2 titleModifier = androidx.compose.foundation.layout.b_2.i(modifier1, padding, padding);
                    V.Y_2 textState = (V.Y_2)quaternaryValue;
                    String title = (String)textState.getValue();
                    J.b0_2 imeOptions = new J.b0_2(3, 7, 115);
                    composer.R(2103473669);
                    Context context = (Context)primaryValue;
                    // The ActionDispatcher is rebuilt when h reports a change for the context or
                    // the EditorView. textState is captured but not checked, and the same callback
                    // instance fills all six slots of J.a0_2.
                    boolean changed1 = composer.h(context) | composer.h((EditorView) secondaryValue);
                    EditorView editorView = (EditorView) secondaryValue;
                    Object existingChange = composer.G();
                    if (changed1 || existingChange == V.l_2.a) {
                        existingChange = new ActionDispatcher(context, editorView, textState, 8);
                        composer.b0(existingChange);
                    }
                    L6.c_2 editCallback = (L6.c_2)existingChange;
                    composer.p(false);
                    J.a0_2 imeActions = new J.a0_2(editCallback, editCallback, editCallback, editCallback, editCallback, editCallback);
                    composer.R(2103466090);
                    Object setterCallback = composer.G();
                    // The StateSetter has no checked inputs. It is built only while the stored
                    // value equals V.l_2.a and is reused afterwards, so it keeps the textState
                    // captured on the first pass.
                    if (setterCallback == V.l_2.a) {
                        setterCallback = new StateSetter(textState, 17);
                        composer.b0(setterCallback);
                    }
                    L6.c_2 stateSetter = (L6.c_2)setterCallback;
                    composer.p(false);
                    // The text is read from textState on every pass, and edits go through
                    // stateSetter. The long run of nulls and the trailing ints are positional, so
                    // adding an argument means rechecking every position and all four flag values.
                    T0_2.b(title, stateSetter, titleModifier, false, false, null, MiscLambdas.fieldLabel, null, null, null, null, null, null, false, null, imeOptions, imeActions, false, 0, 0, null, null, null, composer, 1572912, 196608, 0, 8290232);
                    composer.R(2103475557);
                    // The TaskRunner behind the confirm button uses the same two checks as the
                    // dispatcher above, context and EditorView, and also captures textState.
                    boolean changed2 = composer.h(context) | composer.h((EditorView) secondaryValue);
                    Object existingChange2 = composer.G();
                    if (changed2 || existingChange2 == V.l_2.a) {
                        existingChange2 = new TaskRunner(context, (EditorView)secondaryValue, textState, 8);
                        composer.b0(existingChange2);
                    }
                    L6.a_2 taskCallback = (L6.a_2)existingChange2;
                    composer.p(false);
                    S.j1_2.f(taskCallback, null, false, null, null, MiscLambdas.confirmLabel, composer, 196608, 30);
                    // The dismiss button calls the tertiary callback directly with no stored
                    // wrapper, so a new callback object takes effect on the next pass without any
                    // check.
                    L6.a_2 dismissCallback = (L6.a_2)tertiaryValue;
                    d0.b_2 content = MiscLambdas.dismissLabel;
                    S.j1_2.f(dismissCallback, null, false, null, null, content, composer, 196608, 30);
                    // Closes the row opened at the top of this body; the two buttons are its last
                    // children, after the text field.
                    composer.p(true);
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: p1 to primary, p2 to secondary, p3 to tertiary, p4 to quaternary. The
     * caller must pass runtime types that match the casts for the chosen index. Index 0 takes a
     * WindowGroupController, String, d0.b_2 and AppContextWrapper. Index 2 takes
     * SharedPreferences, List, File and V.Y_2. The default body takes Context, EditorView, L6.a_2
     * and V.Y_2.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, Object p4, int caseIndex) {
        this.caseIndex = caseIndex;
        primary = p1;
        secondary = p2;
        tertiary = p3;
        quaternary = p4;
    }

    /**
     * Case 5 constructor. The Context goes to quaternary and the d0.b_2 to tertiary, matching case
     * 5's casts, so it is not the same as the general constructor called with these arguments in
     * this order.
     */
    public ComposeLambda(ListUiState p1, W6.b_2 p2, Context p3, d0.b_2 p4) {
        caseIndex = 5;
        primary = p1;
        secondary = p2;
        quaternary = p3;
        tertiary = p4;
    }

    /**
     * Case 4 constructor. The first argument is the placeholder String stored in secondary, the
     * ViewMode goes to primary, the H1_2 to quaternary and the item template to tertiary.
     */
    public ComposeLambda(String p2, ViewMode p1, H1_2 p3, d0.b_2 p4) {
        caseIndex = 4;
        secondary = p2;
        primary = p1;
        quaternary = p3;
        tertiary = p4;
    }
}
