/*
 * Implements one three-argument callback whose behavior is chosen by index, and each branch casts
 * the three captured objects to different types. Branch 0 builds a drawer action and hands it to
 * an L6.g_2 renderer. Branches 1 and 4 fill overflow menus for an editor state and a browser
 * window, branch 2 renders one cached list item, branch 3 passes an ActionDispatcher to a list
 * call, and the default branch stacks the editor's text above an action area. Branches that build
 * actions reuse the value from G() and construct a new one only when a key check returns true or
 * G() returns the empty sentinel, storing the new value with b0.
 */
package app.ui3;

import layout.FillElement;

import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Companion;
import com.daltalin.core.FlagResetAction;
import com.daltalin.editor.EditorWindow;

import app.browser.compose.ComposableSlots;
import app.browser.compose.WindowAction;
import app.browser.compose.WindowPlugin;
import app.cache.CacheEntry;
import app.cache.ItemCache;
import app.cache.ViewMode;
import app.spans.ActionDispatcher;
import app.storage.EditorState;
import app.storage.FileConfiguration;
import app.storage.FileNode2;
import app.text2.EditableSpannable;
import app.ui.support.ComposeHelpers;
import app.util.AppUtils;
import app.editor2.EditorSettings;

import editor.DeferredAction;
import editor.TaskRunner;

import errors.ComposeErrors;

import java.util.List;

import settings.EditorSettingsKt;

public final class ComposeContentLambda implements L6.f {
    /**
     * Selects the branch in f; any value other than 0 to 4 runs the default branch.
     */
    public final int index;
    /**
     * Cast in f to each branch's main collaborator, for example an L6.g_2 renderer, a
     * BrowserWindow or an EditorWindow.
     */
    public final Object owner;
    public final Object state;
    public final Object text;

