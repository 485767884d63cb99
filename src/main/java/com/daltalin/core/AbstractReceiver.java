/*
 * Base intent receiver whose hooks do nothing by default: Header, Body and Footer open and close
 * an empty group, configure ignores the group, receive returns false and priority is 0. The final
 * Toolbar, ScreenContent and DrawerContent wrappers fill in change flags and call the matching
 * hook unless the pass is skipped. Each then sets the d field of whatever composer.r() returns to
 * a DispatchLambda or ActionDispatcher that holds the original flags.
 */
package com.daltalin.core;

import app.ui2.DispatchLambda;
import app.ui2.WindowGroup;

import app.ui3.NodePath;
import app.ui3.NodeRoute;

import editor.callbacks.ActionDispatcher;

import V.m0_2;

import android.content.Intent;

public abstract class AbstractReceiver implements IntentReceiver {
  public final AppContextWrapper context;

  public AbstractReceiver(AppContextWrapper appContextWrapper) {
    M6.k_2.f("context", appContextWrapper);
    this.context = appContextWrapper;
  }

  public void Header(int i, V.p_2 composer) {
    composer.R(-478040083);
    composer.p(false);
  }

  public void Body(NodeRoute scope, V.p_2 composer, int i) {
    M6.k_2.f("<this>", scope);
    composer.R(1799124095);
    composer.p(false);
  }

  public void Footer(NodePath scope, V.p_2 composer, int i) {
    M6.k_2.f("<this>", scope);
    composer.R(658318192);
    composer.p(false);
  }

  public void configure(WindowGroup windowGroup) {
    M6.k_2.f("group", windowGroup);
  }

  /**
   * Returns false without reading the intent, so a subclass that keeps this method is never chosen
   * by IntentDispatcher.
   */
  @Override
  public boolean receive(Intent intent) {
    M6.k_2.f("intent", intent);
    return false;
  }

  @Override
  public int priority() {
    return 0;
  }

  public final void Toolbar(int i, V.p_2 composer) {
    composer.T(1027341552);
    int i2 = (i & 6) == 0 ? (composer.h(this) ? 4 : 2) | i : i;
    if ((i2 & 3) != 2 || !composer.x()) {
      Header(i2 & 14, composer);
    } else {
      composer.L();
    }
    m0_2 r = composer.r();
    if (r != null) {
      r.d = new DispatchLambda(i, 4, this);
    }
  }

  public final void ScreenContent(NodeRoute nodeRoute, V.p_2 composer, int i) {
    M6.k_2.f("scope", nodeRoute);
    composer.T(444287669);
    // Bits for nodeRoute (4 or 2) and for this (32 or 16) are filled in only when the caller left
    // them clear. With both h calls false, i2 = 18 and 18 & 19 == 18, so Body is skipped only when
    // composer.x() is true.
    int i2 = (i & 6) == 0 ? (composer.h(nodeRoute) ? 4 : 2) | i : i;
    if ((i & 48) == 0) {
      i2 |= composer.h(this) ? 32 : 16;
    }
    if ((i2 & 19) != 18 || !composer.x()) {
      Body(nodeRoute, composer, i2 & 126);
    } else {
      composer.L();
    }
    m0_2 r = composer.r();
    if (r != null) {
      r.d = new ActionDispatcher(this, nodeRoute, i, 13);
    }
  }

  public final void DrawerContent(NodePath nodePath, V.p_2 composer, int i) {
    M6.k_2.f("scope", nodePath);
    composer.T(-237590882);
    int i2 = (i & 6) == 0 ? (composer.h(nodePath) ? 4 : 2) | i : i;
    if ((i & 48) == 0) {
      i2 |= composer.h(this) ? 32 : 16;
    }
    if ((i2 & 19) != 18 || !composer.x()) {
      Footer(nodePath, composer, i2 & 126);
    } else {
      composer.L();
    }
    m0_2 r = composer.r();
    if (r != null) {
      r.d = new ActionDispatcher(this, nodePath, i, 12);
    }
  }
}
