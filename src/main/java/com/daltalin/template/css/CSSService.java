/*
 * Adds one action item, labelled with the action_new string, to the Actions slot of a plugin
 * scope.
 */
package com.daltalin.template.css;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.daltalin.core.AppContext;
import com.daltalin.core.BaseModule;
import com.qamar.ide.web.R;

import f1.c_2;

import j6.PluginScope;

import l6.Ui;

import p.ActionsLambda;

import w5.ActionsUpdate;

public final class CSSService extends BaseModule {
  public CSSService(AppContext context) {
    super(context);
  }
  
  @Override public void Actions(PluginScope $this$Actions, Composer $composer, int $changed) {
    $composer.startRestartGroup(522253239);
    // The item's content is built by c_2.S from an ActionsLambda that holds a reference to this
    // service.
    Ui.actionItem($this$Actions, R.string.action_new, null, 1, c_2.S($composer, 1353615318, new ActionsLambda(9, this)), $composer, 27656, 2);
    final ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
      // When the group can recompose, ActionsUpdate lets Compose call Actions again with the same
      // receiver and $changed.
      scope.updateScope(new ActionsUpdate(this, $this$Actions, $changed, 5));
    }
  }
}
