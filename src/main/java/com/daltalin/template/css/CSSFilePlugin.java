/*
 * Supplies the CSS editor for a file by handing all rendering to Ui.cssEditor inside a Compose
 * restart group.
 */
package com.daltalin.template.css;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import b5.AppState;

import com.daltalin.core.AppContext;

import j6.PluginScope;

import java.io.File;

import l6.Ui;

import r.ComposeUpdate;

import r5.EditorPlugin;

public final class CSSFilePlugin extends EditorPlugin {
  public CSSFilePlugin(AppContext context) {
    super(context);
  }
  
  @Override public void Editor(PluginScope $this$Editor, File dir, Composer $composer, int $changed) {
    $composer.startRestartGroup(-1313579149);
    final AppState appState = AppContext.appState;
    Ui.cssEditor($this$Editor, this.context, dir, $composer, 584);
    // endRestartGroup returns null when nothing in the group can trigger recomposition; otherwise
    // ComposeUpdate lets Compose rerun Editor with the same receiver, dir and $changed.
    final ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ComposeUpdate(this, $this$Editor, dir, $changed, 21));
    }
  }
}
