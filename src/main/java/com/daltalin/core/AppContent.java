/*
 * Renders the window manager's content. When confirm-before-exit is on, it adds a remembered flag
 * and a dialog shown while that flag is true. One StateSetter2 on the flag goes to O6.a_2.a, and
 * another becomes the dialog's dismiss handler. The dialog's slot lambdas come from WindowPanel
 * and from MenuScreenLambda, which also holds the flag.
 */
package com.daltalin.core;

import app.common.CommonUi;

import app.ui2.DispatchLambda;

import app.ui2.WindowPanel;

import app.ui3.MenuScreenLambda;

import app.ui3.StateSetter2;

import S.j1_2;

import V.m0_2;

public final class AppContent {

  public final AppContextWrapper context;

  public AppContent(AppContextWrapper appContextWrapper) {
    this.context = appContextWrapper;
  }

  public final void Content(int i, V.p_2 composer) {
    AppContextWrapper context = this.context;
    composer.T(-102300913);
    // Example: i = 0 with composer.h(this) false gives dirty = 2, so the whole body, including the
    // window manager content, is skipped only when composer.x() is true.
    int dirty = (i & 6) == 0 ? (composer.h(this) ? 4 : 2) | i : i;
    if ((dirty & 3) != 2 || !composer.x()) {
      context.getWindowManager().renderContent(0, composer);
      if (CommonUi.isConfirmBeforeExitingEnabled(composer)) {
        composer.R(1567954840);
        Object stateValue = composer.G();
        V.S_2 empty = V.l_2.a;
        if (stateValue == empty) {
          stateValue = V.d_2.O(Boolean.FALSE, V.S_2.y);
          composer.b0(stateValue);
        }
        V.Y_2 mutableState = (V.Y_2) stateValue;
        Object backHandler = h2.a_2.s(1567956791, composer, false);
        if (backHandler == empty) {
          backHandler = new StateSetter2(mutableState, 28);
          composer.b0(backHandler);
        }
        composer.p(false);
        O6.a_2.a(false, (L6.a_2)backHandler, composer, 48, 1);
        // Both handlers depend only on the flag state, so each is created once, when the read
        // value is the empty marker.
        if ((Boolean)mutableState.getValue()) {
          composer.R(1567983196);
          Object dismissHandler = composer.G();
          if (dismissHandler == empty) {
            dismissHandler = new StateSetter2(mutableState, 29);
            composer.b0(dismissHandler);
          }
          composer.p(false);
          j1_2.a((L6.a_2)dismissHandler, d0.g_2.c(2031409725, new WindowPanel(7, this), composer), null, d0.g_2.c(1408128123, new MenuScreenLambda(mutableState, 5), composer), null, ButtonComposables.title, ButtonComposables.text, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
        }
      }
    } else {
      composer.L();
    }
    m0_2 r = composer.r();
    if (r != null) {
      r.d = new DispatchLambda(i, 3, this);
    }
  }
}
