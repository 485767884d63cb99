/*
 * Editor plugin for stylesheet files. It accepts a uri whose extension from
 * Components.getExtension is exactly css, and it composes effects that apply the language, the
 * theme and the indentation to the EditorText. It also offers a preference group with an indent
 * size dialog. Settings keeps a remembered flag that starts false; the dialog is composed only
 * while it is true, shows the stored indent size and confirms through IndentConfirmFunction.
 */
package com.daltalin.lang.css;

import a0.l1_2;

import android.net.Uri;

import b5.s_2;

import com.daltalin.core.AppContext;
import com.qamar.ide.web.R;

import e0.f4_2;

import f1.c_2;

import f9.k_2;

import g0.a1_2;
import g0.i_2;
import g0.m1_2;
import g0.m_2;
import g0.w_2;

import j6.t1_2;

import k8.j_2;

import kotlin.jvm.internal.Intrinsics;

import n0.b_2;

import plugin.EditorPlugin;

import r.t_2;

import styles.CssComposables;
import styles.CssIndentEffect;
import styles.CssLanguageEffect;
import styles.CssThemeEffect;
import styles.IndentConfirmFunction;

import text.EditorText;

import theme.EditorTheme;

import u4.f_2;

import ui.Components;

import util.AppUtils;

import w6.a_2;

public final class CSSEditorPlugin extends EditorPlugin {
  public CSSEditorPlugin(AppContext context) {
    super(context);
  }

  @Override
  public final boolean matches(Uri uri) {
    // Intrinsics.areEqual is null-safe and exact, so a null extension or CSS in capitals yields
    // false.
    return Intrinsics.areEqual(Components.getExtension(context, uri), "css");
  }

  @Override
  public final void Content(Uri uri, EditorText text, i_2 composition, int changed) {
    w_2 composer = (w_2) composition;
    composer.a0(-810934321);

    a_2.l(j_2.a, new CssLanguageEffect(text, null), composer);
    s_2 localContext = AppContext.LocalAppContext;

    EditorTheme theme = AppUtils.rememberEditorTheme(context, composer, 8);
    boolean dark = AppUtils.isDarkTheme(composer);
    a_2.k(theme, dark, new CssThemeEffect(dark, this, theme, text, null), composer);

    // One indentation unit, made of tabs or spaces
    composer.Z(-928326698);
    // The fill character is a tab when rememberUseTabs is true and a space otherwise, and
    // rememberIndentSize gives the count passed with it to k_2.E1.
    String indent = k_2.E1(AppUtils.rememberIndentSize(composer),
        String.valueOf(!AppUtils.rememberUseTabs(composer) ? ' ' : '\t'));
    composer.r(false);
    boolean indentationGuides = AppUtils.rememberIndentGuides(composer);
    a_2.k(indent, indentationGuides,
        new CssIndentEffect(text, indent, indentationGuides, null), composer);

    m1_2 composeScope = composer.t();
    if (composeScope != null) {
      composeScope.d = new r.v_2(this, uri, text, changed, 15);
    }
  }

  @Override
  public final void Settings(t1_2 scope, i_2 composition, int changed) {
    w_2 composer = (w_2) composition;
    Object obj = q.j_2.f(composer, -1343978732, -492369756);
    f4_2 empty = s6.i_2.z;
    if (obj == empty) {
      obj = f_2.W(Boolean.FALSE);
      composer.m0(obj);
    }
    composer.r(false);
    a1_2 showIndentDialog = (a1_2) obj;

    // The group content is built from showIndentDialog, so rows inside it receive the same flag
    // that controls the dialog below.
    Components.PreferenceGroup(scope, c_2.W0(R.string.pref_css, composer), null, null, -98,
        c_2.S(composer, -1804266188, new m_2(showIndentDialog, this, changed, 2)), composer,
        221192, 6);

    if ((Boolean) showIndentDialog.getValue()) {
      b_2 title = CssComposables.indentDialogTitle;
      composer.Z(1795903481);
      // Read from the "com.daltalin.lang.css.pref.indent" preference, falling back to 2 when nothing
      // is stored.
      int indentSize = ((Number) Components.rememberIntPreference(Components.rememberPreferences(composer),
          "com.daltalin.lang.css.pref.indent", 2, composer).getValue()).intValue();
      composer.r(false);
      // The dialog receives the size as text, so a stored 4 becomes "4".
      String indent = String.valueOf(indentSize);

      composer.Z(1157296644);
      boolean changed3 = composer.e(this);
      Object obj4 = composer.B();
      // The confirm callback is rebuilt only when composer.e reports a change for this plugin or
      // the slot holds s6.i_2.z; otherwise the stored IndentConfirmFunction is reused.
      if (changed3 || obj4 == empty) {
        obj4 = new IndentConfirmFunction(this, 3);
        composer.m0(obj4);
      }
      composer.r(false);
      v8.c_2 onConfirm = (v8.c_2) obj4;

      composer.Z(1157296644);
      boolean changed4 = composer.e(showIndentDialog);
      Object obj6 = composer.B();
      // The dismiss callback follows the same rule, keyed on showIndentDialog.
      Object onDismiss = changed4 || obj6 == empty ? l1_2.u(showIndentDialog, 11, composer) : obj6;
      composer.r(false);
      Components.NumberInputDialog(title, indent, 3, onConfirm, (v8.a_2) onDismiss, composer, 390, 0);
    }

    m1_2 composeScope = composer.t();
    if (composeScope != null) {
      composeScope.d = new t_2(this, scope, changed, 29);
    }
  }

  public static final int TYPE;

  static {
    TYPE = 0;
  }
}
