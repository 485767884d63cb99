/*
 * Renders a window in the main group, created with WindowVisibility.HIDE, showing the app name, a
 * content block, a confirm button, a second button and an animated dialog. It also supplies the
 * pane icon, the overlay text and the top bar. The boolean state made in renderGroupItem links the
 * second button and the dialog: each gets its own StateSetter2 on that one state. The pane icon is
 * built once and kept in the static CommonUi.iconCache2.
 */
package com.daltalin.core;

import app.common.CommonUi;

import app.spans.DeferredAction;

import app.ui2.ComposeContentLambda;
import app.ui2.MainGroup;
import app.ui2.ValueMap;
import app.ui2.Window2;
import app.ui2.WindowScope;
import app.ui2.WindowVisibility;

import app.ui3.StateSetter2;

import app.util.AppUtils;

import S.U1_2;
import S.c2_2;
import S.d2_2;
import S.j1_2;
import S.q0_2;

import V.P0_2;
import V.i0_2;

public final class AboutWindow extends Window2 {
  public AboutWindow(AppContextWrapper appContextWrapper) {
    super(appContextWrapper, MainGroup.INSTANCE, WindowVisibility.HIDE);
    M6.k_2.f("context", appContextWrapper);
  }

  /**
   * Builds a new window from the context alone. Nothing is read out of the saved map, so a
   * restored window starts with the dialog flag false.
   */
  public static final AboutWindow restore(AppContextWrapper appContextWrapper, ValueMap valueMap) {
    M6.k_2.f("context", appContextWrapper);
    M6.k_2.f("savedState", valueMap);
    return new AboutWindow(appContextWrapper);
  }

