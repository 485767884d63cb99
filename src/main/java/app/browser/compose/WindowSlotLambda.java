/*
 * Supplies two composable bodies tied to one BrowserWindow. Kind 0 fills a row checked as
 * "$this$TopAppBar" with two EditorSettingsKt.a entries, each given an icon, a text and a
 * WindowAction (codes 7 and 8) for the window. Any other kind fills a column checked as
 * "$this$ElevatedCard". It emits a layout node and places the kind 0 body through w_2.b and
 * actionTextSlot. It then shows a single text when window.logs is empty, or otherwise a list built
 * by WindowListLambda with code 3.
 */
package app.browser.compose;

import C.b0_2;
import C.x_2;

import S.w_2;

import V.S_2;
import V.i0_2;

import layout.FillElement;

import app.ui.EditorSettingsKt;

import com.daltalin.browser.BrowserWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WindowSlotLambda implements Function3 {
    public final int kind;
    /**
     * Used by both kinds, and handed unchanged to the nested kind 0 instance created in the
     * default branch.
     */
    public final BrowserWindow window;

    public WindowSlotLambda(BrowserWindow browserWindow, int i) {
        this.kind = i;
        this.window = browserWindow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                b0_2 rowScope = (b0_2) obj;
                V.p_2 composer = (V.p_2) obj2;
                int flags = ((Number) obj3).intValue();
                M6.k_2.f("$this$TopAppBar", rowScope);
                // When flags & 17 equals 16 and composer.x() is true, only composer.L() runs. For
                // flags 17 the result is 17, so the row is emitted without calling x().
                if ((flags & 17) != 16 || !composer.x()) {
                    v0.e_2 firstIcon = u7.l_2.L();
                    String stringRes = D4.a_2.I(2131886205, composer);
                    // Each R(...) opens a section that the following p(false) closes. The two
                    // callbacks sit in separate sections with their own int arguments.
                    composer.R(-1236387099);
                    BrowserWindow browserWindow = this.window;
                    // A new WindowAction is made only when composer.h reports a change for this
                    // window or the value from composer.G() is V.l_2.a. It is then saved with b0,
                    // and otherwise the stored object is reused.
                    boolean changed = composer.h(browserWindow);
                    Object remembered = composer.G();
                    S_2 emptyComposerValue = V.l_2.a;
                    if (changed || remembered == emptyComposerValue) {
                        remembered = new WindowAction(browserWindow, 7);
                        composer.b0(remembered);
                    }
                    composer.p(false);
                    // Binds the first action, code 7. The second entry below repeats the same
                    // steps with code 8.
                    EditorSettingsKt.a(firstIcon, stringRes, null, null, null, (Function0) remembered, composer, 0, 28);
                    v0.e_2 secondIcon = I2.f.P();
                    String stringRes2 = D4.a_2.I(2131886126, composer);
                    composer.R(-1236381975);
                    boolean changed2 = composer.h(browserWindow);
                    Object remembered2 = composer.G();
                    if (changed2 || remembered2 == emptyComposerValue) {
                        remembered2 = new WindowAction(browserWindow, 8);
                        composer.b0(remembered2);
                    }
                    composer.p(false);
                    EditorSettingsKt.a(secondIcon, stringRes2, null, null, null, (Function0) remembered2, composer, 0, 28);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            default:
                C.y_2 columnScope = (C.y_2) obj;
                V.p_2 composer2 = (V.p_2) obj2;
                int flags2 = ((Number) obj3).intValue();
                M6.k_2.f("$this$ElevatedCard", columnScope);
                if ((flags2 & 17) != 16 || !composer2.x()) {
                    i0.o_2 fillModifier = i0.o_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    // Computes the column's measure policy from C.j_2.c and i0.b_2.F before the
                    // node is opened.
                    x_2 measurePolicy = C.v_2.a(C.j_2.c, i0.b_2.F, composer2, 0);
                    // Read before the node starts, then compared below against composer2.G() to
                    // decide whether the D call must run.
                    int i = composer2.P;
                    i0_2 localMap = composer2.m();
                    i0.r_2 materialized = i0.a_2.d(composer2, fillElement);
                    // Emit the column layout node that holds the card content
                    H0.j_2.a_3.getClass();
                    H0.n_2 composeNodeFactory = H0.i.b;
                    // V() opens the node that the p(true) near the end closes, so the two must
                    // stay paired. composer2.O selects l(composeNodeFactory) or e0().
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(composeNodeFactory);
                    } else {
                        composer2.e0();
                    }
                    // Measure policy, local map and materialized modifier are applied in this
                    // order through V.d_2.V. The int from composer2.P is applied between the
                    // second and third only when needed.
                    V.d_2.V(H0.i.f, composer2, measurePolicy);
                    V.d_2.V(H0.i.e, composer2, localMap);
                    H0.h_2 layoutNodeSetter = H0.i.i;
                    // Runs when O is true or the stored value differs from i. For example, i of 5
                    // against a stored 4 runs it, while 5 against 5 skips it unless O is set.
                    if (composer2.O || !M6.k_2.a(composer2.G(), Integer.valueOf(i))) {
                        org.apache.commons.compress.harmony.pack200.a_2.D(i, composer2, i, layoutNodeSetter);
                    }
                    V.d_2.V(H0.i.c, composer2, materialized);
                    BrowserWindow browserWindow2 = this.window;
                    // The row body is a new WindowSlotLambda of kind 0 over the same window,
                    // wrapped by d0.g_2.c, so the card repeats the kind 0 pair through w_2.b.
                    w_2.b(ComposableSlots.actionTextSlot, null, null, d0.g_2.c(-1774290013, new WindowSlotLambda(browserWindow2, 0), composer2), 0.0f, null, null, composer2, 3078, 246);
                    // Checked on every emitting call. Adding the first log entry or clearing the
                    // list switches branches at the next call.
                    if (browserWindow2.logs.isEmpty()) {
                        composer2.R(1944015977);
                        EditorSettingsKt.j(D4.a_2.I(2131886400, composer2), 0L, composer2, 0);
                        composer2.p(false);
                    } else {
                        composer2.R(1944127918);
                        // The list gets i0.o_2.a padded by 10 through b_2.h, while the empty-state
                        // text gets no modifier.
                        i0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(fillModifier, 10);
                        composer2.R(339810589);
                        boolean changed3 = composer2.h(browserWindow2);
                        Object remembered3 = composer2.G();
                        // Follows the same reuse rule as the row callbacks: a new WindowListLambda
                        // with code 3 is made only when the window changed or the stored value is
                        // V.l_2.a.
                        if (changed3 || remembered3 == V.l_2.a) {
                            remembered3 = new WindowListLambda(browserWindow2, 3);
                            composer2.b0(remembered3);
                        }
                        composer2.p(false);
                        z0.c_2.i(paddedModifier, null, null, false, null, null, null, false, (Function1) remembered3, composer2, 6, 254);
                        composer2.p(false);
                    }
                    // Closes the node opened by composer2.V(). Every inner R has already been
                    // closed by its own p(false).
                    composer2.p(true);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
        }
    }
}
