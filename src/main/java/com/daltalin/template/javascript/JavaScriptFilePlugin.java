/*
 * Supplies the JavaScript editor for a file by handing all rendering to
 * ScriptEditor.javaScriptEditor inside a Compose restart group.
 */
package com.daltalin.template.javascript;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import b5.AppState;

import com.daltalin.core.AppContext;

import j6.PluginScope;

import java.io.File;

import r.ComposeUpdate;

import r5.EditorPlugin;

import s6.ScriptEditor;

public final class JavaScriptFilePlugin extends EditorPlugin {
  public JavaScriptFilePlugin(AppContext context) {
    super(context);
  }
  
  @Override public void Editor(PluginScope $this$Editor, File dir, Composer $composer, int $changed) {
    $composer.startRestartGroup(-2084593637);
    final AppState appState = AppContext.appState;
    ScriptEditor.javaScriptEditor($this$Editor, this.context, dir, $composer, 584);
    final ScopeUpdateScope scope = $composer.endRestartGroup();
    // A non-null scope means the group can be recomposed; ComposeUpdate then lets Compose call
    // Editor again with the same receiver, dir and $changed.
    if (scope != null) {
      scope.updateScope(new ComposeUpdate(this, $this$Editor, dir, $changed, 23));
    }
  }
}
