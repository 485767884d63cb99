/*
 * Renders one of fourteen small composable bodies, chosen by classId, and each body reads the
 * single captured target cast to the type that branch expects. Every branch first checks whether
 * the low two bits of the int argument equal 2 and composer.x() is true; if so, only composer.L()
 * runs, and otherwise the body is emitted. Icon vectors are built on first use and cached in
 * static fields. Callbacks are kept in the composer slot read by G() and rebuilt only when the key
 * check passes or the slot holds V.l_2.a. Every branch returns the same unit value.
 */
package app.ui2;

import S.U1_2;
import S.j1_2;
import app.css.completion.CssColor;
import editor.EditorCallbacks;
import app.editor2.EditorActionCallback;
import app.errors.ComposeErrors;
import app.prefs.EditorSettingsKt;
import app.spans.DeferredAction;
import app.state.ErrorEffect;
import app.state.ViewState;
import app.state.ViewStateError;
import app.state.ViewStateReady;
import app.storage.CreateType;
import app.storage.StorageVolume2;
import app.ui.support.ComposeHelpers;
import app.ui3.MenuGroup;
import app.ui3.MenuItem2;
import app.ui3.ScreenNavigator;
import app.util.AppUtils;
import com.daltalin.app.AppActivity;
import com.daltalin.core.AppContent;
import com.daltalin.core.ButtonComposables;
import com.daltalin.core.ScreenDescriptor;
import com.daltalin.core.SettingsWindow;
import com.daltalin.editor.EditorWindow;
import com.daltalin.terminal.AbstractTerminalWindow;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class WindowPanel implements L6.e_2 {
    /**
     * Values 0 through 12 have their own cases, and any other value reaches the terminal-window
     * branch. The target must therefore have the type that branch casts to, or g throws
     * ClassCastException.
     */
    public final int classId;
    public final Object target;

    public WindowPanel(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Assigned only in case 0, either from the cached vector or from a newly built one.
        v0.e_2 imageVector5;
        i0.o_2 modifier = i0.o_2.a;
        // Each slot value read with G() is compared against this. A match, like a true key check,
        // makes the branch build a new callback and store it with b0.
        V.S_2 composerEmpty = V.l_2.a;
        x6.n_2 unit = x6.n_2.a;
        Object obj3 = this.target;
        switch (this.classId) {
            case 0:
                V.p_2 composer = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    v0.e_2 imageVector = N5.u0_2.c;
                    // The path is built only while the static N5.u0_2.c is still null. This branch
                    // then assigns it, so later calls reuse the same vector without rebuilding the
                    // path.
                    if (imageVector == null) {
                        v0.d_2 imageVectorBuilder = new v0.d_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = v0.F_2.a;
                        p0.P solidColor = new p0.P(p0.t_2.b);
                        V.P0_2 drawer = new V.P0_2(2);
                        drawer.k(3.0f, 18.0f);
                        drawer.h(18.0f);
                        drawer.p(-2.0f);
                        drawer.i(3.0f, 16.0f);
                        drawer.p(2.0f);
                        drawer.d();
                        ui.layout.IntrinsicMeasureKt.applyPadding(drawer, 3.0f, 13.0f, 18.0f, -2.0f);
                        drawer.i(3.0f, 11.0f);
                        drawer.p(2.0f);
                        drawer.d();
                        drawer.k(3.0f, 6.0f);
                        drawer.p(2.0f);
                        drawer.h(18.0f);
                        drawer.i(21.0f, 6.0f);
                        drawer.i(3.0f, 6.0f);
                        drawer.d();
                        v0.d_2.a(imageVectorBuilder, drawer.a, solidColor);
                        imageVector5 = imageVectorBuilder.b();
                        N5.u0_2.c = imageVector5;
                    } else {
                        imageVector5 = imageVector;
                    }
                    // The content lambda captures this panel's WindowStore target, so
                    // ComposeContentLambda receives the same store that created the panel.
                    ComposeHelpers.IconMenuButton((androidx.compose.ui.graphics.vector.ImageVector) (Object) imageVector5, D4.a_2.I(2131886177, composer), (kotlin.jvm.functions.Function3) d0.g_2.c(1320282028, new ComposeContentLambda(1, (WindowStore) obj3), composer), composer, 384);
                }
                return unit;
            case 1:
                V.p_2 composer2 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // Only the string and the composer vary here; the other U1_2.b arguments are
                    // the same fixed values used by the other plain-text cases.
                    U1_2.b(((MenuGroup) obj3).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                V.p_2 composer3 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    U1_2.b(((MenuItem2) obj3).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            case 3:
                V.p_2 composer4 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    U1_2.b(((StorageVolume2) obj3).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
            case 4:
                V.p_2 composer5 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.x()) {
                    composer5.L();
                } else {
                    // Only ordinals 0 and 1 are handled, each picking its own string resource
                    // inside an R/p(false) pair. Any other ordinal throws from
                    // ComposeErrors.unreachableBranch.
                    int ordinal = ((CreateType) obj3).ordinal();
                    if (ordinal == 0) {
                        composer5.R(1023419330);
                        U1_2.b(D4.a_2.I(2131886750, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                        composer5.p(false);
                    } else {
                        if (ordinal != 1) {
                            throw ComposeErrors.unreachableBranch(1023418057, composer5, false);
                        }
                        composer5.R(1023421763);
                        U1_2.b(D4.a_2.I(2131886751, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                        composer5.p(false);
                    }
                }
                return unit;
            case 5:
                V.p_2 composer6 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.x()) {
                    composer6.L();
                } else {
                    List list = (List) obj3;
                    Iterator it = list.iterator();
                    // i2 counts directories and i3 counts everything else, so a path that does not
                    // exist counts as a file because isDirectory returns false for it.
                    int i2 = 0;
                    int i3 = 0;
                    while (it.hasNext()) {
                        if (((File) it.next()).isDirectory()) {
                            i2++;
                        } else {
                            i3++;
                        }
                    }
                    // The resource is chosen from the two counts: one directory alone gives
                    // 2131886517, several directories alone 2131886518, one file alone 2131886520,
                    // and several files alone 2131886521. Any mix, or an empty list, gives
                    // 2131886519. For three directories, i2 = 3 and i3 = 0, so 2131886518 is
                    // chosen.
                    int i4 = i2 == 1 && i3 == 0 ? 2131886517 : (i2 <= 1 || i3 != 0) ? (i2 != 0 || i3 != 1) ? (i2 != 0 || i3 <= 1) ? 2131886519 : 2131886521 : 2131886520 : 2131886518;
                    // The single format argument is the total list size, not either count; three
                    // directories are formatted with 3.
                    Object[] objArr = {Integer.valueOf(list.size())};
                    U1_2.b(D4.a_2.J(i4, objArr, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return unit;
            case 6:
                V.p_2 composer7 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.x()) {
                    composer7.L();
                } else {
                    int i5 = AppActivity.DEFAULT_REQUEST;
                    AppActivity appActivity = (AppActivity) obj3;
                    // The view model's state is read once per call. A ready state shows the app
                    // root and an error state shows the error's content; any other ViewState
                    // subtype throws.
                    ViewState viewState = (ViewState) appActivity.getAppViewModel().state.getValue();
                    if (viewState instanceof ViewStateReady) {
                        composer7.R(1821149888);
                        composer7.R(-495439088);
                        // DeferredAction(7) and EditorCallbacks(3) are each rebuilt only when
                        // h(appActivity) returns true or their slot holds V.l_2.a, so an unchanged
                        // activity reuses the stored callbacks.
                        boolean h = composer7.h(appActivity);
                        Object G = composer7.G();
                        if (h || G == composerEmpty) {
                            G = new DeferredAction(7, appActivity);
                            composer7.b0(G);
                        }
                        L6.a_2 function0 = (L6.a_2) G;
                        composer7.p(false);
                        composer7.R(-495437173);
                        boolean h2 = composer7.h(appActivity);
                        Object G2 = composer7.G();
                        if (h2 || G2 == composerEmpty) {
                            G2 = new EditorCallbacks(3, appActivity);
                            composer7.b0(G2);
                        }
                        L6.e_2 function2 = (L6.e_2) G2;
                        composer7.p(false);
                        shims.StartComposeShims.appRoot(appActivity, function0, function2, composer7, 0);
                        composer7.p(false);
                    } else {
                        if (!(viewState instanceof ViewStateError)) {
                            throw ComposeErrors.unreachableBranch(-495444392, composer7, false);
                        }
                        composer7.R(1821559646);
                        composer7.R(-495428069);
                        ViewStateError viewStateError = (ViewStateError) viewState;
                        // Uses the non-short-circuit | so that both f(viewState) and
                        // h(appActivity) are called on every pass, even when the first already
                        // returns true.
                        boolean f = composer7.f(viewState) | composer7.h(appActivity);
                        Object G3 = composer7.G();
                        if (f || G3 == composerEmpty) {
                            G3 = new ErrorEffect(viewStateError, appActivity, null);
                            composer7.b0(G3);
                        }
                        L6.e_2 function22 = (L6.e_2) G3;
                        composer7.p(false);
                        // The stored ErrorEffect is passed to V.d_2.f together with unit before
                        // the error's own content is emitted with 0.
                        V.d_2.f(function22, composer7, unit);
                        viewStateError.content.a(0, composer7);
                        composer7.p(false);
                    }
                }
                return unit;
            case 7:
                V.p_2 composer8 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.x()) {
                    composer8.L();
                } else {
                    composer8.R(-82038542);
                    boolean h3 = composer8.h((AppContent) obj3);
                    Object G4 = composer8.G();
                    if (h3 || G4 == composerEmpty) {
                        // The click handler captures the AppContent target and is kept across
                        // calls unless h(target) is true or the slot holds V.l_2.a.
                        G4 = new DeferredAction(9, (AppContent) obj3);
                        composer8.b0(G4);
                    }
                    L6.a_2 function02 = (L6.a_2) G4;
                    composer8.p(false);
                    // ButtonComposables.buttonContent is passed as the button content; apart from
                    // the click handler, every other argument is a fixed value.
                    j1_2.b(function02, null, false, null, null, null, null, null, null, ButtonComposables.buttonContent, composer8, 805306368, 510);
                }
                return unit;
            case 8:
                V.p_2 composer9 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.x()) {
                    composer9.L();
                } else {
                    // Falls back to string resource 2131886215 when y6.n_2.Q returns null or the
                    // descriptor's title is null.
                    ScreenDescriptor screenDescriptor = (ScreenDescriptor) y6.n_2.Q(((SettingsWindow) obj3).screenStore);
                    String str = screenDescriptor != null ? screenDescriptor.title : null;
                    composer9.R(1197010251);
                    if (str == null) {
                        str = D4.a_2.I(2131886215, composer9);
                    }
                    composer9.p(false);
                    U1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return unit;
            case 9:
                V.p_2 composer10 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.x()) {
                    composer10.L();
                } else {
                    // Unlike the string cases, this one passes the captured Q0.f value to U1_2.c
                    // rather than a String to U1_2.b.
                    U1_2.c((Q0.f) obj3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, composer10, 0, 3120, 251902);
                }
                return unit;
            case 10:
                V.p_2 composer11 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.x()) {
                    composer11.L();
                } else {
                    composer11.R(-1542628112);
                    EditorWindow editorWindow = (EditorWindow) obj3;
                    boolean h4 = composer11.h(editorWindow);
                    Object G5 = composer11.G();
                    if (h4 || G5 == composerEmpty) {
                        G5 = new EditorActionCallback(editorWindow, 13);
                        composer11.b0(G5);
                    }
                    L6.a_2 function03 = (L6.a_2) G5;
                    composer11.p(false);
                    // The title gets a clickable modifier that runs the stored
                    // EditorActionCallback(13) for this editor window, which is rebuilt only under
                    // the same key check as the other callbacks.
                    i0.r_2 clickable = androidx.compose.foundation.a_2.d(modifier, false, null, function03, 7);
                    composer11.R(-1542603889);
                    // Unsaved changes are marked with a leading asterisk unless the setting hides it.
                    String concat = (!editorWindow.hasInitialTextOrSaved() || EditorSettingsKt.shouldHideAsterisk(composer11)) ? editorWindow.title : c1.b_2.x("*", editorWindow.title);
                    composer11.p(false);
                    // When hasInitialTextOrSaved() returns false, the plain title is shown without
                    // the setting even being read, because the || stops before shouldHideAsterisk.
                    U1_2.b(concat, clickable, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer11, 0, 3120, 120828);
                }
                return unit;
            case 11:
                V.p_2 composer12 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.x()) {
                    composer12.L();
                } else {
                    // The box modifier combines modifier, the size value 24, the CssColor's value
                    // converted by p0.J_2.c, and the shape I.e_2.a, and is then passed to C.o_2.a.
                    C.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(modifier, 24), p0.J_2.c(((CssColor) obj3).value), (androidx.compose.ui.graphics.Shape) (Object) I.e_2.a), composer12, 0);
                }
                return unit;
            case 12:
                V.p_2 composer13 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.x()) {
                    composer13.L();
                } else {
                    v0.e_2 arrowBack = A2.w_2.a_3;
                    if (arrowBack == null) {
                        // The builder's boolean flag is true here, the only argument that differs
                        // from the menu icon's builder call. Like the menu icon, the result is
                        // cached in A2.w_2.a_3 after the first build.
                        v0.d_2 imageVectorBuilder2 = new v0.d_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i6 = v0.F_2.a;
                        p0.P solidColor2 = new p0.P(p0.t_2.b);
                        V.P0_2 drawer2 = new V.P0_2(2);
                        drawer2.k(20.0f, 11.0f);
                        drawer2.g(7.83f);
                        drawer2.j(5.59f, -5.59f);
                        drawer2.i(12.0f, 4.0f);
                        drawer2.j(-8.0f, 8.0f);
                        drawer2.j(8.0f, 8.0f);
                        drawer2.j(1.41f, -1.41f);
                        drawer2.i(7.83f, 13.0f);
                        drawer2.g(20.0f);
                        drawer2.p(-2.0f);
                        drawer2.d();
                        v0.d_2.a(imageVectorBuilder2, drawer2.a, solidColor2);
                        arrowBack = imageVectorBuilder2.b();
                        A2.w_2.a_3 = arrowBack;
                    }
                    String backLabel = D4.a_2.I(2131886116, composer13);
                    composer13.R(848226742);
                    ScreenNavigator screenNavigator = (ScreenNavigator) obj3;
                    boolean h5 = composer13.h(screenNavigator);
                    Object G6 = composer13.G();
                    if (h5 || G6 == composerEmpty) {
                        // The back action captures the ScreenNavigator and is rebuilt only when
                        // h(screenNavigator) is true or the slot holds V.l_2.a.
                        G6 = new DeferredAction(16, screenNavigator);
                        composer13.b0(G6);
                    }
                    L6.a_2 function04 = (L6.a_2) G6;
                    composer13.p(false);
                    EditorSettingsKt.ToolbarIconButton(arrowBack, backLabel, null, null, null, function04, composer13, 0, 28);
                }
                return unit;
            default:
                // Reached for classId 13 and for every value outside 0 through 12, so the target
                // must be an AbstractTerminalWindow, whose renderBody emits the whole body.
                V.p_2 composer14 = (V.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.x()) {
                    composer14.L();
                } else {
                    ((AbstractTerminalWindow) obj3).renderBody(composer14);
                }
                return unit;
        }
    }
}
