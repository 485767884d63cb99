/*
 * Builds a file manager module's entries from the metadata bundle and draws its sheet actions and
 * preference group. ActionContent keeps a remembered showFiles flag that starts false and adds an
 * open item and a show submenu. While the flag is true, it also composes FilePickerDialog with the
 * context and a dismiss callback. PreferenceContent wraps FileManagerContentLambda's content in a
 * titled preference group.
 */
package com.daltalin.filemanager;

import android.os.Bundle;

import com.daltalin.core.AppContext;
import com.daltalin.core.BaseModule;
import com.qamar.ide.web.R;

import e0.f4_2;

import e9.c_2;
import e9.n_2;

import files.FileManagerComposables;
import files.FileManagerContentLambda;

import g0.a1_2;
import g0.m1_2;
import g0.w_2;

import j6.i1_2;
import j6.t1_2;

import java.util.List;
import java.util.Set;

import l8.r_2;

import plugin.PluginFunctions;

import q.j_2;

import r.t_2;

import shared.MetadataValueFunction;
import shared.PluginFactoryFunction;

import u4.f_2;

import ui.Components;

import util.AppUtils;

public final class FileManager extends BaseModule {
  public final List entries;

  public FileManager(AppContext context) {
    super(context);

    Bundle bundle = Components.getMetaData(context);
    Set<String> keys = bundle.keySet();
    entries = n_2.E1(
        new c_2(new c_2(new c_2(n_2.y1(r_2.k1(keys), PluginFunctions.FILE_MANAGER_KEY_FILTER), new MetadataValueFunction(2, bundle), 2),
            PluginFunctions.FILE_MANAGER_VALUE_MAPPER, 2), new PluginFactoryFunction(context, 4), 2));
  }

  @Override
  public final void ActionContent(i1_2 sheetScope, g0.i_2 composition, int changed) {
    w_2 composer = (w_2) composition;
    // The value from j_2.f is compared with s6.i_2.z; when equal, a new state holding false is
    // created and passed to composer.m0, otherwise the existing object is reused as showFiles.
    Object obj = j_2.f(composer, -1912330591, -492369756);
    f4_2 empty = s6.i_2.z;
    if (obj == empty) {
      obj = f_2.W(Boolean.FALSE);
      composer.m0(obj);
    }
    composer.r(false);
    a1_2 showFiles = (a1_2) obj;

    AppContext context = this.context;
    String string = context.getString(R.string.action_open);
    n0.b_2 otherApps = FileManagerComposables.openIcon;
    composer.Z(1157296644);
    boolean changed2 = composer.e(showFiles);
    Object obj2 = composer.B();
    // The open callback is rebuilt when composer.e reports a change for showFiles or the slot
    // holds s6.i_2.z, and otherwise the stored callback is reused; the dismiss callback below
    // follows the same rule.
    Object onOpen = changed2 || obj2 == empty ? p.r_2.l(showFiles, 27, composer) : obj2;
    composer.r(false);
    Components.SheetItem(sheetScope, string, otherApps, null, 1, false, (v8.a_2) onOpen, composer, 24968, 20);

    String string2 = context.getString(R.string.action_show);
    Components.SheetSubmenu(sheetScope, string2, null, 0, f1.c_2.S(composer, -1909909918, new FileManagerContentLambda(this, 0)),
        composer, 24584, 6);

    // Both the open item's callback and the dialog's dismiss callback are made from showFiles, the
    // flag read here.
    if ((Boolean) showFiles.getValue()) {
      composer.Z(1157296644);
      boolean changed3 = composer.e(showFiles);
      Object obj3 = composer.B();
      Object obj4 = changed3 || obj3 == empty ? p.r_2.l(showFiles, 28, composer) : obj3;
      composer.r(false);
      v8.a_2 onDismissRequest = (v8.a_2) obj4;
      b5.s_2 localContext = AppContext.LocalAppContext;
      AppUtils.FilePickerDialog(context, onDismissRequest, composer, 8);
    }

    m1_2 composeScope = composer.t();
    if (composeScope != null) {
      composeScope.d = new t_2(this, sheetScope, changed, 24);
    }
  }

  @Override
  public final void PreferenceContent(t1_2 scope, g0.i_2 composition, int changed) {
    w_2 composer = (w_2) composition;
    composer.a0(-786196592);
    // The group content comes from FileManagerContentLambda with index 1, while the show submenu
    // uses the same class with index 0.
    Components.PreferenceGroup(scope, f1.c_2.W0(R.string.pref_file_manager, composer), null, FileManagerComposables.preferenceIcon, 0,
        f1.c_2.S(composer, 1724395888, new FileManagerContentLambda(this, 1)), composer, 199688, 10);

    m1_2 composeScope = composer.t();
    if (composeScope != null) {
      composeScope.d = new t_2(this, scope, changed, 25);
    }
  }
}
