/*
 * Opens documents in editor windows and contributes an editor preference group. The constructor
 * builds entries from the metadata bundle. When the context cannot customize themes, it forces
 * both stored themes back to their defaults. VIEW and EDIT intents with data reach openUri, which
 * shows an existing EditorWindow for the same uri or creates one only if some entry reports it can
 * handle the uri.
 */
package com.daltalin.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltalin.core.AppContext;
import com.daltalin.core.AppWindow;
import com.daltalin.core.BaseModule;
import com.qamar.ide.web.R;

import e9.c_2;
import e9.n_2;

import g0.m1_2;

import j6.t1_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import l8.r_2;

import p.t_2;

import plugin.EditorComposables;
import plugin.EditorPlugin;
import plugin.PluginFunctions;

import shared.MetadataValueFunction;
import shared.PluginFactoryFunction;

import theme.DarkTheme;
import theme.LightTheme;

import ui.Components;

import util.AppUtils;

public final class Editor extends BaseModule {
  public final List entries;

  public Editor(AppContext context) {
    super(context);

    Bundle bundle = Components.getMetaData(context);
    Set<String> keys = bundle.keySet();
    // The chain matches the other modules but uses the editor key filter and value mapper, and
    // openUri casts every entry to EditorPlugin.
    entries = n_2.E1(
        new c_2(new c_2(new c_2(n_2.y1(r_2.k1(keys), PluginFunctions.EDITOR_KEY_FILTER), new MetadataValueFunction(1, bundle), 2),
            PluginFunctions.EDITOR_VALUE_MAPPER, 2), new PluginFactoryFunction(context, 3), 2));

    // Without theme customization the stored themes fall back to the defaults
    if (!context.canCustomizeThemes()) {
      // Each theme is rewritten only when the stored value does not parse to DEFAULT, so a context
      // that already holds the defaults causes no preference write.
      if (AppUtils.parseLightTheme(w6.a_2.k0(context).getString("com.daltalin.editor.pref.light_theme", null)) !=
          LightTheme.DEFAULT) {
        AppUtils.setLightTheme(context, LightTheme.DEFAULT);
      }

      if (AppUtils.parseDarkTheme(w6.a_2.k0(context).getString("com.daltalin.editor.pref.dark_theme", null)) !=
          DarkTheme.DEFAULT) {
        AppUtils.setDarkTheme(context, DarkTheme.DEFAULT);
      }
    }
  }

  @Override
  public final void PreferenceContent(t1_2 scope, g0.i_2 composition, int changed) {
    g0.w_2 composer = (g0.w_2) composition;
    composer.a0(1813915156);
    Components.PreferenceGroup(scope, f1.c_2.W0(R.string.pref_editor, composer), null, EditorComposables.preferenceIcon, 0,
        f1.c_2.S(composer, -1412102092, new t_2(8, this)), composer, 199688, 10);

    m1_2 composeScope = composer.t();
    if (composeScope != null) {
      composeScope.d = new r.t_2(this, scope, changed, 21);
    }
  }

  @Override
  @com.daltalin.core.IntentActions(action = { "android.intent.action.VIEW",
      "android.intent.action.EDIT" })
  public boolean receive(Intent intent) {
    // The action is not checked here; only a null data uri returns false.
    Uri uri = intent.getData();
    return uri != null && openUri(uri);
  }

  public final boolean openUri(Uri uri) {
    AppContext context = this.context;
    Iterator windows = context.getWindowManager().getWindows(EditorWindow.class).iterator();

    AppWindow window = null;
    while (windows.hasNext()) {
      Object candidate = windows.next();
      // The first window whose uri equals the requested one is reused as it is, without the reload
      // the browser module performs.
      if (Intrinsics.areEqual(((EditorWindow) candidate).uri, uri)) {
        window = (EditorWindow) candidate;
        break;
      }
    }

    if (window == null) {
      // A new window is opened only when some plugin can handle the uri
      boolean supported = false;
      Iterable iterable = this.entries;
      if (iterable != null) {
        for (Object plugin : iterable) {
          if (((EditorPlugin) plugin).matches(uri)) {
            supported = true;
            break;
          }
        }
      }
      if (supported) {
        window = new EditorWindow(context, uri, null);
      }
    }

    if (window != null) {
      window.show();
    }

    // True means a window was shown, either found or newly created; false means no window matched
    // and no plugin accepted the uri.
    return window != null;
  }

  @Override
  public final int getWindowType() {
    return 1;
  }
}
