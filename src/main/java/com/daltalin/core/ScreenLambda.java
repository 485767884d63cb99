/*
 * Composable lambda with two kinds that share one set of fields. Any kind other than 0 draws a
 * z1_2.a surface whose content is a fresh kind 0 ScreenLambda with the same fields. Kind 0 keeps a
 * ScreenEffect and passes it to ComposeUiHelpers.runScreen. Both kinds return x6.n_2.a.
 */
package com.daltalin.core;

import S.z1_2;

import app.compose.helpers.ComposeUiHelpers;

import com.daltalin.app.AppActivity;

public final class ScreenLambda implements L6.e_2 {
  public final int kind;

  public final AppActivity activity;
  public final ActivityProfile state;
  public final L6.a_2 onBack;
  public final L6.e_2 navigationIcon;
  public final Step onAction;

  public ScreenLambda(AppActivity appActivity, ActivityProfile profile,
      L6.a_2 onBack, L6.e_2 navigationIcon, Step step, int kind) {
    this.kind = kind;
    this.activity = appActivity;
    this.state = profile;
    this.onBack = onBack;
    this.navigationIcon = navigationIcon;
    this.onAction = step;
  }

  @Override
  public final Object g(Object o1, Object o2) {
    V.p_2 composer;
    switch (kind) {
      case(0): {
        composer = (V.p_2)o1;
        // The block runs unless the low two bits of o2 equal 2 and composer.x() is true. In that
        // case composer.L() is called instead.
        if ((((Number)o2).intValue() & 3) != 2 || !composer.x()) {
          composer.R(1112674779);
          // onAction is left out of this check, so a changed onAction on its own reuses the
          // earlier ScreenEffect.
          boolean changed = composer.h(activity) | composer.h(this.state) | composer.f(this.onBack) | composer.f(this.navigationIcon);
          Object effect = composer.G();
          if (changed || effect == V.l_2.a) {
            effect = new ScreenEffect(activity, onAction, this.state, this.onBack, this.navigationIcon, null);
            composer.b0(effect);
          }
          composer.p(false);
          ComposeUiHelpers.runScreen(null, false, null, 0, (L6.e_2)effect, composer, 0, 15);
        } else {
          composer.L();
        }
        break;
      }
      default: {
        composer = (V.p_2)o1;
        if ((((Number)o2).intValue() & 3) != 2 || !composer.x()) {
          z1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((S.Q)composer.k(S.T_2.a)).n, 0L, 0.0f, 0.0f, null, d0.g_2.c(1409682874, new ScreenLambda(activity, this.state, this.onBack, this.navigationIcon, onAction, 0), composer), composer, 12582918, 122);
        } else {
          composer.L();
        }
        break;
      }
    }
    return x6.n_2.a;
  }
}