    /**
     * Argument order differs from field order: obj goes to owner, obj2 to text and obj3 to state.
     * In f, obj6 is therefore owner, obj5 is text and obj4 is state.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.owner = obj;
        this.text = obj2;
        this.state = obj3;
    }

    @Override // L6.f
    public final Object f(Object obj, Object obj2, Object obj3) {
        // Sentinel compared with the result of G(); a match forces a new action to be built and
        // passed to b0.
        V.S_2 emptyComposerValue = V.l_2.a;
        // Bit ORed into the flags when composer.f returns true, in branch 0 and in the default
        // branch.
        int i = 4;
        x6.n_2 unit = x6.n_2.a;
        Object obj4 = this.state;
        Object obj5 = this.text;
        Object obj6 = this.owner;
        switch (this.index) {
            case 0:
                C.y_2 columnScope = (C.y_2) obj;
                V.p_2 composer = (V.p_2) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                M6.k_2.f("$this$ModalDrawerSheet", columnScope);
                // Only when bits 2 and 4 (mask 6) are both clear is one of them filled in from
                // composer.f: true sets 4 and false sets 2. For example, incoming 0 with f true
                // becomes 4, while incoming 2 is kept as it is.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= !composer.f(columnScope) ? 2 : i;
                }
                // Mask 19 keeps bits 1, 2 and 16, and the body is skipped through L() only when
                // the result is exactly 18 and x() returns true. For example, 18 and 22 both give
                // 18 and may skip, while 4 gives 4 and always runs the body.
                if ((iIntValue2 & 19) == 18 && composer.x()) {
                    composer.L();
                } else {
                    // This R is closed by the p(false) just after the action is taken; keep the
                    // two paired when editing.
                    composer.R(-2117287132);
                    h7.e_2 contextScope = (h7.e_2) obj5;
                    boolean zChanged = composer.h(contextScope);
                    S.k0_2 drawerState = (S.k0_2) obj4;
                    boolean zChangedAny = zChanged | composer.f(drawerState);
                    Object objRememberedValue = composer.G();
                    // A new DeferredAction over the scope and drawer state is built only when
                    // either key check returns true or nothing is stored yet. Otherwise the stored
                    // action is reused, so repeated calls with the same inputs keep the same
                    // action object.
                    if (zChangedAny || objRememberedValue == emptyComposerValue) {
                        objRememberedValue = new DeferredAction(contextScope, 17, drawerState);
                        composer.b0(objRememberedValue);
                    }
                    L6.a_2 function0 = (L6.a_2) objRememberedValue;
                    composer.p(false);
                    ((L6.g_2) obj6).n(columnScope, function0, composer, Integer.valueOf(iIntValue2 & 14));
                }
                return unit;
            case 1:
                StateHolder stateHolder = (StateHolder) obj;
                V.p_2 composer2 = (V.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                M6.k_2.f("$this$OverflowMenu", stateHolder);
                // i3 keeps the low flag bits, and every menu helper below receives i3 | 64; for
                // example, incoming flags 6 give 6 | 64 = 70.
                int i3 = iIntValue & 14;
                Integer numValueOf = Integer.valueOf(i3);
                ((d0.b_2) obj6).f(stateHolder, composer2, numValueOf);
                EditorState editorState = (EditorState) obj5;
                // The mode ordinal picks the item set. Ordinal 0 shows status, paste, delete, key,
                // open and select; 1 shows only the missing-files, single-file and wrap items; 2
                // shows status and paste; 3 shows status, paste and key.
                int iOrdinal = editorState.getMode().ordinal();
                // allowFreeAccess adds the storage-volume and copy items at the top and the redo
                // item in modes 0, 2 and 3; mode 1 ignores it.
                boolean z = ((FileConfiguration) obj4).allowFreeAccess;
                if (iOrdinal == 0) {
                    // Each R in these branches is matched by a later p(false), nested like
                    // brackets; mode 0 has three of each, modes 2 and 3 have two, and mode 1 has
                    // one.
                    composer2.R(-1147142368);
                    composer2.R(-1561024984);
                    if (z) {
                        int i5 = i3 | 64;
                        ComposeHelpers.renderStorageVolumes(stateHolder, editorState, composer2, i5);
                        ComposeHelpers.renderCopyOption(stateHolder, editorState, composer2, i5);
                    }
                    composer2.p(false);
                    int i6 = i3 | 64;
                    ComposeHelpers.renderStatusRow(stateHolder, editorState, composer2, i6);
                    ComposeHelpers.renderPasteItem(stateHolder, editorState, composer2, i6);
                    ComposeHelpers.renderDeleteItem(stateHolder, editorState, composer2, i6);
                    ComposeHelpers.renderKeyItem(stateHolder, editorState, composer2, i6);
                    composer2.R(-1561016801);
                    if (z) {
                        ComposeHelpers.renderRedoItem(stateHolder, editorState, composer2, i6);
                    }
                    composer2.p(false);
                    ComposeHelpers.renderOpenItem(stateHolder, editorState, composer2, i6);
                    ComposeHelpers.renderSelectItem(stateHolder, editorState, composer2, i6);
                    composer2.p(false);
                } else if (iOrdinal == 1) {
                    composer2.R(-1146691194);
                    int i7 = i3 | 64;
                    ComposeHelpers.renderMissingFilesItem(stateHolder, editorState, composer2, i7);
                    ComposeHelpers.renderSingleFileItem(stateHolder, editorState, composer2, i7);
                    ComposeHelpers.renderWrapItem(stateHolder, editorState, composer2, i7);
                    composer2.p(false);
                } else if (iOrdinal == 2) {
                    composer2.R(-1146551105);
                    composer2.R(-1561005784);
                    if (z) {
                        int i8 = i3 | 64;
                        ComposeHelpers.renderStorageVolumes(stateHolder, editorState, composer2, i8);
                        ComposeHelpers.renderCopyOption(stateHolder, editorState, composer2, i8);
                    }
                    composer2.p(false);
                    int i9 = i3 | 64;
                    ComposeHelpers.renderStatusRow(stateHolder, editorState, composer2, i9);
                    ComposeHelpers.renderPasteItem(stateHolder, editorState, composer2, i9);
                    if (z) {
                        ComposeHelpers.renderRedoItem(stateHolder, editorState, composer2, i9);
                    }
                    composer2.p(false);
                } else {
                    // Any ordinal outside 0 to 3 throws instead of rendering, so a new mode needs
                    // its own branch here.
                    if (iOrdinal != 3) {
                        throw ComposeErrors.createError(-1561025886, composer2, false);
                    }
                    composer2.R(-1146217855);
                    composer2.R(-1560995064);
                    if (z) {
                        int i10 = i3 | 64;
                        ComposeHelpers.renderStorageVolumes(stateHolder, editorState, composer2, i10);
                        ComposeHelpers.renderCopyOption(stateHolder, editorState, composer2, i10);
                    }
                    composer2.p(false);
                    int i11 = i3 | 64;
                    ComposeHelpers.renderStatusRow(stateHolder, editorState, composer2, i11);
                    ComposeHelpers.renderPasteItem(stateHolder, editorState, composer2, i11);
                    ComposeHelpers.renderKeyItem(stateHolder, editorState, composer2, i11);
                    if (z) {
                        ComposeHelpers.renderRedoItem(stateHolder, editorState, composer2, i11);
                    }
                    composer2.p(false);
                }
                return unit;
            case 2:
                D.d_2 layoutRequest = (D.d_2) obj;
                V.p_2 composer3 = (V.p_2) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                M6.k_2.f("$this$item", layoutRequest);
                // Here mask 17 keeps bits 1 and 16, and the item is skipped through L() only when
                // the result is 16 and x() returns true. For example, flags 16 or 20 can skip,
                // while 17 always renders.
                if ((iIntValue3 & 17) == 16 && composer3.x()) {
                    composer3.L();
                } else {
                    CacheEntry cacheEntry = (CacheEntry) obj5;
                    FileNode2 fileNode2 = cacheEntry.node;
                    // The width handed to the item as a c1.f is the float returned by the state
                    // object's b().
                    float maxWidth = ((C.u_2) obj4).b();
                    ((d0.b_2) obj6).o(ViewMode.LIST, fileNode2, cacheEntry.label, 0, Boolean.FALSE, new c1.f(maxWidth), composer3, 27654);
                }
                return unit;
            case 3:
                C.u_2 boxWithConstraintsScope = (C.u_2) obj;
                V.p_2 composer4 = (V.p_2) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                M6.k_2.f("$this$BoxWithConstraints", boxWithConstraintsScope);
                // Same normalization as branch 0, with the condition written the other way round:
                // f returning true sets 4, false sets 2.
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer4.f(boxWithConstraintsScope) ? 4 : 2;
                }
                if ((iIntValue4 & 19) == 18 && composer4.x()) {
                    composer4.L();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    D.D_2 itemSpec = ((ItemCache) obj6).spec;
                    composer4.R(1635061698);
                    W6.b_2 completionList = (W6.b_2) obj5;
                    boolean zChanged2 = composer4.h(completionList);
                    d0.b_2 composableSlot = (d0.b_2) obj4;
                    // The test (iIntValue4 & 14) == 4 also forces a rebuild, so flags 4 rebuild
                    // the dispatcher while 2 or 6 do not. The dispatcher captures the scope as
                    // well as completionList and the slot, so all three feed the condition.
                    boolean zChangedAny2 = zChanged2 | composer4.f(composableSlot) | (iIntValue4 & 14) == 4;
                    Object objRememberedValue2 = composer4.G();
                    if (zChangedAny2 || objRememberedValue2 == emptyComposerValue) {
                        objRememberedValue2 = new ActionDispatcher(completionList, composableSlot, boxWithConstraintsScope, 4);
                        composer4.b0(objRememberedValue2);
                    }
                    L6.c_2 function1 = (L6.c_2) objRememberedValue2;
                    composer4.p(false);
                    // Passes the fill element, the spec from ItemCache and the dispatcher to
                    // z0.c_2.i, with 6 and 252 as constants.
                    z0.c_2.i(fillElement, itemSpec, null, false, null, null, null, false, function1, composer4, 6, 252);
                }
                return unit;
            case 4:
                StateHolder stateHolder2 = (StateHolder) obj;
                V.p_2 composer5 = (V.p_2) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                M6.k_2.f("$this$OverflowMenu", stateHolder2);
                // i12 keeps the low flag bits, and each menu item ORs it with its own constant.
                int i12 = iIntValue5 & 14;
                BrowserWindow browserWindow = (BrowserWindow) obj6;
                // showProgress chooses between two alternative first items: WindowAction 1 with
                // the right icon or WindowAction 2 with the app icon. Exactly one of them is
                // rendered.
                if (((Boolean) browserWindow.showProgress.getValue()).booleanValue()) {
                    composer5.R(-1300122388);
                    d0.b_2 composableSlot2 = ComposableSlots.titleTextSlot;
                    composer5.R(2036277028);
                    // Each WindowAction here is keyed only on browserWindow, so it is rebuilt only
                    // when the key check on the window returns true or nothing is stored yet.
                    boolean zChanged3 = composer5.h(browserWindow);
                    Object objRememberedValue3 = composer5.G();
                    if (zChanged3 || objRememberedValue3 == emptyComposerValue) {
                        objRememberedValue3 = new WindowAction(browserWindow, 1);
                        composer5.b0(objRememberedValue3);
                    }
                    L6.a_2 function02 = (L6.a_2) objRememberedValue3;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot2, function02, null, ComposableSlots.rightIconSlot, null, false, composer5, i12 | 24624, 52);
                    composer5.p(false);
                } else {
                    composer5.R(-1299836072);
                    d0.b_2 composableSlot3 = ComposableSlots.helperTextSlot;
                    composer5.R(2036286419);
                    boolean zChanged4 = composer5.h(browserWindow);
                    Object objRememberedValue4 = composer5.G();
                    if (zChanged4 || objRememberedValue4 == emptyComposerValue) {
                        objRememberedValue4 = new WindowAction(browserWindow, 2);
                        composer5.b0(objRememberedValue4);
                    }
                    L6.a_2 function03 = (L6.a_2) objRememberedValue4;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot3, function03, null, ComposableSlots.appIconSlot, null, false, composer5, i12 | 24624, 52);
                    composer5.p(false);
                }
                // This R is opened even when showMenu is false, and the p(false) after the if
                // closes it in both cases; the showTabs group and the non-null text group below
                // follow the same pattern.
                composer5.R(2036288549);
                if (((Boolean) browserWindow.showMenu.getValue()).booleanValue()) {
                    d0.b_2 composableSlot4 = ComposableSlots.errorTextSlot;
                    composer5.R(2036295647);
                    boolean zChanged5 = composer5.h(browserWindow);
                    Object objRememberedValue5 = composer5.G();
                    if (zChanged5 || objRememberedValue5 == emptyComposerValue) {
                        objRememberedValue5 = new WindowAction(browserWindow, 3);
                        composer5.b0(objRememberedValue5);
                    }
                    L6.a_2 function04 = (L6.a_2) objRememberedValue5;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot4, function04, null, ComposableSlots.storageIconSlot, null, false, composer5, 24624 | i12, 52);
                }
                composer5.p(false);
                composer5.R(2036298161);
                if (((Boolean) browserWindow.showTabs.getValue()).booleanValue()) {
                    d0.b_2 composableSlot5 = ComposableSlots.messageTextSlot;
                    composer5.R(2036305538);
                    boolean zChanged6 = composer5.h(browserWindow);
                    Object objRememberedValue6 = composer5.G();
                    if (zChanged6 || objRememberedValue6 == emptyComposerValue) {
                        objRememberedValue6 = new WindowAction(browserWindow, 4);
                        composer5.b0(objRememberedValue6);
                    }
                    L6.a_2 function05 = (L6.a_2) objRememberedValue6;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot5, function05, null, ComposableSlots.tabsIconSlot, null, false, composer5, i12 | 24624, 52);
                }
                composer5.p(false);
                d0.b_2 composableSlot6 = ComposableSlots.placeholderTextSlot;
                composer5.R(2036314239);
                Object objRememberedValue7 = composer5.G();
                // No key is checked here, so the FlagResetAction over the state is built only when
                // G() returns the sentinel and is reused on later calls.
                if (objRememberedValue7 == emptyComposerValue) {
                    objRememberedValue7 = new FlagResetAction((V.Y_2) obj4, 6);
                    composer5.b0(objRememberedValue7);
                }
                L6.a_2 function06 = (L6.a_2) objRememberedValue7;
                composer5.p(false);
                EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot6, function06, null, ComposableSlots.leadingIconSlot, null, false, composer5, i12 | 25008, 52);
                composer5.R(2036316945);
                // text is a nullable String; when it is null, both the TaskRunner item and the
                // plugin loop at the end are skipped.
                String str = (String) obj5;
                if (str != null) {
                    // The V.x_2 holder around the result of V.d_2.B is built only when G() returns
                    // the sentinel, and its field f is the scope handed to the TaskRunner below.
                    Object objRememberedValue8 = composer5.G();
                    if (objRememberedValue8 == emptyComposerValue) {
                        h7.e_2 contextScopeRememberCoroutineScope = V.d_2.B(composer5);
                        V.x_2 coroutineScopeHolder = new V.x_2(contextScopeRememberCoroutineScope);
                        composer5.b0(coroutineScopeHolder);
                        objRememberedValue8 = coroutineScopeHolder;
                    }
                    h7.e_2 contextScope = ((V.x_2) objRememberedValue8).f;
                    d0.b_2 composableSlot7 = ComposableSlots.bodyTextSlot;
                    composer5.R(2036326213);
                    // The non-short-circuit | makes all three checks run on every call, whatever
                    // the earlier ones return.
                    boolean zChanged7 = composer5.h(contextScope) | composer5.f(str) | composer5.h(browserWindow);
                    Object objRememberedValue9 = composer5.G();
                    if (zChanged7 || objRememberedValue9 == emptyComposerValue) {
                        objRememberedValue9 = new TaskRunner(contextScope, str, browserWindow, 6);
                        composer5.b0(objRememberedValue9);
                    }
                    L6.a_2 function07 = (L6.a_2) objRememberedValue9;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot7, function07, null, ComposableSlots.openInBrowserIconSlot, null, false, composer5, i12 | 24624, 52);
                }
                composer5.p(false);
                d0.b_2 composableSlot8 = ComposableSlots.captionTextSlot;
                composer5.R(2036372007);
                // Keyed on both the window and the menu receiver because the DeferredAction
                // captures both of them.
                boolean zChanged9 = composer5.h(browserWindow) | composer5.h(stateHolder2);
                Object objRememberedValue10 = composer5.G();
                if (zChanged9 || objRememberedValue10 == emptyComposerValue) {
                    objRememberedValue10 = new DeferredAction(browserWindow, 26, stateHolder2);
                    composer5.b0(objRememberedValue10);
                }
                L6.a_2 function08 = (L6.a_2) objRememberedValue10;
                composer5.p(false);
                // Unlike the other items, this one also gets a content slot built by d0.g_2.c from
                // a ScreenLambda over the window and receiver, and it passes the different
                // constants 221232 and 36.
                EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot8, function08, null, ComposableSlots.desktopWindowsIconSlot, d0.g_2.c(-1456551288, new ScreenLambda(browserWindow, 11, stateHolder2), composer5), false, composer5, i12 | 221232, 36);
                // showOverlay picks between WindowAction 6 with the menu icon and WindowAction 5
                // with the trailing icon.
                if (((Boolean) browserWindow.showOverlay.getValue()).booleanValue()) {
                    composer5.R(-1296613808);
                    d0.b_2 composableSlot9 = ComposableSlots.hintTextSlot;
                    composer5.R(2036390363);
                    boolean zChanged10 = composer5.h(browserWindow);
                    Object objRememberedValue11 = composer5.G();
                    if (zChanged10 || objRememberedValue11 == emptyComposerValue) {
                        objRememberedValue11 = new WindowAction(browserWindow, 6);
                        composer5.b0(objRememberedValue11);
                    }
                    L6.a_2 function09 = (L6.a_2) objRememberedValue11;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot9, function09, null, ComposableSlots.menuIconSlot, null, false, composer5, i12 | 24624, 52);
                    composer5.p(false);
                } else {
                    composer5.R(-1296895567);
                    d0.b_2 composableSlot10 = ComposableSlots.labelTextSlot;
                    composer5.R(2036381274);
                    boolean zChanged11 = composer5.h(browserWindow);
                    Object objRememberedValue12 = composer5.G();
                    if (zChanged11 || objRememberedValue12 == emptyComposerValue) {
                        objRememberedValue12 = new WindowAction(browserWindow, 5);
                        composer5.b0(objRememberedValue12);
                    }
                    L6.a_2 function010 = (L6.a_2) objRememberedValue12;
                    composer5.p(false);
                    EditorSettingsKt.renderMenuItem(stateHolder2, composableSlot10, function010, null, ComposableSlots.trailingIconSlot, null, false, composer5, i12 | 24624, 52);
                    composer5.p(false);
                }
                if (str != null) {
                    // Each plugin renders after the built-in items, in list order, and receives
                    // the same non-null string and i12 | 512.
                    for (WindowPlugin windowPlugin : (List<WindowPlugin>) browserWindow.plugins) {
                        Companion companion = AppContextWrapper.Companion;
                        windowPlugin.render(stateHolder2, str, composer5, i12 | 512);
                    }
                }
                return unit;
            default:
                C.u_2 boxWithConstraintsScope2 = (C.u_2) obj;
                V.p_2 composer6 = (V.p_2) obj2;
                int iIntValue6 = ((Number) obj3).intValue();
                M6.k_2.f("$this$BoxWithConstraints", boxWithConstraintsScope2);
                // Same flag normalization as branch 0.
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= !composer6.f(boxWithConstraintsScope2) ? 2 : i;
                }
                if ((iIntValue6 & 19) == 18 && composer6.x()) {
                    composer6.L();
                } else {
                    i0.o_2 fillModifier = i0.o_2.a;
                    FillElement fillElement2 = androidx.compose.foundation.layout.c_2.c;
                    // The outer node uses the layout returned by C.v_2.a with fill size, and two
                    // child nodes follow inside it. Every node is opened with V() and closed later
                    // with p(true).
                    C.x_2 rowScopeLayoutRememberRowLayout = C.v_2.a(C.j_2.c, i0.b_2.F, composer6, 0);
                    // P is captured before the node is opened and compared with G() afterwards;
                    // the pack200 a_2.D call runs with that value when they differ or when O is
                    // set.
                    int i13 = composer6.P;
                    V.i0_2 locals = composer6.m();
                    i0.r_2 modifier = i0.a_2.d(composer6, fillElement2);
                    H0.j_2.a_3.getClass();
                    H0.n_2 composeNodeFactory = H0.i.b;
                    composer6.V();
                    // O selects between calling l with the node factory and calling e0.
                    if (composer6.O) {
                        composer6.l(composeNodeFactory);
                    } else {
                        composer6.e0();
                    }
                    // Each node passes its measure policy, locals and modifier through V.d_2.V
                    // under the H0.i keys f, e and c, in that same order.
                    V.d_2.V(H0.i.f, composer6, rowScopeLayoutRememberRowLayout);
                    V.d_2.V(H0.i.e, composer6, locals);
                    H0.h_2 layoutNodeSetter = H0.i.i;
                    if (composer6.O || !M6.k_2.a(composer6.G(), i13)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(i13, composer6, i13, layoutNodeSetter);
                    }
                    V.d_2.V(H0.i.c, composer6, modifier);
                    // The first child takes weight 1.0f and holds the text drawn by drawContent;
                    // the p(true) right after drawContent closes it before the second child
                    // starts.
                    i0.r_2 modifierWeight = h2.a_2.E(androidx.compose.foundation.layout.c_2.a, 1.0f);
                    F0.H_2 measurePolicyBoxMeasurePolicy = C.o_2.e(i0.b_2.f, false);
                    int i15 = composer6.P;
                    V.i0_2 locals2 = composer6.m();
                    i0.r_2 modifier2 = i0.a_2.d(composer6, modifierWeight);
                    composer6.V();
                    if (composer6.O) {
                        composer6.l(composeNodeFactory);
                    } else {
                        composer6.e0();
                    }
                    V.d_2.V(H0.i.f, composer6, measurePolicyBoxMeasurePolicy);
                    V.d_2.V(H0.i.e, composer6, locals2);
                    if (composer6.O || !M6.k_2.a(composer6.G(), i15)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(i15, composer6, i15, layoutNodeSetter);
                    }
                    V.d_2.V(H0.i.c, composer6, modifier2);
                    EditorWindow editorWindow = (EditorWindow) obj6;
                    EditableSpannable editableSpannable = (EditableSpannable) obj5;
                    editorWindow.drawContent(editableSpannable, composer6, 0);
                    composer6.p(true);
                    // The second child's modifier passes half of the scope's a() value to c_2.e;
                    // for example, a() of 400 gives 200.
                    i0.r_2 modifierE = androidx.compose.foundation.layout.c_2.e(fillModifier, 0.0f, boxWithConstraintsScope2.a() / 2, 1);
                    F0.H_2 measurePolicyBoxMeasurePolicy2 = C.o_2.e(i0.b_2.f, false);
                    int i16 = composer6.P;
                    V.i0_2 locals3 = composer6.m();
                    i0.r_2 modifier3 = i0.a_2.d(composer6, modifierE);
                    composer6.V();
                    if (composer6.O) {
                        composer6.l(composeNodeFactory);
                    } else {
                        composer6.e0();
                    }
                    V.d_2.V(H0.i.f, composer6, measurePolicyBoxMeasurePolicy2);
                    V.d_2.V(H0.i.e, composer6, locals3);
                    if (composer6.O || !M6.k_2.a(composer6.G(), i16)) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(i16, composer6, i16, layoutNodeSetter);
                    }
                    V.d_2.V(H0.i.c, composer6, modifier3);
                    composer6.R(-109233832);
                    V.f0_2 actions = editorWindow.actions;
                    // When the editor's actions state holds a callback, that callback is invoked
                    // with the settings object and flags 6. Otherwise AppUtils.showTextMenu runs
                    // only if shouldRenderDefault returns true.
                    if ((L6.f) actions.getValue() != null) {
                        composer6.R(-109232064);
                        L6.f composableFunction3 = (L6.f) actions.getValue();
                        composableFunction3.f((EditorSettings) obj4, composer6, 6);
                        composer6.p(false);
                    } else {
                        composer6.R(-109229764);
                        boolean zShouldRenderDefault = EditorSettingsKt.shouldRenderDefault(composer6);
                        composer6.p(false);
                        if (zShouldRenderDefault) {
                            composer6.R(-109228190);
                            Companion companion = AppContextWrapper.Companion;
                            AppUtils.showTextMenu(editorWindow.context, editableSpannable, composer6, 8);
                            composer6.p(false);
                        }
                    }
                    // Closing order matters: this p(false) ends the R(-109233832) group, and the
                    // two p(true) calls then close the second child and the outer node.
                    composer6.p(false);
                    composer6.p(true);
                    composer6.p(true);
                }
                return unit;
        }
    }
}