  @Override
  public final void renderGroupItem(int i, V.p_2 composer) {
    composer.R(-1689002643);
    composer.R(1763939860);
    Object stateValue = composer.G();
    V.S_2 empty = V.l_2.a;
    // A new state holding false is made and handed to composer.b0 only when the read value equals
    // the empty marker. Otherwise the existing object is reused.
    if (stateValue == empty) {
      stateValue = V.d_2.O(Boolean.FALSE, V.S_2.y);
      composer.b0(stateValue);
    }
    V.Y_2 mutableState = (V.Y_2) stateValue;
    composer.p(false);
    i0.o_2 fillModifier = i0.o_2.a;
    i0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c, 0.0f, 50, 1);
    i0.g_2 alignment = i0.b_2.G;
    C.x_2 measurePolicy = C.v_2.a(C.j_2.c, alignment, composer, 48);
    int i2 = composer.P;
    i0_2 localMap = composer.m();
    i0.r_2 materialized = i0.a_2.d(composer, paddedModifier);
    H0.j_2.a_3.getClass();
    H0.n_2 factory = H0.i.b;
    composer.V();
    if (composer.O) {
      composer.l(factory);
    } else {
      composer.e0();
    }
    V.d_2.V(H0.i.f, composer, measurePolicy);
    V.d_2.V(H0.i.e, composer, localMap);
    H0.h_2 setCompositeKey = H0.i.i;
    // The branch runs when composer.O is set or when the value read back differs from i2, which
    // was taken from composer.P before the children were emitted.
    if (composer.O || !M6.k_2.a(composer.G(), i2)) {
      org.apache.commons.compress.harmony.pack200.a_2.D(i2, composer, i2, setCompositeKey);
    }
    V.d_2.V(H0.i.c, composer, materialized);
    U1_2.b(AppInfo.INSTANCE.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((c2_2)composer.k(d2_2.a)).d, composer, 0, 0, 65534);
    C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(fillModifier, 80));
    j1_2.c(androidx.compose.foundation.layout.c_2.n(fillModifier, 300), null, null, null, null, d0.g_2.c(1816270165, new ComposeContentLambda(3, this), composer), composer, 196614, 30);
    C.c_2.b(composer, h2.a_2.E(fillModifier, 1.0f));
    composer.R(-1652111046);
    // Example: with i = 4, (4 & 14) ^ 6 is 2, which is not above 4, but (4 & 6) == 4, so changed
    // is true. With i = 6 both tests fail and changed is false. With i = 0 the first test gives 6
    // > 4, and the result rests on composer.f(this).
    boolean changed = ((i & 14) ^ 6) > 4 && composer.f(this) || (i & 6) == 4;
    Object firstClick = composer.G();
    // The DeferredAction bound to this window is rebuilt whenever changed is true, not only on the
    // first pass.
    if (changed || firstClick == empty) {
      firstClick = new DeferredAction(8, this);
      composer.b0(firstClick);
    }
    composer.p(false);
    j1_2.b((L6.a_2)firstClick, null, false, null, null, null, null, null, null, LambdaHolder.confirmButton, composer, 805306368, 510);
    C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(fillModifier, 10));
    composer.R(-1652104420);
    Object secondClick = composer.G();
    // This handler depends only on mutableState, which is itself created once, so it needs no
    // changed test.
    if (secondClick == empty) {
      secondClick = new StateSetter2(mutableState, 26);
      composer.b0(secondClick);
    }
    composer.p(false);
    j1_2.b((L6.a_2)secondClick, null, false, null, null, null, null, null, null, LambdaHolder.dismissButton, composer, 805306374, 510);
    composer.p(true);
    // The dialog is emitted only while the shared flag is true. The second button's setter and
    // this dismiss handler both act on that same state.
    if ((Boolean)mutableState.getValue()) {
      composer.R(1763993694);
      Object dismissHandler = composer.G();
      if (dismissHandler == empty) {
        dismissHandler = new StateSetter2(mutableState, 27);
        composer.b0(dismissHandler);
      }
      composer.p(false);
      AppUtils.showAnimatedDialog((L6.a_2)dismissHandler, composer, 6);
    }
    composer.p(false);
  }

  @Override
  public final void renderPane(V.p_2 composer) {
    composer.R(506587106);
    // The vector is built only while the static field is null and is then stored there, so later
    // renders reuse it.
    v0.e_2 icon = CommonUi.iconCache2;
    if (icon == null) {
      v0.d_2 builder = new v0.d_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
      int i = v0.F_2.a;
      p0.P p = new p0.P(p0.t_2.b);
      P0_2 pathBuilder = new P0_2(2);
      pathBuilder.k(12.0f, 2.0f);
      pathBuilder.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
      pathBuilder.m(4.48f, 10.0f, 10.0f, 10.0f);
      pathBuilder.m(10.0f, -4.48f, 10.0f, -10.0f);
      pathBuilder.l(17.52f, 2.0f, 12.0f, 2.0f);
      pathBuilder.d();
      pathBuilder.k(13.0f, 17.0f);
      pathBuilder.h(-2.0f);
      pathBuilder.p(-6.0f);
      pathBuilder.h(2.0f);
      pathBuilder.p(6.0f);
      pathBuilder.d();
      pathBuilder.k(13.0f, 9.0f);
      pathBuilder.h(-2.0f);
      pathBuilder.i(11.0f, 7.0f);
      pathBuilder.h(2.0f);
      pathBuilder.p(2.0f);
      pathBuilder.d();
      v0.d_2.a(builder, pathBuilder.a, p);
      icon = builder.b();
      CommonUi.iconCache2 = icon;
    }
    q0_2.b(icon, null, null, 0L, composer, 48, 12);
    composer.p(false);
  }

  @Override
  public final void renderOverlay(V.p_2 composer) {
    composer.R(-93732525);
    U1_2.b(AppUtils.getStringRes(2131886107, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    composer.p(false);
  }

  @Override
  public final void renderTopBarContent(WindowScope windowScope, L6.e_2 navigationIcon, d0.b_2 modifierSlot, V.p_2 composer, int i) {
    M6.k_2.f("<this>", windowScope);
    M6.k_2.f("navigationIcon", navigationIcon);
    composer.R(-1360839341);
    d0.b_2 icon = LambdaHolder.title;
    // Shifting by three and masking keeps two three-bit groups of the caller's flags. For example,
    // i = 112 gives i2 = 896 and passes 896 | 6 = 902, while i = 896 passes 7168 | 6 = 7174.
    int i2 = i << 3;
    S.w_2.b(icon, null, navigationIcon, modifierSlot, 0.0f, null, null, composer, (i2 & 896) | 6 | (i2 & 7168), 242);
    composer.p(false);
  }
}
